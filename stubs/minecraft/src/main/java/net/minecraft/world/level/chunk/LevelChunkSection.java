/* Stand-in for Minecraft's LevelChunkSection: 16x16x16 block states. */
package net.minecraft.world.level.chunk;

import java.util.function.Predicate;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
    private final BlockState[] states = new BlockState[4096];
    private int nonAir;

    public BlockState getBlockState(int x, int y, int z) {
        BlockState s = states[(y << 8) | (z << 4) | x];
        return s == null ? Blocks.AIR.defaultBlockState() : s;
    }

    public void setBlockState(int x, int y, int z, BlockState state) {
        int i = (y << 8) | (z << 4) | x;
        boolean wasAir = states[i] == null || states[i].isAir();
        states[i] = state;
        nonAir += (state.isAir() ? 0 : 1) - (wasAir ? 0 : 1);
    }

    public boolean hasOnlyAir() { return nonAir == 0; }

    /**
     * An exact scan here; the game checks its palette, which can keep states no longer present.
     */
    public boolean maybeHas(Predicate<BlockState> test) {
        for (BlockState s : states) if (s != null && test.test(s)) return true;
        return false;
    }
}
