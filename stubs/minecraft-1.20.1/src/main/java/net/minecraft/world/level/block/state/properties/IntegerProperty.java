/* Stand-in for Minecraft 1.20.1's IntegerProperty. */
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.stream.IntStream;

public final class IntegerProperty extends Property<Integer> {
    private final List<Integer> values;

    /**
     * Lacks vanilla's checks that min is at least 0 and max above min.
     */
    private IntegerProperty(String name, int min, int max) { super(name); values = IntStream.rangeClosed(min, max).boxed().toList(); }
    /** create */
    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); }
    public List<Integer> m_6908_() { return values; }
}
