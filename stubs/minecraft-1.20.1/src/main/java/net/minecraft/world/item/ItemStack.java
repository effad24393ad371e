/* Stand-in for Minecraft 1.20.1's ItemStack: an item, a count and an optional tag. */
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    /** isEmpty */
    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    /** getItem */
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    /** getCount */
    public int m_41613_() { return m_41619_() ? 0 : count; }
    /** setCount */
    public void m_41764_(int count) { this.count = count; }
    /** grow */
    public void m_41769_(int n) { count += n; }
    /** shrink */
    public void m_41774_(int n) { count -= n; }
    /** is(Item) */
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    /** is(TagKey) */
    public boolean m_204117_(TagKey<Item> tag) { return !m_41619_() && tag.contains(BuiltInRegistries.f_257033_.m_7981_(item)); }
    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.tag, b.tag); }
    /** getMaxStackSize */
    public int m_41741_() { return m_41720_().m_41459_(); }
    /** getTag */
    public CompoundTag m_41783_() { return tag; }
    /** getOrCreateTag */
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    /** setTag */
    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    /** copy */
    public ItemStack m_41777_() {
        // Copying an empty stack makes a new empty object here, while Minecraft's copy, split and
        // copyWithCount give the shared EMPTY.
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    /** copyWithCount */
    public ItemStack m_255036_(int count) { ItemStack copy = m_41777_(); copy.m_41764_(count); return copy; }

    /** split: takes up to count items off into a new stack */
    public ItemStack m_41620_(int count) {
        int taken = Math.min(count, m_41613_());
        ItemStack split = m_41777_();
        split.m_41764_(taken);
        m_41774_(taken);
        return split;
    }

    /** getHoverName */
    public Component m_41786_() { return m_41720_().m_7626_(this); }

    /** save */
    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", BuiltInRegistries.f_257033_.m_7981_(m_41720_()).toString());
        out.m_128405_("Count", m_41613_());
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    /** of: the stack a save holds, or EMPTY */
    public static ItemStack m_41712_(CompoundTag saved) {
        ResourceLocation id = ResourceLocation.m_135820_(saved.m_128461_("id"));
        if (id == null || !BuiltInRegistries.f_257033_.m_7804_(id)) return f_41583_;
        ItemStack stack = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(id), saved.m_128451_("Count"));
        if (saved.m_128441_("tag")) stack.tag = saved.m_128469_("tag").m_6426_();
        return stack;
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_() + (tag != null ? " " + tag : ""); }
}
