/* Stand-in for Minecraft's WorldBorder. */
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    /**
     * Fixed here; the game's border can change size.
     */
    private final int radius = 29_999_984;

    public boolean isWithinBounds(BlockPos pos) { return Math.abs(pos.getX()) < radius && Math.abs(pos.getZ()) < radius; }
}
