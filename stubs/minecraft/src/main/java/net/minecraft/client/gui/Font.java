/* Stand-in for Minecraft's Font: a fixed 6-pixel-wide font with 9-pixel lines and word wrapping. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.StringSplitter;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int lineHeight = 9;

    public StringSplitter getSplitter() { return new StringSplitter(this); }

    public int width(String text) { return text.length() * 6; }
    public int width(Component text) { return width(text.getString()); }
    public int width(FormattedCharSequence text) { return width(text.text()); }

    /**
     * Lines break only at spaces and long words stay whole; Minecraft also breaks at newlines and
     * inside words.
     */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ")) {
            if (line.length() > 0 && width(line + " " + word) > maxWidth) { lines.add(FormattedCharSequence.forward(line.toString())); line.setLength(0); }
            if (line.length() > 0) line.append(' ');
            line.append(word);
        }
        lines.add(FormattedCharSequence.forward(line.toString()));
        return lines;
    }
}
