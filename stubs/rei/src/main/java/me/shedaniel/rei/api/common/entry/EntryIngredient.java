/* Stand-in for REI's EntryIngredient: the entries one slot cycles through; its codec saves their item stacks. */
package me.shedaniel.rei.api.common.entry;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.world.item.ItemStack;

public final class EntryIngredient extends ArrayList<EntryStack<?>> {
    /**
     * Saves only item entries and fails the cast on any other kind; REI's codec handles every
     * entry type.
     */
    private static final Codec<EntryIngredient> CODEC = ItemStack.CODEC.listOf().xmap(
            stacks -> { EntryIngredient ingredient = new EntryIngredient(); stacks.forEach(s -> ingredient.add(new EntryStack<>(s))); return ingredient; },
            ingredient -> ingredient.stream().map(e -> (ItemStack) e.getValue()).toList());

    public static Codec<EntryIngredient> codec() { return CODEC; }

    public static EntryIngredient of(List<? extends EntryStack<?>> stacks) {
        EntryIngredient ingredient = new EntryIngredient();
        ingredient.addAll(stacks);
        return ingredient;
    }
}
