/* Stand-in for Minecraft 1.20.1's SimpleContainer: a plain list of slots. */
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }

    @Override public int m_6643_() { return items.size(); }
    @Override public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        // A bad slot throws here; Minecraft returns an empty stack.
        ItemStack taken = items.get(slot).m_41620_(count);
        if (items.get(slot).m_41619_()) items.set(slot, ItemStack.f_41583_);
        return taken;
    }

    @Override public ItemStack m_8016_(int slot) { ItemStack old = items.get(slot); items.set(slot, ItemStack.f_41583_); return old; }
    /**
     * Not trimmed to the stack limit, unlike Minecraft.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
    @Override public void m_6596_() {}
    @Override public boolean m_6542_(Player player) { return true; }
    @Override public void m_6211_() { for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.f_41583_); }
}
