/* Stand-in for Minecraft 1.20.1's Container: numbered item slots. */
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container {
    /** getContainerSize */
    int m_6643_();
    /** isEmpty */
    boolean m_7983_();
    /** getItem */
    ItemStack m_8020_(int slot);
    /** removeItem */
    ItemStack m_7407_(int slot, int count);
    /** removeItemNoUpdate */
    ItemStack m_8016_(int slot);
    /** setItem */
    void m_6836_(int slot, ItemStack stack);
    /** setChanged */
    void m_6596_();
    /** stillValid */
    boolean m_6542_(Player player);
    /** clearContent */
    void m_6211_();
    /** canPlaceItem */
    default boolean m_7013_(int slot, ItemStack stack) { return true; }
    /** getMaxStackSize */
    default int m_6893_() { return 64; }
    /** startOpen */
    default void m_5856_(Player player) {}
    /** stopOpen */
    default void m_5785_(Player player) {}

    /** stillValidBlockEntity: the block entity is still in its level and the player within 8 blocks. */
    static boolean m_272074_(BlockEntity entity, Player player) {
        var level = entity.m_58904_();
        if (level == null || level.m_7702_(entity.m_58899_()) != entity) return false;
        var p = player.m_20182_();
        var pos = entity.m_58899_();
        double dx = p.f_82479_ - (pos.x() + 0.5), dy = p.f_82480_ - (pos.y() + 0.5), dz = p.f_82481_ - (pos.z() + 0.5);
        return dx * dx + dy * dy + dz * dz <= 64;
    }
}
