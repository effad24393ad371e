/* Stand-in for Minecraft 1.20.1's AbstractContainerMenu: slots, synced data and shift-click moves. */
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    /** containerId */
    public final int f_38840_;
    /** slots */
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<ContainerData> dataSlots = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; f_38840_ = containerId; }

    /** getType */
    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Menu has no type");
        return menuType;
    }

    /** checkContainerSize */
    protected static void m_38869_(Container container, int size) {
        if (container.m_6643_() < size) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
    }

    /** checkContainerDataCount */
    protected static void m_38886_(ContainerData data, int count) {
        if (data.m_6499_() < count) throw new IllegalArgumentException("Container data count " + data.m_6499_() + " is smaller than expected " + count);
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }
    /** addDataSlots */
    protected void m_38884_(ContainerData data) { dataSlots.add(data); }
    /** getSlot */
    public Slot m_38853_(int index) { return f_38839_.get(index); }

    /** All synced ints in order, as the server would send them. */
    public int[] getData() {
        List<Integer> values = new ArrayList<>();
        for (ContainerData d : dataSlots) for (int i = 0; i < d.m_6499_(); i++) values.add(d.m_6413_(i));
        return values.stream().mapToInt(Integer::intValue).toArray();
    }

    /** setData: sets synced int number id, as a client does on a data packet. */
    public void m_7511_(int id, int value) {
        // An id past the last data slot is silently ignored here, while Minecraft's lookup in its
        // data slot list throws IndexOutOfBoundsException.
        for (ContainerData d : dataSlots) { if (id < d.m_6499_()) { d.m_8050_(id, value); return; } id -= d.m_6499_(); }
    }

    /** stillValid */
    public abstract boolean m_6875_(Player player);
    /** quickMoveStack */
    public abstract ItemStack m_7648_(Player player, int index);
    /** broadcastChanges */
    public void m_38946_() {}
    /** removed */
    public void m_6877_(Player player) {}

    /** clearContainer: gives back what is left in the container. */
    protected void m_150411_(Player player, Container container) {
        // Unlike Minecraft, this does not first check for a dead or disconnected player, for whom
        // Minecraft drops every stack.
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8016_(i);
            if (!stack.m_41619_() && !player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
        }
    }

    /** moveItemStackTo: merges into matching stacks in [start, end), then fills empty slots; true if anything moved. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack current = slot.m_7993_();
                if (pass == 0 && !current.m_41619_() && ItemStack.m_150942_(current, stack)) {
                    int move = Math.min(stack.m_41613_(), Math.min(slot.m_6641_(), current.m_41741_()) - current.m_41613_());
                    if (move > 0) { current.m_41769_(move); stack.m_41774_(move); slot.m_6654_(); moved = true; }
                } else if (pass == 1 && current.m_41619_() && slot.m_5857_(stack)) {
                    // This pass goes on into further empty slots until the stack runs out;
                    // Minecraft fills only the first empty slot that accepts it.
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), Math.min(slot.m_6641_(), stack.m_41741_()))));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
