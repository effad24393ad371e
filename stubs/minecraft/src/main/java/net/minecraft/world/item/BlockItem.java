/* Stand-in for Minecraft's BlockItem: places its block where the player clicks. */
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    @Override public InteractionResult useOn(UseOnContext context) { return place(new BlockPlaceContext(context)); }

    /** Places the block if the spot can be replaced and the placed state survives there. */
    public InteractionResult place(BlockPlaceContext context) {
        if (!context.canPlace()) return InteractionResult.FAIL;
        BlockState state = block.getStateForPlacement(context);
        if (state == null || !state.canSurvive(context.getLevel(), context.getClickedPos())) return InteractionResult.FAIL;
        // Unlike Minecraft, no placement sound, game event or entity-collision check happens here.
        if (!context.getLevel().setBlock(context.getClickedPos(), state, 11)) return InteractionResult.FAIL;
        ItemStack stack = context.getItemInHand();
        block.setPlacedBy(context.getLevel(), context.getClickedPos(), state, context.getPlayer(), stack);
        if (context.getPlayer() == null || !context.getPlayer().getAbilities().instabuild) stack.shrink(1);
        return InteractionResult.SUCCESS;
    }
}
