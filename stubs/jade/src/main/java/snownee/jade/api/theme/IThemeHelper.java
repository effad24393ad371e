/* Stand-in for Jade's IThemeHelper: the stand-in draws no themes, so a title is its text unchanged. */
package snownee.jade.api.theme;

import net.minecraft.network.chat.Component;

public final class IThemeHelper {
    private static final IThemeHelper INSTANCE = new IThemeHelper();

    public static IThemeHelper get() { return INSTANCE; }

    public Component title(Component text) { return text; }
}
