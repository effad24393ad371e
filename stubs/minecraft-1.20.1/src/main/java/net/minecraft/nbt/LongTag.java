/* Stand-in for Minecraft 1.20.1's LongTag. */
package net.minecraft.nbt;

public record LongTag(long value) implements Tag {
    @Override public Tag m_6426_() { return this; }
    @Override public String toString() { return value + "L"; }
}
