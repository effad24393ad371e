/* Stand-in for JEI's (1.20.1) IRecipeSlotBuilder: one slot of a recipe layout, with its place, role and the stacks it cycles through. */
package mezz.jei.api.gui.builder;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;
import net.minecraft.world.item.ItemStack;

public final class IRecipeSlotBuilder {
    public final RecipeIngredientRole role;
    public final int x;
    public final int y;
    public final List<ItemStack> stacks = new ArrayList<>();

    IRecipeSlotBuilder(RecipeIngredientRole role, int x, int y) { this.role = role; this.x = x; this.y = y; }

    public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }

    @Override public String toString() { return role.name().toLowerCase(java.util.Locale.ROOT) + " (" + x + "," + y + ") " + stacks; }
}
