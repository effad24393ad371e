/* Stand-in for Minecraft 1.20.1's block state Property. */
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Equality is by identity here; vanilla compares name and type.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) { this.name = name; }

    public String m_61708_() { return name; }
    public abstract List<T> m_6908_();
    public String m_6940_(T value) { return String.valueOf(value); }
}
