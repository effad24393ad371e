/* Stand-in for Minecraft's CaveVinesBlock: a vine head growing down, 11% of new growth with berries. */
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Unlike the game's block, clicks pick no berries, bone meal does nothing and placement sets no
 * random age.
 */
public abstract class CaveVinesBlock extends GrowingPlantHeadBlock implements CaveVines {
    protected CaveVinesBlock(Properties properties) {
        super(properties, Direction.DOWN, 0.1);
        registerDefaultState(defaultBlockState().setValue(AGE, 0).setValue(BERRIES, false));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AGE, BERRIES); }
    @Override protected BlockState getGrowIntoState(BlockState state, RandomSource random) { return super.getGrowIntoState(state, random).setValue(BERRIES, random.nextFloat() < 0.11F); }
    @Override protected BlockState updateBodyAfterConvertedFromHead(BlockState head, BlockState body) { return body.setValue(BERRIES, head.getValue(BERRIES)); }
}
