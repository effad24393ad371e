/* Stand-in for Minecraft 1.20.1's LevelChunkSection: 16x16x16 block states. */
package net.minecraft.world.level.chunk;

import java.util.function.Predicate;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
    private final BlockState[] states = new BlockState[4096];
    private int nonAir;

    /** getBlockState */
    public BlockState m_62982_(int x, int y, int z) {
        BlockState s = states[(y << 8) | (z << 4) | x];
        return s == null ? Blocks.f_50016_.m_49966_() : s;
    }

    /** setBlockState */
    public void m_62986_(int x, int y, int z, BlockState state) {
        int i = (y << 8) | (z << 4) | x;
        boolean wasAir = states[i] == null || states[i].m_60795_();
        states[i] = state;
        nonAir += (state.m_60795_() ? 0 : 1) - (wasAir ? 0 : 1);
    }

    /** hasOnlyAir */
    public boolean m_188008_() { return nonAir == 0; }

    /** maybeHas */
    public boolean m_63002_(Predicate<BlockState> test) {
        // Unset cells are skipped, so a test that matches air fails on a fresh section; vanilla's
        // palette starts out holding air.
        for (BlockState s : states) if (s != null && test.test(s)) return true;
        return false;
    }
}
