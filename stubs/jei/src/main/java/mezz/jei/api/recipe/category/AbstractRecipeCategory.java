/* Stand-in for JEI's AbstractRecipeCategory: a category with a fixed type, title, icon and size. */
package mezz.jei.api.recipe.category;

import mezz.jei.api.recipe.types.IRecipeType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * JEI's constructor takes an IDrawable icon; this stub takes the ItemStack that its IGuiHelper
 * returns in place of one.
 */
public abstract class AbstractRecipeCategory<T> implements IRecipeCategory<T> {
    private final IRecipeType<T> type;
    private final Component title;
    private final ItemStack icon;
    private final int width;
    private final int height;

    protected AbstractRecipeCategory(IRecipeType<T> type, Component title, ItemStack icon, int width, int height) {
        this.type = type; this.title = title; this.icon = icon; this.width = width; this.height = height;
    }

    public IRecipeType<T> getRecipeType() { return type; }
    public Component getTitle() { return title; }
    public ItemStack getIcon() { return icon; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
