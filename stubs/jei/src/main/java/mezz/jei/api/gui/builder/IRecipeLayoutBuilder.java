/* Stand-in for JEI's IRecipeLayoutBuilder: records the slots a category lays out for one recipe. */
package mezz.jei.api.gui.builder;

import java.util.ArrayList;
import java.util.List;

public final class IRecipeLayoutBuilder {
    public final List<IRecipeSlotBuilder> slots = new ArrayList<>();

    public IRecipeSlotBuilder addInputSlot(int x, int y) { return add(new IRecipeSlotBuilder(false, x, y)); }
    public IRecipeSlotBuilder addOutputSlot(int x, int y) { return add(new IRecipeSlotBuilder(true, x, y)); }

    private IRecipeSlotBuilder add(IRecipeSlotBuilder slot) { slots.add(slot); return slot; }
}
