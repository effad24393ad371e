/* Stand-in for JEI's (1.20.1) IRecipeSlotsView: the laid-out slots, as a category's draw sees them. */
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
