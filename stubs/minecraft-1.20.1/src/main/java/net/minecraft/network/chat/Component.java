/* Stand-in for Minecraft 1.20.1's Component: chat text, literal or translated. */
package net.minecraft.network.chat;

public interface Component {
    /** The text, with translations resolved against the language file. */
    String getString();

    /** copy */
    MutableComponent m_6881_();

    /** translatable */
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }
    /** translatable with arguments */
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }
    /** translatableWithFallback */
    static MutableComponent m_264568_(String key, String fallback) { return m_264642_(key, fallback); }
    /** translatableWithFallback, with arguments */
    static MutableComponent m_264642_(String key, String fallback, Object... args) { return new MutableComponent(null, key, args, fallback); }
    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }
}
