/* Stand-in for Minecraft's BlockEntity: data kept at a block position, saved to and loaded from tags. */
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    private BlockState blockState;
    protected Level level;
    private boolean changed;

    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState state) { blockState = state; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    /**
     * Here removal means no level or another entity at the position; the game keeps a flag set on
     * removal.
     */
    public boolean isRemoved() { return level == null || level.getBlockEntity(worldPosition) != this; }
    /**
     * Only a flag; the game also marks the chunk for saving.
     */
    public void setChanged() { changed = true; }
    public boolean isChanged() { return changed; }

    protected void saveAdditional(ValueOutput out) {}
    protected void loadAdditional(ValueInput in) {}

    public CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        saveAdditional(new ValueOutput(tag));
        return tag;
    }

    public void loadCustomOnly(CompoundTag tag) { loadAdditional(new ValueInput(tag)); }
}
