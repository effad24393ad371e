/* Stand-in for Minecraft 1.20.1's Font: a fixed 6-pixel-wide font with 9-pixel lines and word wrapping. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    /** lineHeight */
    public final int f_92710_ = 9;

    public int width(String text) { return text.length() * 6; }
    /** width */
    public int m_92852_(Component text) { return width(text.getString()); }

    /** split: word-wraps into lines no wider than maxWidth */
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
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
