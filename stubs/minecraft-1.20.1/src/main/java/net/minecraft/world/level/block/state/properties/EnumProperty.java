/* Stand-in for Minecraft 1.20.1's EnumProperty. */
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.List;

import net.minecraft.util.StringRepresentable;

public final class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    private final List<T> values;

    private EnumProperty(String name, List<T> values) { super(name); this.values = values; }

    /** create */
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> type) {
        return new EnumProperty<>(name, List.of(type.getEnumConstants()));
    }

    @SafeVarargs
    /** create, with these values */
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61598_(String name, Class<T> type, T... values) {
        // Takes the values as given; vanilla throws if two share a serialized name, repeats
        // included.
        return new EnumProperty<>(name, Arrays.asList(values));
    }

    public List<T> m_6908_() { return values; }
    @Override public String m_6940_(T value) { return value.m_7912_(); }
}
