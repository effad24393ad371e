/* Stand-in for Minecraft 1.20.1's CaveVinesPlantBlock: the body of a berry vine. */
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class CaveVinesPlantBlock extends GrowingPlantBodyBlock implements CaveVines {
    public CaveVinesPlantBlock(Properties properties) {
        super(properties, Direction.DOWN);
        m_49959_(m_49966_().m_61124_(f_152949_, false));
    }

    /**
     * Vanilla returns the cave vines head; here canSurvive throws too, since it calls this first.
     */
    @Override protected GrowingPlantHeadBlock m_7272_() { throw new UnsupportedOperationException("The vanilla vine is not part of this stand-in"); }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_152949_); }
}
