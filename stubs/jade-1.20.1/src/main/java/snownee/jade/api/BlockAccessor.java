/* Stand-in for Jade's (1.20.1) BlockAccessor: the block looked at, its state and block entity, and the server data the providers sent for it. */
package snownee.jade.api;


import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class BlockAccessor implements Accessor<BlockHitResult> {
    private final Level level;
    private final BlockHitResult hit;
    private final BlockState state;
    private final BlockEntity blockEntity;
    private final CompoundTag serverData = new CompoundTag();

    private BlockAccessor(Level level, BlockHitResult hit, BlockState state, BlockEntity blockEntity) {
        this.level = level; this.hit = hit; this.state = state; this.blockEntity = blockEntity;
    }

    public Level getLevel() { return level; }
    public BlockHitResult getHitResult() { return hit; }
    public BlockPos getPosition() { return hit.m_82425_(); }
    public BlockState getBlockState() { return state; }
    public Block getBlock() { return state.m_60734_(); }
    public BlockEntity getBlockEntity() { return blockEntity; }
    /** The data the server data providers wrote. */
    public CompoundTag getServerData() { return serverData; }

    public static final class Builder {
        private Level level;
        private BlockHitResult hit;
        private BlockState state;
        private BlockEntity blockEntity;

        public Builder level(Level level) { this.level = level; return this; }
        /**
         * This copies no server data, so the built accessor starts with an empty tag; Jade's
         * builder copies that data too.
         */
        public Builder from(BlockAccessor accessor) {
            level = accessor.level; hit = accessor.hit; state = accessor.state; blockEntity = accessor.blockEntity;
            return this;
        }
        public Builder hit(BlockHitResult hit) { this.hit = hit; return this; }
        public Builder blockState(BlockState state) { this.state = state; return this; }
        public Builder blockEntity(BlockEntity blockEntity) { this.blockEntity = blockEntity; return this; }
        public BlockAccessor build() { return new BlockAccessor(level, hit, state, blockEntity); }
    }
}
