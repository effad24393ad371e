/*
 * A keg that fills a 2x2x2 cube of eight blocks, each storing its corner in PART alongside FACING.
 * The master corner B000 is the clicked block and is the only part with a block entity and a
 * server ticker. setPlacedBy adds the other seven parts at offsets rotated by facing. offset and
 * origin are exact inverses, so kegAt can reach the single shared SuperKegBlockEntity from any
 * part. Removing the master clears the other parts to air. Removing any other part destroys the
 * master with drops, which then clears the rest.
 */
package net.cymefen.alcocraft.neoforge;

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

import org.jetbrains.annotations.Nullable;

public final class SuperKegBlock extends KegBlock {
    public static final EnumProperty<SuperKegPart> PART = EnumProperty.create("part", SuperKegPart.class);
    private static final SuperKegPart MASTER = SuperKegPart.B000;

    public SuperKegBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is the master, so the block placed at the clicked position is B000.
        registerDefaultState(defaultBlockState().setValue(PART, MASTER));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The state holds exactly FACING and PART, and every part stores both.
        builder.add(FACING, PART);
    }

    /**
     * x steps toward the facing's clockwise side, y steps up and z steps away from the front.
     * Facing north, B101 lands one block east and one block south of the origin.
     */
    private static BlockPos offset(BlockPos origin, Direction facing, SuperKegPart p) {
        return origin.relative(facing.getClockWise(), p.x)
                .above(p.y)
                .relative(facing.getOpposite(), p.z);
    }

    /**
     * Public access to origin for code outside this class.
     */
    public static BlockPos controllerPos(BlockPos pos, BlockState state) {
        return origin(pos, state);
    }

    /**
     * Undoes offset using the part's own corner values, so every part of one keg maps back to the
     * same master position.
     */
    private static BlockPos origin(BlockPos pos, BlockState state) {
        SuperKegPart p = state.getValue(PART);
        return pos.relative(state.getValue(FACING).getClockWise().getOpposite(), p.x)
                .below(p.y)
                .relative(state.getValue(FACING), p.z);
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // The keg faces the player, opposite to the direction the player is looking horizontally.
        BlockState state = defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
        Direction direction = state.getValue(FACING);
        // Placement is refused unless all eight target positions, including the clicked one, are
        // inside the build height and replaceable.
        for (SuperKegPart p : SuperKegPart.values()) {
            // The loop includes B000, so the clicked position itself is also checked.
            BlockPos section = offset(ctx.getClickedPos(), direction, p);
            if (ctx.getLevel().isOutsideBuildHeight(section)
                    || !ctx.getLevel().getBlockState(section).canBeReplaced(ctx)) return null;
        }
        return state;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        // Parts are placed only on the server. Flag 3 notifies neighbours and sends the change to
        // clients.
        if (level.isClientSide()) return;
        Direction facing = state.getValue(FACING);
        for (SuperKegPart p : SuperKegPart.values()) {
            // Each part copies the master's FACING, which origin relies on to find its way back.
            if (p != MASTER) level.setBlock(offset(pos, facing, p), state.setValue(PART, p), 3);
        }
    }

    @Override
    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Only the master gets a block entity, so all keg data lives in one place.
        return state.getValue(PART) == MASTER ? new SuperKegBlockEntity(pos, state) : null;
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticking runs only on the server and only for the master, through the shared
        // KegBlockEntity.tick.
        return !level.isClientSide() && state.getValue(PART) == MASTER
                ? createTickerHelper(type, AlcoCraftNeoForge.SUPER_KEG_TYPE.get(), (lvl, blockPos, blockState, entity) ->
                KegBlockEntity.tick(lvl, blockPos, blockState, entity))
                : null;
    }

    @Override
    protected KegBlockEntity kegAt(Level level, BlockPos pos, BlockState state) {
        BlockPos root = origin(pos, state);
        // Returns null if the computed master position no longer holds a super keg or lacks its
        // block entity.
        if (!level.getBlockState(root).is(AlcoCraftNeoForge.SUPER_KEG.get())) return null;
        return level.getBlockEntity(root) instanceof SuperKegBlockEntity keg ? keg : null;
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {
        // Teardown runs only when this position no longer holds this block, so a state change that
        // keeps the block here triggers nothing.
        if (!level.getBlockState(pos).is(this)) {
            BlockPos root = origin(pos, state);
            Direction facing = state.getValue(FACING);
            if (!root.equals(pos)) {
                // Destroying the master with drops runs this method again at the root, where the
                // else branch clears the remaining parts.
                if (level.getBlockState(root).is(this)) level.destroyBlock(root, true);
            } else {
                for (SuperKegPart p : SuperKegPart.values()) {
                    if (p != MASTER) {
                        BlockPos section = offset(root, facing, p);
                        // Only positions still holding this block are cleared, so unrelated blocks
                        // are never overwritten.
                        if (level.getBlockState(section).is(this)) {
                            level.setBlock(section, Blocks.AIR.defaultBlockState(), 3);
                        }
                    }
                }
            }
        }
        super.affectNeighborsAfterRemoval(state, level, pos, movedByPiston);
    }
}
