/* Stand-in for Minecraft 1.20.1's CompoundTag: named tags; a missing or other-typed value reads as 0 or "". */
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    /** put */
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    /** putInt */
    public void m_128405_(String key, int value) { tags.put(key, new IntTag(value)); }
    /** putLong */
    public void m_128356_(String key, long value) { tags.put(key, new LongTag(value)); }
    /** putString */
    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }
    /** get */
    public Tag m_128423_(String key) { return tags.get(key); }
    /** contains */
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    /** getInt */
    public int m_128451_(String key) { return tags.get(key) instanceof IntTag i ? i.value() : tags.get(key) instanceof LongTag l ? (int) l.value() : 0; }
    /** getLong */
    public long m_128454_(String key) { return tags.get(key) instanceof LongTag l ? l.value() : tags.get(key) instanceof IntTag i ? i.value() : 0; }
    /** getString */
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }
    /** getCompound */
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    /** isEmpty */
    public boolean m_128456_() { return tags.isEmpty(); }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Prints as a Java map, {key=value}, not in Minecraft's SNBT form {key:value}.
     */
    @Override public String toString() { return tags.toString(); }
}
