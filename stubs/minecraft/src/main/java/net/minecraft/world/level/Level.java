/* Stand-in for Minecraft's Level: chunks of block states, block entities that tick, random ticks, dropped items and the game time. */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class Level implements LevelReader {
    public static final int MIN_Y = -64;
    public static final int HEIGHT = 384;

    private final boolean clientSide;
    protected final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final WorldBorder border = new WorldBorder();
    private final RandomSource random = RandomSource.create();
    public final List<ItemEntity> items = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    protected long gameTime;

    protected Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }
    public long getGameTime() { return gameTime; }
    public RandomSource getRandom() { return random; }
    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
    public WorldBorder getWorldBorder() { return border; }
    /**
     * Fixed at -64 to 319 for every level here; the game takes the range from the dimension.
     */
    public boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < MIN_Y || pos.getY() >= MIN_Y + HEIGHT; }

    /** The chunk at chunk coordinates, loading an empty one if needed. */
    public LevelChunk getChunk(int cx, int cz) { return chunks.computeIfAbsent(key(cx, cz), k -> new LevelChunk(cx, cz)); }
    protected static long key(int cx, int cz) { return ((long) cx << 32) ^ (cz & 0xffffffffL); }

    public BlockState getBlockState(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) return net.minecraft.world.level.block.Blocks.AIR.defaultBlockState();
        return getChunk(pos.getX() >> 4, pos.getZ() >> 4).getBlockState(pos);
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /** Sets a state; a new block gets its block entity, and a removed block loses it and tells its old block. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        // The flags argument is ignored here: no neighbour, shape or client updates follow.
        getChunk(pos.getX() >> 4, pos.getZ() >> 4).setBlockState(pos, state);
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity be = entityBlock.newBlockEntity(pos, state);
                if (be != null) { be.setLevel(this); blockEntities.put(pos, be); }
            }
            if (this instanceof ServerLevel server) old.affectNeighborsAfterRemoval(server, pos, false);
        } else if (blockEntities.get(pos) != null) {
            blockEntities.get(pos).setBlockState(state);
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean moved) {
        // Always leaves air and ignores moved; the game leaves the fluid there instead.
        return setBlock(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3);
    }

    /** Breaks a block, dropping its loot first if asked. */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (drop && this instanceof ServerLevel server) {
            LootParams.Builder loot = new LootParams.Builder(server).withParameter(LootContextParams.BLOCK_STATE, state)
                    .withOptionalParameter(LootContextParams.BLOCK_ENTITY, getBlockEntity(pos));
            for (var stack : state.getDrops(loot)) Block.popResource(this, pos, stack);
        }
        // No break particles or sound here, and air replaces any fluid.
        return setBlock(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3);
    }

    public boolean addFreshEntity(Entity entity) {
        // Other entities are dropped here yet still reported as added.
        if (entity instanceof ItemEntity item) items.add(item);
        return true;
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Nothing plays; a line is recorded, and player, volume and pitch are ignored.
        sounds.add(sound.id() + " at " + pos.toShortString());
    }

    /** One game tick: block entity tickers, then three random ticks per non-empty chunk section. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.isRemoved()) continue;
            BlockState state = getBlockState(be.getBlockPos());
            if (!(state.getBlock() instanceof EntityBlock eb)) continue;
            BlockEntityTicker ticker = eb.getTicker(this, state, be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
        if (this instanceof ServerLevel server) {
            for (LevelChunk chunk : new ArrayList<>(chunks.values())) {
                for (int s = 0; s < chunk.getSections().length; s++) {
                    if (chunk.getSections()[s].hasOnlyAir()) continue;
                    // Fixed at three here; the game reads the randomTickSpeed rule, which defaults
                    // to three.
                    for (int n = 0; n < 3; n++) {
                        BlockPos pos = new BlockPos(chunk.x() * 16 + random.nextInt(16), (chunk.getSectionYFromSectionIndex(s) << 4) + random.nextInt(16), chunk.z() * 16 + random.nextInt(16));
                        BlockState state = getBlockState(pos);
                        if (state.isRandomlyTicking()) state.randomTick(server, pos, random);
                    }
                }
            }
        }
    }
}
