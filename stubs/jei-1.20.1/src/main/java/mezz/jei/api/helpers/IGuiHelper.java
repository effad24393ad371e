/* Stand-in for JEI's (1.20.1) IGuiHelper. */
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import net.minecraft.world.item.ItemStack;

/**
 * In JEI this gives a drawable that renders the item; here it only wraps the stack.
 */
public interface IGuiHelper {
    default IDrawable createDrawableItemStack(ItemStack stack) { return new IDrawable(stack); }
}
