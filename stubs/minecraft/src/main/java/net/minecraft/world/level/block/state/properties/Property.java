/* Stand-in for Minecraft's block state Property. */
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) { this.name = name; }

    public String getName() { return name; }
    public abstract List<T> getPossibleValues();
    /**
     * Abstract in the game; here it falls back to String.valueOf.
     */
    public String getName(T value) { return String.valueOf(value); }
}
