/* Stand-in for Minecraft's CompoundTag: named tags. */
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;

public class CompoundTag implements Tag {
    /**
     * Works only with NbtOps: write returns the tag itself as T and read accepts only a
     * CompoundTag, whereas Minecraft's codec converts to and from any DynamicOps.
     */
    public static final Codec<CompoundTag> CODEC = new Codec<>() {
        @SuppressWarnings("unchecked")
        public <T> T write(DynamicOps<T> ops, CompoundTag value) { return (T) value.copy(); }
        public <T> CompoundTag read(DynamicOps<T> ops, T input) {
            if (input instanceof CompoundTag tag) return tag.copy();
            throw new IllegalArgumentException("Not a compound: " + input);
        }
    };

    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public void put(String key, Tag tag) { tags.put(key, tag); }
    public void putInt(String key, int value) { tags.put(key, new IntTag(value)); }
    public void putLong(String key, long value) { tags.put(key, new LongTag(value)); }
    public void putString(String key, String value) { tags.put(key, new StringTag(value)); }
    public Tag get(String key) { return tags.get(key); }
    public void remove(String key) { tags.remove(key); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public Set<String> keySet() { return tags.keySet(); }
    public boolean isEmpty() { return tags.isEmpty(); }

    public Optional<Integer> getInt(String key) {
        Tag tag = tags.get(key);
        if (tag instanceof IntTag i) return Optional.of(i.value());
        if (tag instanceof LongTag l) return Optional.of((int) l.value());
        return Optional.empty();
    }

    public Optional<Long> getLong(String key) {
        Tag tag = tags.get(key);
        if (tag instanceof LongTag l) return Optional.of(l.value());
        if (tag instanceof IntTag i) return Optional.of((long) i.value());
        return Optional.empty();
    }

    public Optional<String> getString(String key) {
        return tags.get(key) instanceof StringTag s ? Optional.of(s.value()) : Optional.empty();
    }

    public int getIntOr(String key, int fallback) { return getInt(key).orElse(fallback); }
    public String getStringOr(String key, String fallback) { return getString(key).orElse(fallback); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
