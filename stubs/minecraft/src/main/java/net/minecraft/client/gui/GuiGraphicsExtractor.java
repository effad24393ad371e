/* Stand-in for Minecraft's GuiGraphicsExtractor: records what a screen draws, one line per call. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        drawn.add("blit " + texture + " " + x + "," + y + " " + w + "x" + h);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) { drawn.add("fill " + x1 + "," + y1 + "-" + x2 + "," + y2 + " #" + Integer.toHexString(color)); }
    public void text(Font font, Component text, int x, int y, int color, boolean shadow) { drawn.add("text " + x + "," + y + " " + text.getString()); }
    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) { drawn.add("text " + x + "," + y + " " + text.text()); }

    public void setTooltipForNextFrame(Font font, List<FormattedCharSequence> lines, int x, int y) {
        drawn.add("tooltip " + x + "," + y + " " + String.join(" / ", lines.stream().map(FormattedCharSequence::text).toList()));
    }
}
