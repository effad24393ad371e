/*
 * A small placeable drink block whose contents are set by a drink string given at construction.
 * Placement turns it to face the placer. getShape reads the string to pick a narrow stepped glass
 * outline for whiskey drinks or a wider mug box for the rest. An empty-handed use goes to pickUp,
 * which removes the block on the server and gives the matching item, reading the same string to
 * choose it.
 */
package net.cymefen.alcocraft.neoforge;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Prediction;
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
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    /**
     * Box units are sixteenths of a block: 4.5 to 11.5 gives a 7 by 7 footprint centred on the
     * block, 7 high.
     */
    private static final VoxelShape SHAPE = Block.box(4.5, 0, 4.5, 11.5, 7, 11.5);
    /**
     * Three stacked boxes, each centred, that widen upward: 3.7 wide up to height 1.72, 4.1 wide
     * up to 2.94, and 4.5 wide up to 4.55.
     */
    private static final VoxelShape GLASS_SHAPE = Shapes.or(
        Block.box(6.15, 0, 6.15, 9.85, 1.72, 9.85),
        Block.box(5.95, 1.72, 5.95, 10.05, 2.94, 10.05),
        Block.box(5.75, 2.94, 5.75, 10.25, 4.55, 10.25)
    );

    /**
     * Fixed for each block instance, and read by both getShape and pickUp, so the two must agree
     * on the names they expect.
     */
    private final String drink;

    public MugBlock(String drink, BlockBehaviour.Properties props) {
        super(props);
        this.drink = drink;
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be registered here, because the constructor and getStateForPlacement both
        // set it on states built from this definition.
        builder.add(FACING);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The mug faces back toward the placer: a player looking north places it facing south.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // For example "empty_whiskey_glass" fails endsWith but matches equals, so it also gets
        // GLASS_SHAPE, while "empty" or a beer name gets SHAPE.
        return drink.endsWith("whiskey") || drink.equals("empty_whiskey_glass")
            ? GLASS_SHAPE
            : SHAPE;
    }

    private InteractionResult pickUp(Level level, BlockPos pos, Player player) {
        if (!level.isClientSide()) {
            // Any name other than the two empty ones is looked up in BEERS and its get() called,
            // so such a drink is expected to be a key there.
            Item item = drink.equals("empty_whiskey_glass")
                ? AlcoCraftNeoForge.EMPTY_WHISKEY_GLASS.get()
                : (drink.equals("empty")
                ? AlcoCraftNeoForge.EMPTY_MUG.get()
                : AlcoCraftNeoForge.BEERS.get(drink).get());
            // The block is removed before the item is given, so if setBlock reports no change the
            // player gets nothing and PASS is returned.
            if (level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3)) {
                // A stack that doesn't fit the inventory is dropped instead, so it is never lost.
                if (!player.getInventory().add(new ItemStack(item))) {
                    player.drop(new ItemStack(item), false, Prediction.SERVER_ONLY);
                }
            } else {
                return InteractionResult.PASS;
            }
        }
        // On the client nothing changes and SUCCESS is returned whatever the server then does.
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return pickUp(level, pos, player);
    }
}
