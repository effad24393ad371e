/* Stand-in for Minecraft's NbtOps: the NBT data format for codecs. */
package net.minecraft.nbt;

import java.util.List;

import com.mojang.serialization.DynamicOps;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    private NbtOps() {}

    public Tag createList(List<Tag> values) { ListTag list = new ListTag(); list.addAll(values); return list; }

    public List<Tag> getList(Tag input) {
        if (input instanceof ListTag list) return list;
        throw new IllegalArgumentException("Not a list: " + input);
    }
}
