/* Stand-in for Minecraft 1.20.1's IntTag. */
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    @Override public Tag m_6426_() { return this; }
    @Override public String toString() { return value + ""; }
}
