/* Stand-in for Minecraft's GrowingPlantBlock: a plant that grows from an attached block in one direction. */
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public abstract class GrowingPlantBlock extends Block {
    protected final Direction growthDirection;

    protected GrowingPlantBlock(Properties properties, Direction growthDirection) {
        super(properties);
        this.growthDirection = growthDirection;
    }

    protected abstract GrowingPlantHeadBlock getHeadBlock();
    protected abstract Block getBodyBlock();
    protected boolean canAttachTo(BlockState state) { return !state.isAir(); }

    /** The block it hangs from must be this plant or something it can attach to. */
    @Override protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState attached = level.getBlockState(pos.relative(growthDirection.getOpposite()));
        return attached.is(getHeadBlock()) || attached.is(getBodyBlock()) || canAttachTo(attached);
    }
}
