/* Stand-in for Minecraft 1.20.1's GuiGraphics: records what a screen draws, one line per call. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /** blit */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        // Only the place and drawn size are recorded; u, v and the texture's size go unused, while
        // the game uses them to pick the part of the texture drawn.
        drawn.add("blit " + texture + " " + x + "," + y + " " + w + "x" + h);
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { drawn.add("fill " + x1 + "," + y1 + "-" + x2 + "," + y2 + " #" + Integer.toHexString(color)); }
    /** drawString */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { drawn.add("text " + x + "," + y + " " + text.getString()); return x + font.m_92852_(text); }
    /** drawString */
    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) { drawn.add("text " + x + "," + y + " " + text.text()); return x + font.width(text.text()); }
}
