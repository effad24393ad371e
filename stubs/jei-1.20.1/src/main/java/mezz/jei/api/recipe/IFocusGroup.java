/* Stand-in for JEI's (1.20.1) IFocusGroup: what the player is looking up; the stand-in shows every recipe unfocused. */
package mezz.jei.api.recipe;

public interface IFocusGroup {
    IFocusGroup EMPTY = new IFocusGroup() {};
}
