/* Stand-in for Minecraft 1.20.1's GrowingPlantHeadBlock: the tip that, on random ticks, grows one block on and leaves body behind. */
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class GrowingPlantHeadBlock extends GrowingPlantBlock {
    /** AGE */
    public static final IntegerProperty f_53924_ = IntegerProperty.m_61631_("age", 0, 25);
    private final double growPerTickProbability;

    protected GrowingPlantHeadBlock(Properties properties, Direction growthDirection, double growPerTickProbability) {
        super(properties, growthDirection);
        this.growPerTickProbability = growPerTickProbability;
    }

    @Override protected GrowingPlantHeadBlock m_7272_() { return this; }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_53924_); }
    @Override public boolean m_6724_(BlockState state) { return state.m_61143_(f_53924_) < 25; }

    /** getGrowIntoState */
    protected BlockState m_213627_(BlockState state, RandomSource random) { return state.m_61124_(f_53924_, Math.min(25, state.m_61143_(f_53924_) + 1)); }
    /** updateBodyAfterConvertedFromHead */
    protected BlockState m_142644_(BlockState head, BlockState body) { return body; }

    /**
     * Turns the old tip into body directly, with flag 2; vanilla only places the new tip with
     * updates and lets the old tip's shape update convert it.
     */
    @Override public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos next = pos.m_121945_(growthDirection);
        if (state.m_61143_(f_53924_) < 25 && random.m_188501_() < growPerTickProbability && level.m_8055_(next).m_60795_()) {
            level.m_7731_(next, m_213627_(state, random), 2);
            level.m_7731_(pos, m_142644_(state, m_7777_().m_49966_()), 2);
        }
    }
}
