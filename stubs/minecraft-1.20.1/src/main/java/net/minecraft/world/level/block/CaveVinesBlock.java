/* Stand-in for Minecraft 1.20.1's CaveVinesBlock: a vine head growing down, 11% of new growth with berries. */
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class CaveVinesBlock extends GrowingPlantHeadBlock implements CaveVines {
    public CaveVinesBlock(Properties properties) {
        super(properties, Direction.DOWN, 0.1);
        m_49959_(m_49966_().m_61124_(f_53924_, 0).m_61124_(f_152949_, false));
    }

    /**
     * Vanilla returns the cave vines body block; here this throws, after growth has already placed
     * the new tip.
     */
    @Override protected Block m_7777_() { throw new UnsupportedOperationException("The vanilla vine is not part of this stand-in"); }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_53924_, f_152949_); }
    @Override protected BlockState m_213627_(BlockState state, RandomSource random) { return super.m_213627_(state, random).m_61124_(f_152949_, random.m_188501_() < 0.11F); }
    @Override protected BlockState m_142644_(BlockState head, BlockState body) { return body.m_61124_(f_152949_, head.m_61143_(f_152949_)); }
}
