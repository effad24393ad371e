/* Stand-in for JEI's (1.20.1) IRecipeCatalystRegistration: the items that craft a recipe type. */
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.item.ItemStack;

public interface IRecipeCatalystRegistration {
    void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... types);
}
