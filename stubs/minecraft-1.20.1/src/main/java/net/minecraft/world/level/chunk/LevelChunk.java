/* Stand-in for Minecraft 1.20.1's LevelChunk: a 16x16 column of 24 sections from y -64. */
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk {
    private final int x, z;
    private final LevelChunkSection[] sections = new LevelChunkSection[24];

    public LevelChunk(int x, int z) {
        this.x = x; this.z = z;
        for (int i = 0; i < sections.length; i++) sections[i] = new LevelChunkSection();
    }

    public int x() { return x; }
    public int z() { return z; }
    /** getSections */
    public LevelChunkSection[] m_7103_() { return sections; }
    /** getSectionYFromSectionIndex */
    public int m_151568_(int index) { return index - 4; }

    /**
     * A y outside -64..319 throws here, where vanilla returns air; the height is fixed, not the
     * level's.
     */
    public BlockState getBlockState(BlockPos pos) { return sections[(pos.y() >> 4) + 4].m_62982_(pos.x() & 15, pos.y() & 15, pos.z() & 15); }
    public void setBlockState(BlockPos pos, BlockState state) { sections[(pos.y() >> 4) + 4].m_62986_(pos.x() & 15, pos.y() & 15, pos.z() & 15, state); }
}
