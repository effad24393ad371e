/* Stand-in for Minecraft 1.20.1's BooleanProperty. */
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public final class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String name) { super(name); }
    /** create */
    public static BooleanProperty m_61465_(String name) { return new BooleanProperty(name); }
    public List<Boolean> m_6908_() { return List.of(true, false); }
}
