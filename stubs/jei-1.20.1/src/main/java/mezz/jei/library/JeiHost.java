/*
 * Stand-in for JEI's (1.20.1) own runtime, the host part only: runs each plugin's registration in
 * JEI's order (categories, recipes, catalysts), keeps what was registered, and lays out and draws a
 * recipe through its category as JEI does when the recipe is shown.
 */
package mezz.jei.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

/**
 * JEI runs plugins at load and redraws a shown recipe every frame with the real focus and mouse
 * position; this host runs each registration phase across all plugins in its constructor, keeps
 * registrations in insertion order, and lays out a recipe once with an empty focus and the mouse
 * at 0,0, returning its slots and drawn output as text.
 */
public final class JeiHost implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();

    public JeiHost(List<IModPlugin> plugins) {
        plugins.forEach(p -> p.registerCategories(this));
        plugins.forEach(p -> p.registerRecipes(this));
        plugins.forEach(p -> p.registerRecipeCatalysts(this));
    }

    @Override public IJeiHelpers getJeiHelpers() { return this; }
    @Override public IGuiHelper getGuiHelper() { return this; }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added)
            if (categories.putIfAbsent(category.getRecipeType(), category) != null)
                throw new IllegalArgumentException("Category registered twice: " + category.getRecipeType().uid());
    }

    @Override
    public <T> void addRecipes(RecipeType<T> type, List<T> added) { recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added); }

    @Override
    public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... types) {
        for (RecipeType<?> type : types) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(catalyst);
    }

    public List<String> registered() {
        List<String> lines = new ArrayList<>();
        categories.forEach((type, category) -> lines.add("JEI category " + type.uid() + " \"" + category.getTitle().getString() + "\" "
                + category.getWidth() + "x" + category.getHeight() + ", icon " + category.getIcon() + ", catalysts "
                + catalysts.getOrDefault(type, List.of()) + ", " + recipes.getOrDefault(type, List.of()).size() + " recipes"));
        return lines;
    }

    /** Lays out the index-th recipe of a type, as its slots and then what its category draws. */
    @SuppressWarnings("unchecked")
    public <T> List<String> layout(RecipeType<T> type, int index) {
        IRecipeCategory<T> category = (IRecipeCategory<T>) categories.get(type);
        T recipe = (T) recipes.get(type).get(index);
        IRecipeLayoutBuilder layout = new IRecipeLayoutBuilder();
        category.setRecipe(layout, recipe, IFocusGroup.EMPTY);
        GuiGraphics graphics = new GuiGraphics();
        category.draw(recipe, new IRecipeSlotsView() {}, graphics, 0, 0);
        List<String> lines = new ArrayList<>();
        layout.slots.forEach(slot -> lines.add(slot.toString()));
        graphics.drawn.forEach(d -> lines.add("  " + d));
        return lines;
    }
}
