/* Stand-in for Minecraft's AbstractContainerMenu: slots, synced data, the carried stack and shift-click moves. */
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.util.Prediction;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;
    public final NonNullList<Slot> slots = NonNullList.create();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Menu has no type");
        return menuType;
    }

    protected static void checkContainerSize(Container container, int size) {
        if (container.getContainerSize() < size) throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + size);
    }

    protected static void checkContainerDataCount(ContainerData data, int count) {
        if (data.getCount() < count) throw new IllegalArgumentException("Container data count " + data.getCount() + " is smaller than expected " + count);
    }

    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
    protected void addDataSlots(ContainerData data) { dataSlots.add(data); }

    /** All synced ints in order, as the server would send them. */
    public int[] getData() {
        List<Integer> values = new ArrayList<>();
        for (ContainerData d : dataSlots) for (int i = 0; i < d.getCount(); i++) values.add(d.get(i));
        return values.stream().mapToInt(Integer::intValue).toArray();
    }

    /** Sets synced int number id, as a client does on a data packet. */
    public void setData(int id, int value) {
        for (ContainerData d : dataSlots) { if (id < d.getCount()) { d.set(id, value); return; } id -= d.getCount(); }
    }

    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }
    public Slot getSlot(int index) { return slots.get(index); }

    public abstract boolean stillValid(Player player);
    public abstract ItemStack quickMoveStack(Player player, int index);

    /**
     * Does nothing here, unlike Minecraft, which sends changed slots and data to the menu's
     * listeners.
     */
    public void broadcastChanges() {}

    public void removed(Player player) {
        if (!carried.isEmpty()) { player.getInventory().placeItemBackInInventory(carried, Prediction.SERVER_ONLY); carried = ItemStack.EMPTY; }
    }

    protected void clearContainer(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++)
            player.getInventory().placeItemBackInInventory(container.removeItemNoUpdate(i), Prediction.SERVER_ONLY);
    }

    /** Merges into matching stacks in [start, end), then fills empty slots; true if anything moved. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack current = slot.getItem();
                // Merges even when the stack is not stackable, unlike Minecraft, which skips this
                // pass for such stacks.
                if (pass == 0 && !current.isEmpty() && ItemStack.isSameItemSameComponents(current, stack)) {
                    int move = Math.min(stack.getCount(), slot.getMaxStackSize(current) - current.getCount());
                    if (move > 0) { current.grow(move); stack.shrink(move); slot.setChanged(); moved = true; }
                } else if (pass == 1 && current.isEmpty() && slot.mayPlace(stack)) {
                    slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
