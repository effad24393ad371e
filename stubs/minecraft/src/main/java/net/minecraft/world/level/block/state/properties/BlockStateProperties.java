/* Stand-in for Minecraft's BlockStateProperties. */
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final EnumProperty<Direction> HORIZONTAL_FACING = EnumProperty.create("facing", Direction.class, Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final BooleanProperty BERRIES = BooleanProperty.create("berries");
    public static final IntegerProperty AGE_25 = IntegerProperty.create("age", 0, 25);
    private BlockStateProperties() {}
}
