/* Stand-in for Minecraft 1.20.1's Slot: one container slot shown in a menu. */
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    /** container */
    public final Container f_40218_;
    private final int slot;
    /** x */
    public final int f_40220_;
    /** y */
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        f_40218_ = container;
        this.slot = slot;
        f_40220_ = x;
        f_40221_ = y;
    }

    /** getContainerSlot */
    public int m_150661_() { return slot; }
    /** mayPlace */
    public boolean m_5857_(ItemStack stack) { return true; }
    /** getMaxStackSize */
    public int m_6641_() { return f_40218_.m_6893_(); }
    /** getItem */
    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
    /** hasItem */
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    /** set */
    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); m_6654_(); }
    /** setByPlayer */
    public void m_269060_(ItemStack stack) { m_5852_(stack); }
    /** setChanged */
    public void m_6654_() { f_40218_.m_6596_(); }

    /** safeInsert: moves as much of the stack in as the slot takes; returns what is left. */
    public ItemStack m_150659_(ItemStack stack) {
        if (stack.m_41619_() || !m_5857_(stack)) return stack;
        ItemStack here = m_7993_();
        int room = Math.min(m_6641_(), stack.m_41741_()) - (here.m_41619_() ? 0 : here.m_41613_());
        if (room <= 0 || !here.m_41619_() && !ItemStack.m_150942_(here, stack)) return stack;
        int moved = Math.min(room, stack.m_41613_());
        if (here.m_41619_()) m_5852_(stack.m_41620_(moved));
        else { stack.m_41774_(moved); here.m_41769_(moved); m_6654_(); }
        return stack;
    }
}
