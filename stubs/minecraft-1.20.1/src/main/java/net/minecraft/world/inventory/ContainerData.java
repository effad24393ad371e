/* Stand-in for Minecraft 1.20.1's ContainerData: numbered ints a menu syncs. */
package net.minecraft.world.inventory;

public interface ContainerData {
    /** get */
    int m_6413_(int index);
    /** set */
    void m_8050_(int index, int value);
    /** getCount */
    int m_6499_();
}
