/* Stand-in for REI's Display: one recipe shown in a category, its inputs and outputs. */
package me.shedaniel.rei.api.common.display;

import java.util.List;
import java.util.Optional;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import net.minecraft.resources.Identifier;

public interface Display {
    List<EntryIngredient> getInputEntries();
    List<EntryIngredient> getOutputEntries();
    CategoryIdentifier<?> getCategoryIdentifier();
    Optional<Identifier> getDisplayLocation();
    /** How the display is saved and sent; null for one that is never saved. */
    DisplaySerializer<?> getSerializer();
}
