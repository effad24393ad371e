/* Stand-in for Minecraft's Slot: one container slot placed in a menu. */
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; this.x = x; this.y = y; }

    public int getContainerSlot() { return slot; }
    public ItemStack getItem() { return container.getItem(slot); }
    public boolean hasItem() { return !getItem().isEmpty(); }
    public void set(ItemStack stack) { container.setItem(slot, stack); setChanged(); }
    public void setByPlayer(ItemStack stack) { set(stack); }
    public void setChanged() { container.setChanged(); }
    public boolean mayPlace(ItemStack stack) { return true; }
    public int getMaxStackSize() { return container.getMaxStackSize(); }
    public int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.getMaxStackSize()); }
    public ItemStack remove(int count) { return container.removeItem(slot, count); }

    /** Puts as much of the stack in as the slot allows; returns what is left over. */
    public ItemStack safeInsert(ItemStack stack) {
        if (stack.isEmpty() || !mayPlace(stack)) return stack;
        ItemStack current = getItem();
        int room = getMaxStackSize(stack) - current.getCount();
        if (room <= 0 || !current.isEmpty() && !ItemStack.isSameItemSameComponents(current, stack)) return stack;
        int move = Math.min(room, stack.getCount());
        if (current.isEmpty()) set(stack.split(move)); else { stack.shrink(move); current.grow(move); set(current); }
        return stack;
    }
}
