/* Stand-in for Minecraft 1.20.1's BlockItem: the item that places its block. */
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

    /** getBlock */
    public Block m_40614_() { return block; }

    /** getDescriptionId: the block's. */
    @Override public String m_5524_() { return block.m_7705_(); }

    @Override public InteractionResult m_6225_(UseOnContext context) { return m_40576_(new BlockPlaceContext(context)); }

    /** place: puts the block where the context says, if it can stand there, and uses up one item. */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(context);
        if (state == null || !state.m_60710_(context.m_43725_(), context.m_8083_())) return InteractionResult.FAIL;
        context.m_43725_().m_7731_(context.m_8083_(), state, 11);
        ItemStack stack = context.m_43722_();
        block.m_6402_(context.m_43725_(), context.m_8083_(), state, context.m_43723_(), stack);
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(context.m_43725_().f_46443_);
    }
}
