/* Stand-in for JEI's IRecipeSlotBuilder: one slot of a recipe layout, with its place, background and the stacks it cycles through. */
package mezz.jei.api.gui.builder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class IRecipeSlotBuilder {
    public final boolean output;
    public final int x;
    public final int y;
    public String background = "none";
    public final List<ItemStack> stacks = new ArrayList<>();

    IRecipeSlotBuilder(boolean output, int x, int y) { this.output = output; this.x = x; this.y = y; }

    public IRecipeSlotBuilder setStandardSlotBackground() { background = "standard"; return this; }
    public IRecipeSlotBuilder setOutputSlotBackground() { background = "output"; return this; }
    public IRecipeSlotBuilder add(ItemStack stack) { stacks.add(stack); return this; }

    @Override public String toString() { return (output ? "output" : "input") + " (" + x + "," + y + ") " + stacks; }
}
