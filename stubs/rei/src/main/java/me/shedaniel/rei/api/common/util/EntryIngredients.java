/* Stand-in for REI's EntryIngredients. */
package me.shedaniel.rei.api.common.util;

import java.util.Collection;
import java.util.List;

import me.shedaniel.rei.api.common.entry.EntryIngredient;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class EntryIngredients {
    private EntryIngredients() {}

    public static EntryIngredient of(ItemLike item) { return of(new ItemStack(item)); }
    public static EntryIngredient of(ItemStack stack) { return EntryIngredient.of(List.of(EntryStacks.of(stack))); }
    public static EntryIngredient ofItemStacks(Collection<ItemStack> stacks) { return EntryIngredient.of(stacks.stream().map(EntryStacks::of).toList()); }
}
