/* Stand-in for JEI's IFocusGroup: the ingredients the player is looking up; the stand-in host always shows recipes unfocused. */
package mezz.jei.api.recipe;

public final class IFocusGroup {
    public static final IFocusGroup EMPTY = new IFocusGroup();

    private IFocusGroup() {}
}
