/* Stand-in for Minecraft's LongTag. */
package net.minecraft.nbt;

public record LongTag(long value) implements Tag {
    public Tag copy() { return this; }
}
