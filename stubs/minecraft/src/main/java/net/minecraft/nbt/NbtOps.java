/* Stand-in for Minecraft's NbtOps: the NBT data format for codecs. */
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.DynamicOps;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    private NbtOps() {}

    public Tag createList(List<Tag> values) { ListTag list = new ListTag(); list.addAll(values); return list; }

    /**
     * Non-matching input throws here, as in getMap and getStringValue; Minecraft's NbtOps reports
     * it as an error DataResult.
     */
    public List<Tag> getList(Tag input) {
        if (input instanceof ListTag list) return list;
        throw new IllegalArgumentException("Not a list: " + input);
    }

    public Tag createMap(Map<String, Tag> values) { CompoundTag tag = new CompoundTag(); values.forEach(tag::put); return tag; }

    public Map<String, Tag> getMap(Tag input) {
        if (!(input instanceof CompoundTag tag)) throw new IllegalArgumentException("Not a map: " + input);
        Map<String, Tag> values = new LinkedHashMap<>();
        for (String key : tag.keySet()) values.put(key, tag.get(key));
        return values;
    }

    public Tag createString(String value) { return new StringTag(value); }

    public String getStringValue(Tag input) {
        if (input instanceof StringTag s) return s.value();
        throw new IllegalArgumentException("Not a string: " + input);
    }
}
