/* Stand-in for JEI's (1.20.1) AbstractRecipeCategory: a category with a fixed type, title, icon and size. */
package mezz.jei.api.recipe.category;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.network.chat.Component;

public abstract class AbstractRecipeCategory<T> implements IRecipeCategory<T> {
    private final RecipeType<T> type;
    private final Component title;
    private final IDrawable icon;
    private final int width;
    private final int height;

    protected AbstractRecipeCategory(RecipeType<T> type, Component title, IDrawable icon, int width, int height) {
        this.type = type; this.title = title; this.icon = icon; this.width = width; this.height = height;
    }

    public RecipeType<T> getRecipeType() { return type; }
    public Component getTitle() { return title; }
    public IDrawable getIcon() { return icon; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
