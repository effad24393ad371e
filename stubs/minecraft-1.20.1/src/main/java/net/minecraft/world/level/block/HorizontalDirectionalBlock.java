/* Stand-in for Minecraft 1.20.1's HorizontalDirectionalBlock: its FACING property. */
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * FACING is an EnumProperty here; vanilla's is a DirectionProperty.
 */
public abstract class HorizontalDirectionalBlock extends Block {
    /** FACING */
    public static final EnumProperty<Direction> f_54117_ = EnumProperty.m_61598_("facing", Direction.class, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);

    protected HorizontalDirectionalBlock(Properties properties) { super(properties); }
}
