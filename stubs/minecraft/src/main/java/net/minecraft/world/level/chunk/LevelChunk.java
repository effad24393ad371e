/* Stand-in for Minecraft's LevelChunk: a 16x16 column of 24 sections from y -64. */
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
    public LevelChunkSection[] getSections() { return sections; }
    public int getSectionYFromSectionIndex(int index) { return index - 4; }

    /**
     * A y outside -64..319 throws here, where the game's chunk answers air.
     */
    public BlockState getBlockState(BlockPos pos) { return sections[(pos.getY() >> 4) + 4].getBlockState(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15); }
    public void setBlockState(BlockPos pos, BlockState state) { sections[(pos.getY() >> 4) + 4].setBlockState(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15, state); }
}
