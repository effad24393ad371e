/* Stand-in for JEI's (1.20.1) IDrawable: something JEI draws; the stand-in's icons are the stack they show. */
package mezz.jei.api.gui.drawable;

import net.minecraft.world.item.ItemStack;

public record IDrawable(ItemStack stack) {
    @Override public String toString() { return stack.toString(); }
}
