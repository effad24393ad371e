/* Stand-in for Minecraft's GrowingPlantHeadBlock: the tip that, on random ticks, grows one block on and leaves body behind. */
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class GrowingPlantHeadBlock extends GrowingPlantBlock {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_25;
    private final double growPerTickProbability;

    protected GrowingPlantHeadBlock(Properties properties, Direction growthDirection, double growPerTickProbability) {
        super(properties, growthDirection);
        this.growPerTickProbability = growPerTickProbability;
    }

    @Override protected GrowingPlantHeadBlock getHeadBlock() { return this; }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AGE); }
    @Override protected boolean isRandomlyTicking(BlockState state) { return state.getValue(AGE) < 25; }

    protected BlockState getGrowIntoState(BlockState state, RandomSource random) { return state.setValue(AGE, Math.min(25, state.getValue(AGE) + 1)); }
    protected BlockState updateBodyAfterConvertedFromHead(BlockState head, BlockState body) { return body; }

    @Override protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos next = pos.relative(growthDirection);
        if (state.getValue(AGE) < 25 && random.nextDouble() < growPerTickProbability && level.getBlockState(next).isAir()) {
            level.setBlock(next, getGrowIntoState(state, random), 2);
            // Here the old tip becomes body in the same tick; in the game that happens through the
            // shape update the new tip triggers.
            level.setBlock(pos, updateBodyAfterConvertedFromHead(state, getBodyBlock().defaultBlockState()), 2);
        }
    }
}
