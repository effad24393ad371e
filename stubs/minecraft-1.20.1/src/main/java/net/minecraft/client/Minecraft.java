/* Stand-in for Minecraft 1.20.1's client: holds only the font that screens and plugins measure text with. */
package net.minecraft.client;

import net.minecraft.client.gui.Font;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** font */
    public final Font f_91062_ = new Font();

    /** getInstance */
    public static Minecraft m_91087_() { return INSTANCE; }
}
