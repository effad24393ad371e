package net.cymefen.alcocraft.forge;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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

/**
 * 2x2x2 multiblock keg.
 *
 * <p>Behaves like {@link KegBlock} but with a 2x2x2 footprint. Only the
 * corner block with {@link SuperKegPart#B000} carries a
 * {@link KegBlockEntity}; the other seven parts are passive {@link #PART}
 * markers.</p>
 *
 * <h2>Placement</h2>
 * {@code getStateForPlacement} verifies all 8 target cells are replaceable
 * before allowing placement. {@code setPlacedBy} then fills in the 7
 * non-controller cells. Breaking any child block tears down the entire
 * structure via {@code onRemove}.
 */
public final class SuperKegBlock extends KegBlock {

    public static final EnumProperty<SuperKegPart> PART =
        EnumProperty.m_61587_("part", SuperKegPart.class);

    public SuperKegBlock(BlockBehaviour.Properties props) {
        super(props);
        m_49959_(m_49966_().m_61124_(PART, SuperKegPart.B000));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, PART);
    }

    /** World-space cell for {@code p}, given the controller position and facing. */
    private static BlockPos offset(BlockPos root, Direction facing, SuperKegPart p) {
        // x runs sideways from facing, y runs up, and z runs against facing. controllerPos must
        // undo exactly these steps, so change both together.
        return root.m_5484_(facing.m_122427_(), p.x).m_6630_(p.y).m_5484_(facing.m_122424_(), p.z);
    }

    /**
     * Recover the B000 (controller) position from any cell of the structure.
     *
     * @param pos     a cell of the structure
     * @param state   state at {@code pos}
     * @return        the position holding the controlling {@link SuperKegBlockEntity}
     */
    public static BlockPos controllerPos(BlockPos pos, BlockState state) {
        // Every cell stores its own PART and FACING, which is all that is needed to walk back to
        // B000.
        SuperKegPart p = state.m_61143_(PART);
        return pos.m_5484_(state.m_61143_(FACING).m_122428_(), p.x)
            .m_6625_(p.y)
            .m_5484_(state.m_61143_(FACING), p.z);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockState result = m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
        // All 8 cells, B000 included, must lie inside the build height and accept replacement.
        // Otherwise null refuses placement and nothing is changed.
        for (SuperKegPart p : SuperKegPart.values()) {
            BlockPos cell = offset(ctx.m_8083_(), result.m_61143_(FACING), p);
            if (ctx.m_43725_().m_151570_(cell) || !ctx.m_43725_().m_8055_(cell).m_60629_(ctx)) {
                return null;
            }
        }
        // PART stays at its default, B000, so the placed block is the controller.
        return result;
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state,
                        @Nullable LivingEntity placer, ItemStack item) {
        super.m_6402_(world, pos, state, placer, item);
        // Only the server fills in the cells. The client receives them as block updates.
        if (world.f_46443_) return;
        for (SuperKegPart p : SuperKegPart.values()) {
            // B000 is pos itself and was already placed.
            if (p == SuperKegPart.B000) continue;
            // Children copy FACING from the controller, so controllerPos resolves them back to
            // pos.
            world.m_7731_(offset(pos, state.m_61143_(FACING), p),
                state.m_61124_(PART, p), 3);
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Only B000 gets a block entity. The seven other cells have none.
        return state.m_61143_(PART) == SuperKegPart.B000 ? new SuperKegBlockEntity(pos, state) : null;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state,
                                                                  BlockEntityType<T> type) {
        // Only the server-side controller cell ticks.
        return !world.f_46443_ && state.m_61143_(PART) == SuperKegPart.B000
            ? m_152132_(type, AlcoCraftPort.SUPER_KEG_TYPE.get(), KegBlockEntity::tick)
            : null;
    }

    /**
     * Resolve the {@link KegBlockEntity} for {@code pos}. For any cell of the
     * structure, returns the controller's {@link SuperKegBlockEntity}.
     * Override of {@link KegBlock#kegAt(Level, BlockPos)}.
     */
    @Override
    protected KegBlockEntity kegAt(Level world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        // Returns null for a cell that is no longer this block, or when the controller has no
        // SuperKegBlockEntity.
        if (!state.m_60713_(this)) return null;
        BlockPos root = controllerPos(pos, state);
        return world.m_7702_(root) instanceof SuperKegBlockEntity keg ? keg : null;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState next, boolean moved) {
        // A replacement by this same block is just a state change and must not tear the structure
        // down.
        if (!next.m_60713_(this)) {
            BlockPos root = controllerPos(pos, state);
            Direction face = state.m_61143_(FACING);
            // Removing a child breaks the controller, and the controller branch below then clears
            // the remaining children.
            if (!root.equals(pos)) {
                if (level.m_8055_(root).m_60713_(this)) {
                    level.m_46961_(root, true);
                }
            } else {
                for (SuperKegPart p : SuperKegPart.values()) {
                    if (p == SuperKegPart.B000) continue;
                    BlockPos part = offset(root, face, p);
                    // Only cells still holding this block are cleared, so blocks that replaced
                    // them are left alone. The m_60713_ checks also stop the cascade from
                    // revisiting cells that are already gone.
                    if (level.m_8055_(part).m_60713_(this)) {
                        level.m_7731_(part, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }
        // The parent handling runs after the structure is torn down.
        super.m_6810_(state, level, pos, next, moved);
    }
}
