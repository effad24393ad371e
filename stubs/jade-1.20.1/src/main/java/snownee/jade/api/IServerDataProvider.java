/* Stand-in for Jade's (1.20.1) IServerDataProvider: writes what the server knows about a block entity into the data sent to the client. */
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public interface IServerDataProvider<T extends Accessor<?>> {
    ResourceLocation getUid();

    void appendServerData(CompoundTag data, T accessor);
}
