/*
 * Places a drink vessel as a block with a horizontal FACING, picks its outline from the drink
 * name, and turns it back into an item when used. The drink string given to the constructor drives
 * both paths: m_5940_ chooses GLASS_SHAPE or SHAPE from it, and pickUp maps it to
 * EMPTY_WHISKEY_GLASS, EMPTY_MUG or a BEERS entry before replacing the block with Blocks.f_50016_.
 */
package net.cymefen.alcocraft.forge;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class MugBlock extends Block {
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.f_54117_;
    private static final VoxelShape SHAPE = Block.m_49796_(4.5, 0, 4.5, 11.5, 7, 11.5);
    /**
     * Three stacked boxes that meet at heights 1.72 and 2.94, each wider than the one below it:
     * 6.15 to 9.85, then 5.95 to 10.05, then 5.75 to 10.25.
     */
    private static final VoxelShape GLASS_SHAPE = Shapes.m_83124_(
        Block.m_49796_(6.15, 0, 6.15, 9.85, 1.72, 9.85),
        Block.m_49796_(5.95, 1.72, 5.95, 10.05, 2.94, 10.05),
        Block.m_49796_(5.75, 2.94, 5.75, 10.25, 4.55, 10.25)
    );

    /**
     * Only ever compared with fixed strings, so the exact spelling passed in decides both the
     * shape and the item returned.
     */
    private final String drink;

    public MugBlock(String drink, BlockBehaviour.Properties props) {
        super(props);
        this.drink = drink;
        // noinspection ConstantConditions
        m_49959_(m_49966_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING has to be registered here, or the constructor and m_5573_ could not set it on a
        // state.
        builder.m_61104_(FACING);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // noinspection ConstantConditions
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // For example, "empty_whiskey_glass" and any name ending in "whiskey" get GLASS_SHAPE,
        // while "empty" gets SHAPE. FACING is never read, so every state has the same outline.
        return drink.endsWith("whiskey") || drink.equals("empty_whiskey_glass")
            ? GLASS_SHAPE
            : SHAPE;
    }

    private InteractionResult pickUp(Level level, BlockPos pos, Player player) {
        // The world changes only when level.f_46443_ is false. Otherwise the call just returns a
        // result.
        if (!level.f_46443_) {
            // Any drink other than the two empty names is looked up in BEERS under the same
            // string.
            Item item = drink.equals("empty_whiskey_glass")
                ? AlcoCraftPort.EMPTY_WHISKEY_GLASS.get()
                : (drink.equals("empty")
                ? AlcoCraftPort.EMPTY_MUG.get()
                : AlcoCraftPort.BEERS.get(drink).get());
            // The item is handed out only if the block at pos was actually replaced. If m_7731_
            // returns false, nothing is given and PASS is returned.
            if (level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3)) {
                // If the inventory call does not take the stack, a new stack is passed to m_36176_
                // instead.
                if (!player.m_150109_().m_36054_(new ItemStack(item))) {
                    player.m_36176_(new ItemStack(item), false);
                }
            } else {
                return InteractionResult.PASS;
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Every use goes straight to pickUp, whatever the hand or hit; state and hand are never
        // read.
        return pickUp(level, pos, player);
    }
}
