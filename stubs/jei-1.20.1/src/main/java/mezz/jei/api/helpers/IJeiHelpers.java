/* Stand-in for JEI's (1.20.1) IJeiHelpers. */
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
