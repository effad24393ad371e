/*
 * Stand-in for JEI's own runtime, the host part only: runs each plugin's registration in JEI's
 * order (categories, recipes, catalysts), keeps what was registered, and lays out a recipe
 * through its category as JEI does when the recipe is shown.
 */
package mezz.jei.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class JeiHost implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    public record InfoPage(List<ItemStack> stacks, List<Component> lines) {}

    public final Map<IRecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<IRecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<IRecipeType<?>, List<ItemLike>> catalysts = new LinkedHashMap<>();
    public final List<InfoPage> infoPages = new ArrayList<>();

    /**
     * Only the category, recipe and catalyst hooks run here, in that order; JEI also calls a
     * plugin's other registration hooks, such as registerItemSubtypes and registerGuiHandlers, and
     * later onRuntimeAvailable.
     */
    public JeiHost(List<IModPlugin> plugins) {
        plugins.forEach(p -> p.registerCategories(this));
        plugins.forEach(p -> p.registerRecipes(this));
        plugins.forEach(p -> p.registerRecipeCatalysts(this));
    }

    public IJeiHelpers getJeiHelpers() { return this; }
    public IGuiHelper getGuiHelper() { return this; }

    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) {
            if (categories.putIfAbsent(category.getRecipeType(), category) != null)
                throw new IllegalArgumentException("Category registered twice: " + category.getRecipeType().uid());
        }
    }

    public <T> void addRecipes(IRecipeType<T> type, List<T> added) {
        recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
    }

    public void addItemStackInfo(List<ItemStack> stacks, Component... lines) { infoPages.add(new InfoPage(stacks, List.of(lines))); }

    public void addCraftingStation(IRecipeType<?> type, ItemLike... stations) {
        catalysts.computeIfAbsent(type, t -> new ArrayList<>()).addAll(List.of(stations));
    }

    public List<String> registered() {
        List<String> lines = new ArrayList<>();
        categories.forEach((type, category) -> lines.add("JEI category " + type.uid() + " \"" + category.getTitle().getString() + "\" "
                + category.getWidth() + "x" + category.getHeight() + ", icon " + category.getIcon() + ", catalysts "
                + catalysts.getOrDefault(type, List.of()).stream().map(ItemLike::asItem).toList() + ", "
                + recipes.getOrDefault(type, List.of()).size() + " recipes"));
        infoPages.forEach(p -> lines.add("JEI info " + p.stacks() + ": " + p.lines().stream().map(Component::getString).toList()));
        return lines;
    }

    /** Lays out the index-th recipe of a type, as its slots and then the lines of each text box. */
    @SuppressWarnings("unchecked")
    public <T> List<String> layout(IRecipeType<T> type, int index) {
        IRecipeCategory<T> category = (IRecipeCategory<T>) categories.get(type);
        T recipe = (T) recipes.get(type).get(index);
        IRecipeLayoutBuilder layout = new IRecipeLayoutBuilder();
        IRecipeExtrasBuilder extras = new IRecipeExtrasBuilder();
        // An empty focus group is always passed here, while JEI passes the ingredient the user
        // looked up, so a category that reacts to focus shows only its unfocused layout.
        category.setRecipe(layout, recipe, IFocusGroup.EMPTY);
        category.createRecipeExtras(extras, recipe, IFocusGroup.EMPTY);
        List<String> lines = new ArrayList<>();
        layout.slots.forEach(slot -> lines.add(slot.toString()));
        extras.scrollBoxes.forEach(box -> box.contents.forEach(text -> lines.add("  " + text.getString())));
        return lines;
    }
}
