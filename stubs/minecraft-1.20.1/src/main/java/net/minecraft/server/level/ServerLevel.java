/* Stand-in for Minecraft 1.20.1's ServerLevel: the server's level with its loaded chunks and one biome. */
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerLevel extends Level {
    private final Holder<Biome> biome;

    public ServerLevel(Holder<Biome> biome) { super(false); this.biome = biome; }

    /** getBiome */
    public Holder<Biome> m_204166_(BlockPos pos) { return biome; }

    /** getChunkSource */
    public ServerChunkCache m_7726_() { return new ServerChunkCache(); }

    public final class ServerChunkCache {
        /** getChunkNow: the chunk if it is loaded, else null; never loads one. */
        public LevelChunk m_7131_(int cx, int cz) { return chunks.get(key(cx, cz)); }
    }
}
