/* Stand-in for Minecraft's Container: a numbered set of item slots. */
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public interface Container {
    int getContainerSize();
    boolean isEmpty();
    ItemStack getItem(int slot);
    ItemStack removeItem(int slot, int count);
    ItemStack removeItemNoUpdate(int slot);
    void setItem(int slot, ItemStack stack);
    void setChanged();
    boolean stillValid(Player player);
    void clearContent();
    default int getMaxStackSize() { return 99; }
    default boolean canPlaceItem(int slot, ItemStack stack) { return true; }
    default void startOpen(Player player) {}
    default void stopOpen(Player player) {}

    /** Valid while the block entity is still in its level and the player is within 4 blocks of its edge. */
    static boolean stillValidBlockEntity(BlockEntity be, Player player) {
        return be.getLevel() != null && be.getLevel().getBlockEntity(be.getBlockPos()) == be
                && player.position().distanceToSqr(Vec3.atCenterOf(be.getBlockPos())) <= 4.5 * 4.5 * 3;
    }
}
