/* Stand-in for Minecraft's Holder: a reference to a registered value. */
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    default boolean is(TagKey<T> tag) { return false; }

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }

    /** A holder of a value registered under a key; tag checks go through the key's id. */
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override public boolean is(TagKey<T> tag) { return tag.contains(key.location()); }
    }
}
