/* Stand-in for Minecraft's ItemStack: an item, a count, and data components over the item's defaults. */
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    /** Saves the item id, count, custom data and damage. */
    public static final Codec<ItemStack> CODEC = new Codec<>() {
        @SuppressWarnings("unchecked")
        public <T> T write(DynamicOps<T> ops, ItemStack stack) {
            if (stack.isEmpty()) throw new IllegalArgumentException("Empty stack");
            return (T) toTag(stack);
        }
        public <T> ItemStack read(DynamicOps<T> ops, T input) {
            if (!(input instanceof CompoundTag tag)) throw new IllegalArgumentException("Not a stack: " + input);
            ItemStack stack = fromTag(tag);
            if (stack.isEmpty()) throw new IllegalArgumentException("Unknown item: " + tag);
            return stack;
        }
    };

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }

    /**
     * Keeps only the id, count, custom data and damage, unlike Minecraft, whose codec saves every
     * component that differs from the item's defaults.
     */
    public static CompoundTag toTag(ItemStack stack) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        tag.putInt("count", stack.count);
        CustomData custom = stack.get(DataComponents.CUSTOM_DATA);
        if (custom != null) tag.put("custom_data", custom.copyTag());
        if (stack.isDamaged()) tag.putInt("damage", stack.get(DataComponents.DAMAGE));
        return tag;
    }

    public static ItemStack fromTag(CompoundTag tag) {
        Identifier id = Identifier.tryParse(tag.getStringOr("id", ""));
        if (id == null || !BuiltInRegistries.ITEM.containsKey(id)) return EMPTY;
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(id), tag.getIntOr("count", 1));
        if (tag.get("custom_data") instanceof CompoundTag custom) stack.set(DataComponents.CUSTOM_DATA, CustomData.of(custom));
        tag.getInt("damage").ifPresent(d -> stack.set(DataComponents.DAMAGE, d));
        return stack;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return !isEmpty() && tag.contains(BuiltInRegistries.ITEM.getKey(item)); }
    /**
     * Reads the item's default only, unlike Minecraft, which reads the stack's max-stack-size
     * component.
     */
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
    public boolean isDamaged() { Integer d = get(DataComponents.DAMAGE); return d != null && d > 0; }
    public Component getHoverName() { return getItem().getName(this); }

    /**
     * Only food and consumable fall back to the item's defaults here, unlike Minecraft, which
     * returns every default component of the item.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        if (components.containsKey(type)) return (T) components.get(type);
        if (isEmpty()) return null;
        if (type == DataComponents.FOOD) return (T) item.food();
        if (type == DataComponents.CONSUMABLE) return (T) item.consumable();
        return null;
    }

    public <T> void set(DataComponentType<T> type, T value) { if (this != EMPTY) components.put(type, value); }

    public ItemStack split(int n) {
        int taken = Math.min(n, getCount());
        ItemStack result = copyWithCount(taken);
        shrink(taken);
        return result;
    }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, n);
        copy.components.putAll(components);
        return copy;
    }

    /** A stack of another item that keeps this stack's components. */
    public ItemStack transmuteCopy(ItemLike other, int n) {
        ItemStack copy = new ItemStack(other, n);
        copy.components.putAll(components);
        return copy;
    }

    public ItemStack finishUsingItem(Level level, LivingEntity user) { return getItem().finishUsingItem(this, level, user); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && a.components.equals(b.components); }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
