/* Stand-in for Minecraft 1.20.1's Holder: a registered value with its key; tag checks read the tag files. */
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public record Holder<T>(ResourceKey<T> key, T value) {
    /** value */
    public T m_203334_() { return value; }
    /** is(TagKey) */
    public boolean m_203656_(TagKey<T> tag) { return tag.contains(key.m_135782_()); }
}
