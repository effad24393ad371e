/*
 * Forms a multiblock keg with one block per SuperKegPart value, each storing its part and the
 * shared facing. Only the master part owns a block entity and a ticker. Placement succeeds only if
 * every part position is free. setPlacedBy then fills in the other parts on the server. kegAt maps
 * any part back to the master's block entity, and removing any part tears down the rest. offset
 * and origin are exact inverses: offset steps part.x clockwise, part.y up and part.z backward, and
 * origin undoes each step.
 */
package net.cymefen.alcocraft.fabric;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.PushReaction;

import org.jetbrains.annotations.Nullable;

public final class SuperKegBlock extends KegBlock {
    public static final EnumProperty<SuperKegPart> PART =
        EnumProperty.create("part", SuperKegPart.class);
    private static final SuperKegPart MASTER = SuperKegPart.B000;

    public SuperKegBlock(BlockBehaviour.Properties properties) {
        // Parts can't be pushed by pistons, so the structure can't be split apart.
        super(properties.pushReaction(PushReaction.IMMOVEABLE));
        registerDefaultState(defaultBlockState().setValue(PART, MASTER));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, PART);
    }

    /**
     * For example, when facing north the clockwise direction is east, so a part with x, y and z of
     * 1 lands one block east, one up and one south.
     */
    private static BlockPos offset(BlockPos origin, Direction facing, SuperKegPart part) {
        return origin
            .relative(facing.getClockWise(), part.x)
            .above(part.y)
            .relative(facing.getOpposite(), part.z);
    }

    public static BlockPos controllerPos(BlockPos pos, BlockState state) { return origin(pos, state); }

    /**
     * Walks back counter-clockwise, down and toward the facing, undoing offset for the stored
     * part.
     */
    private static BlockPos origin(BlockPos pos, BlockState state) {
        SuperKegPart part = state.getValue(PART);
        return pos
            .relative(state.getValue(FACING).getClockWise().getOpposite(), part.x)
            .below(part.y)
            .relative(state.getValue(FACING), part.z);
    }

    @Nullable @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // The keg faces back toward the player who places it.
        var state = defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
        Direction direction = state.getValue(FACING);
        Level level = ctx.getLevel();
        for (SuperKegPart part : SuperKegPart.values()) {
            BlockPos section = offset(ctx.getClickedPos(), direction, part);
            if (level.isOutsideBuildHeight(section)
                || !level.getWorldBorder().isWithinBounds(section)
                || !level.getBlockState(section).canBeReplaced(ctx)) {
                // Every section of the multiblock must fit and be replaceable.
                return null;
            }
        }
        return state;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state,
                            @Nullable LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        // Only the server places the other parts. The block updates sent to clients carry them
        // there.
        if (level.isClientSide()) {
            return;
        }
        Direction direction = state.getValue(FACING);
        for (SuperKegPart part : SuperKegPart.values()) {
            if (part != MASTER) {
                // Flag 3 updates neighbours and sends the change to clients. Each part reuses the
                // master's facing.
                level.setBlock(offset(pos, direction, part), state.setValue(PART, part), 3);
            }
        }
    }

    @Nullable @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Only the master holds inventory and brewing state, and every other part has no block
        // entity.
        return state.getValue(PART) == MASTER ? new SuperKegBlockEntity(pos, state) : null;
    }

    @Nullable @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // Ticks run only on the server and only for the master. The helper also returns null
        // unless the type matches the super keg type.
        return level.isClientSide() || state.getValue(PART) != MASTER ? null : createTickerHelper(
            type, AlcoCraftFabric.SUPER_KEG_TYPE,
            (tickLevel, tickPos, tickState, tickEntity) -> KegBlockEntity.tick(
                tickLevel, tickPos, tickState, tickEntity));
    }

    @Override
    protected KegBlockEntity kegAt(Level level, BlockPos pos, BlockState state) {
        // Any part resolves to the master, so interacting with any block of the keg reaches the
        // same block entity.
        BlockPos root = origin(pos, state);
        if (!level.getBlockState(root).is(AlcoCraftFabric.SUPER_KEG)) {
            // Without a super keg at the origin there is no controller.
            return null;
        }
        return level.getBlockEntity(root) instanceof SuperKegBlockEntity keg ? keg : null;
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean moved) {
        // Teardown runs only when this block is really gone from the position, not when it changes
        // into another state of itself.
        if (!level.getBlockState(pos).is(this)) {
            BlockPos root = origin(pos, state);
            Direction facing = state.getValue(FACING);
            // When a non-master part is removed, the master is destroyed with drops. Its own
            // removal then takes the branch below to clear the other parts.
            if (!root.equals(pos)) {
                // Break only the exact master expected in the origin.
                if (level.getBlockState(root) == state.setValue(PART, MASTER)) {
                    level.destroyBlock(root, true);
                }
            } else {
                // When the master is removed, the remaining parts become air with no drops. The
                // identity comparison works because block states are shared instances, so parts
                // already replaced by something else are left alone.
                for (SuperKegPart part : SuperKegPart.values()) {
                    if (part != MASTER) {
                        BlockPos section = offset(root, facing, part);
                        // Only clear sections that still hold this keg's exact state.
                        if (level.getBlockState(section) == state.setValue(PART, part)) {
                            level.setBlock(section, Blocks.AIR.defaultBlockState(), 3);
                        }
                    }
                }
            }
        }
        super.affectNeighborsAfterRemoval(state, level, pos, moved);
    }

}
