/* Stand-in for Minecraft's StringSplitter: wraps text into lines no wider than a width, measured by the font. */
package net.minecraft.client;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public final class StringSplitter {
    private final Font font;

    public StringSplitter(Font font) { this.font = font; }

    public List<FormattedText> splitLines(FormattedText text, int maxWidth, Style style) {
        return font.split(Component.literal(text.getString()), maxWidth).stream()
                .map(line -> FormattedText.of(line.text())).toList();
    }
}
