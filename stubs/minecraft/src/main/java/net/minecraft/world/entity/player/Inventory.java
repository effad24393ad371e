/* Stand-in for Minecraft's Inventory: 36 slots, 0 to 8 the hotbar; the selected hotbar slot is the player's main hand. */
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Prediction;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Holds only the 36 main slots, while the game's inventory also has armour and offhand slots.
 */
public class Inventory implements Container {
    public final Player player;
    private final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    private int selected;

    public Inventory(Player player) { this.player = player; }

    public int getSelectedSlot() { return selected; }
    public void setSelectedSlot(int slot) { selected = slot; }

    /** Merges into matching stacks first, then fills empty slots; true when all of the stack fit. */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        // Merges from slot 0 upward; the game first tops up the selected slot, then the offhand.
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack slot = items.get(i);
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
                int move = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(move);
                stack.shrink(move);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                int move = Math.min(stack.getCount(), stack.getMaxStackSize());
                items.set(i, stack.copyWithCount(move));
                stack.shrink(move);
            }
        }
        return stack.isEmpty();
    }

    public void placeItemBackInInventory(ItemStack stack, Prediction prediction) {
        if (!stack.isEmpty() && !add(stack)) player.drop(stack, false, prediction);
    }

    public Component getDisplayName() { return Component.translatable("container.inventory"); }

    public int getContainerSize() { return items.size(); }
    public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public ItemStack removeItem(int slot, int count) { ItemStack s = items.get(slot).split(count); if (items.get(slot).isEmpty()) items.set(slot, ItemStack.EMPTY); return s; }
    public ItemStack removeItemNoUpdate(int slot) { ItemStack s = items.get(slot); items.set(slot, ItemStack.EMPTY); return s; }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    public void setChanged() {}
    public boolean stillValid(Player player) { return true; }
    public void clearContent() { for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.EMPTY); }
}
