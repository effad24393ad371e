/* Stand-in for Minecraft's client: holds only the font that screens and plugins measure text with. */
package net.minecraft.client;

import net.minecraft.client.gui.Font;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();

    public static Minecraft getInstance() { return INSTANCE; }
}
