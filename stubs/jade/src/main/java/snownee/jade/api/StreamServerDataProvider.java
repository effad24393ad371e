/* Stand-in for Jade's StreamServerDataProvider: reads data from the server's block entity, sent encoded with its stream codec. */
package snownee.jade.api;

import java.util.Optional;

import io.netty.buffer.Unpooled;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public interface StreamServerDataProvider<A extends BlockAccessor, T> {
    Identifier getUid();

    /** The data to send, or null to send nothing. */
    T streamData(A accessor);

    StreamCodec<RegistryFriendlyByteBuf, T> streamCodec();

    /** Decodes what the server sent for this provider, if it sent anything. */
    default Optional<T> decodeFromData(A accessor) {
        byte[] data = accessor.getServerData().get(getUid());
        if (data == null) return Optional.empty();
        return Optional.of(streamCodec().decode(new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(data), RegistryAccess.EMPTY)));
    }
}
