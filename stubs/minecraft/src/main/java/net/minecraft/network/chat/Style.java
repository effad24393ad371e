/* Stand-in for Minecraft's Style: text style; the stand-in draws no styles, so only the empty one exists. */
package net.minecraft.network.chat;

public final class Style {
    public static final Style EMPTY = new Style();

    private Style() {}
}
