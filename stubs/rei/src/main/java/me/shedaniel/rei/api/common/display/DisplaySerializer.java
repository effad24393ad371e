/* Stand-in for REI's DisplaySerializer: a display's codec for saving and its stream codec for sending. */
package me.shedaniel.rei.api.common.display;

import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record DisplaySerializer<D extends Display>(MapCodec<D> codec, StreamCodec<RegistryFriendlyByteBuf, D> streamCodec) {
    public static <D extends Display> DisplaySerializer<D> of(MapCodec<D> codec, StreamCodec<RegistryFriendlyByteBuf, D> streamCodec) {
        return new DisplaySerializer<>(codec, streamCodec);
    }
}
