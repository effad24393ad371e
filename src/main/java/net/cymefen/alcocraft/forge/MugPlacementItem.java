/*
 * Lets a drink item act on brewing blocks before it places anything. A use on an AgingBarrelBlock,
 * or with an empty vessel on a KegBlock, is handed to that block. Only otherwise is the item
 * placed or used normally.
 */
package net.cymefen.alcocraft.forge;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class MugPlacementItem extends BlockItem {
    public MugPlacementItem(Block block, Item.Properties props) {
        super(block, props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        if (player == null)
            return InteractionResult.PASS;
        // Tested first, and only when m_6144_ is false, so barrel use comes before every branch
        // below.
        if (!player.m_6144_() && context.m_43725_().m_8055_(context.m_8083_()).m_60734_() instanceof AgingBarrelBlock barrel) {
            return barrel.interact(context.m_43725_(), context.m_8083_(), player, context.m_43724_(), context.m_43722_());
        } else if (context.m_43725_().m_8055_(context.m_8083_()).m_60734_() instanceof KegBlock kegBlock &&
            (context.m_43722_().m_150930_(AlcoCraftPort.EMPTY_MUG.get()) || context.m_43722_().m_150930_(AlcoCraftPort.EMPTY_WHISKEY_GLASS.get()))) {
            // This check does not test m_6144_. An empty mug or glass used on a keg reaches the
            // keg even when the next branch would have placed a block.
            return kegBlock.interactHeld(context.m_43725_(), context.m_8083_(), player, context.m_43724_(), context.m_43722_());
        } else if (player.m_6144_()) {
            // The mug block is placed only when m_6144_ is true and neither block branch applied.
            return m_40576_(new BlockPlaceContext(context));
        } else {
            // Otherwise the result of super.m_7203_ is converted with m_19089_.
            return super.m_7203_(context.m_43725_(), player, context.m_43724_()).m_19089_();
        }
    }
}
