/* Stand-in for Minecraft 1.20.1's Level: chunks of block states, block entities that tick, random ticks, dropped items and the game time. */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class Level implements LevelReader {
    public static final int MIN_Y = -64;
    public static final int HEIGHT = 384;

    /** isClientSide */
    public final boolean f_46443_;
    protected final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final RandomSource random = RandomSource.m_216327_();
    public final List<ItemEntity> items = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    protected long gameTime;

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    /** isClientSide */
    public boolean m_5776_() { return f_46443_; }
    /** getGameTime */
    public long m_46467_() { return gameTime; }
    /** getRandom */
    public RandomSource m_213780_() { return random; }
    /** isOutsideBuildHeight */
    public boolean m_151570_(BlockPos pos) { return pos.y() < MIN_Y || pos.y() >= MIN_Y + HEIGHT; }

    /** The chunk at chunk coordinates, loading an empty one if needed. */
    public LevelChunk getChunk(int cx, int cz) { return chunks.computeIfAbsent(key(cx, cz), k -> new LevelChunk(cx, cz)); }
    protected static long key(int cx, int cz) { return ((long) cx << 32) ^ (cz & 0xffffffffL); }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        if (m_151570_(pos)) return Blocks.f_50016_.m_49966_();
        return getChunk(pos.x() >> 4, pos.z() >> 4).getBlockState(pos);
    }

    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** setBlock: a new block gets its block entity, and a removed block loses it and tells its old block. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags argument is ignored: unlike Minecraft, there are no neighbour or shape
        // updates, no client sync and no placement callback on the new block.
        if (m_151570_(pos)) return false;
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        getChunk(pos.x() >> 4, pos.z() >> 4).setBlockState(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity be = entityBlock.m_142194_(pos, state);
                if (be != null) { be.m_142339_(this); blockEntities.put(pos, be); }
            }
        } else if (blockEntities.get(pos) != null) {
            blockEntities.get(pos).m_155250_(state);
        }
        // The old block is told only after its block entity is gone and any new one is in place,
        // and on clients too; Minecraft tells it first, on the server only, while its block entity
        // still exists.
        old.m_60734_().m_6810_(old, this, pos, state, false);
        return true;
    }

    /** destroyBlock: breaks a block, dropping its loot first if asked. */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop && this instanceof ServerLevel server) {
            LootParams.Builder loot = new LootParams.Builder(server).withParameter(LootContextParams.f_81462_, m_7702_(pos));
            for (var stack : state.m_60734_().m_49635_(state, loot)) Block.m_49840_(this, pos, stack);
        }
        // Minecraft puts the block's fluid in its place, so a waterlogged block leaves water, and
        // shows the break effect; this stub always places this same state.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        if (entity instanceof ItemEntity item) items.add(item);
        return true;
    }

    /** playSound */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.id() + " at " + pos.m_123344_());
    }

    /** One game tick: block entity tickers, then three random ticks per non-empty chunk section. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (blockEntities.get(be.m_58899_()) != be) continue;
            BlockState state = m_8055_(be.m_58899_());
            if (!(state.m_60734_() instanceof EntityBlock eb)) continue;
            BlockEntityTicker ticker = eb.m_142354_(this, state, be.m_58903_());
            if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
        }
        if (this instanceof ServerLevel server) {
            for (LevelChunk chunk : new ArrayList<>(chunks.values())) {
                for (int s = 0; s < chunk.m_7103_().length; s++) {
                    if (chunk.m_7103_()[s].m_188008_()) continue;
                    for (int n = 0; n < 3; n++) {
                        BlockPos pos = new BlockPos(chunk.x() * 16 + random.m_188503_(16), (chunk.m_151568_(s) << 4) + random.m_188503_(16), chunk.z() * 16 + random.m_188503_(16));
                        BlockState state = m_8055_(pos);
                        if (state.m_60734_().m_6724_(state)) state.m_60734_().m_213898_(state, server, pos, random);
                    }
                }
            }
        }
    }
}
