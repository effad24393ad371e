/* Stand-in for Minecraft 1.20.1's FormattedCharSequence: one line of text ready to draw. */
package net.minecraft.util;

public interface FormattedCharSequence {
    String text();

    static FormattedCharSequence forward(String text) { return () -> text; }
}
