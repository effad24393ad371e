/* Stand-in for Minecraft's CaveVinesPlantBlock: the body of a berry vine. */
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Berries can't be picked and bone meal does nothing here, unlike the game.
 */
public abstract class CaveVinesPlantBlock extends GrowingPlantBodyBlock implements CaveVines {
    protected CaveVinesPlantBlock(Properties properties) {
        super(properties, Direction.DOWN);
        registerDefaultState(defaultBlockState().setValue(BERRIES, false));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(BERRIES); }
}
