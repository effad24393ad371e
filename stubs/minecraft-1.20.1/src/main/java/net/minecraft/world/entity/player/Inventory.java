/* Stand-in for Minecraft 1.20.1's Inventory: 36 slots, 0 to 8 the hotbar; the selected hotbar slot is the player's main hand. */
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    /** player */
    public final Player f_35978_;
    /**
     * Only the 36 main slots; Minecraft adds armour and offhand, 41 in all.
     */
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** selected */
    public int f_35977_;

    public Inventory(Player player) { f_35978_ = player; }

    /** add: merges into matching stacks first, then fills empty slots; true when all of the stack fit. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        // Merges from slot 0 up; Minecraft tries the selected slot and offhand first.
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            ItemStack slot = items.get(i);
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
                int move = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                slot.m_41769_(move);
                stack.m_41774_(move);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++)
            if (items.get(i).m_41619_()) items.set(i, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
        return stack.m_41619_();
    }

    @Override public int m_6643_() { return items.size(); }
    @Override public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }
    @Override public ItemStack m_7407_(int slot, int count) { ItemStack s = items.get(slot).m_41620_(count); if (items.get(slot).m_41619_()) items.set(slot, ItemStack.f_41583_); return s; }
    @Override public ItemStack m_8016_(int slot) { ItemStack s = items.get(slot); items.set(slot, ItemStack.f_41583_); return s; }
    @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
    @Override public void m_6596_() {}
    /**
     * Minecraft requires the player within 8 blocks.
     */
    @Override public boolean m_6542_(Player player) { return true; }
    @Override public void m_6211_() { for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.f_41583_); }
}
