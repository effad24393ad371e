/* Stand-in for Minecraft's Component: chat text, literal or translated. */
package net.minecraft.network.chat;

public interface Component extends FormattedText {
    MutableComponent copy();

    static MutableComponent literal(String text) { return new MutableComponent(text, null, null, new Object[0]); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, null, args); }
    static MutableComponent translatableWithFallback(String key, String fallback, Object... args) { return new MutableComponent(null, key, fallback, args); }
    static Component empty() { return literal(""); }
}
