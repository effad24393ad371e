/* Stand-in for Minecraft 1.20.1's CaveVines: vines that may carry berries. */
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public interface CaveVines {
    /** BERRIES */
    BooleanProperty f_152949_ = BooleanProperty.m_61465_("berries");
}
