/* Stand-in for Minecraft's ServerLevel: the server's level with its day clock, loaded chunks and one biome. */
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerLevel extends Level {
    private final Holder<Biome> biome;
    private long dayTime;

    public ServerLevel(Holder<Biome> biome) { super(false); this.biome = biome; }

    @Override public void tick() { super.tick(); dayTime++; }

    public long getOverworldClockTime() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }
    public Holder<Biome> getBiome(BlockPos pos) { return biome; }

    public ServerChunkCache getChunkSource() { return new ServerChunkCache(); }

    public final class ServerChunkCache {
        /** The chunk if it is loaded, else null; never loads one. */
        public LevelChunk getChunkNow(int cx, int cz) { return chunks.get(key(cx, cz)); }
    }
}
