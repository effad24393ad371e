/* Stand-in for Minecraft's FormattedText: a piece of text that can be read back as a string. */
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();

    static FormattedText of(String text) { return () -> text; }
}
