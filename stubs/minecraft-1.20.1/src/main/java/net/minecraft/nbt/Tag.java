/* Stand-in for Minecraft 1.20.1's Tag: a saved value. */
package net.minecraft.nbt;

public interface Tag {
    /** copy */
    Tag m_6426_();
}
