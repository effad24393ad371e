/*
 * Decides what using a mug item on a block does, checked in this order: barrel use, keg filling,
 * placement, or the item's ordinary use.
 */
package net.cymefen.alcocraft.fabric;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class MugPlacementItem extends BlockItem {
    public MugPlacementItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        // Without a player the use passes and nothing acts.
        if (player == null) return InteractionResult.PASS;
        // Sneaking skips the barrel, so a mug can be placed on top of it.
        if (!player.isShiftKeyDown() && context.getLevel().getBlockState(context.getClickedPos()).getBlock() instanceof AgingBarrelBlock barrel) {
            return barrel.interact(context.getLevel(), context.getClickedPos(), player, context.getHand(), context.getItemInHand());
        }
        // Only empty vessels go to the keg, and this applies whether or not the player sneaks.
        if (context.getLevel().getBlockState(context.getClickedPos()).getBlock() instanceof KegBlock kegBlock
                && (context.getItemInHand().is(AlcoCraftFabric.EMPTY_MUG)
                || context.getItemInHand().is(AlcoCraftFabric.EMPTY_WHISKEY_GLASS))) {
            return kegBlock.interactHeld(context.getLevel(), context.getClickedPos(), player, context.getHand(), context.getItemInHand());
        }
        if (player.isShiftKeyDown()) {
            return this.place(new BlockPlaceContext(context));
        }
        // Otherwise the use falls through to the item's ordinary use with the same hand.
        return super.use(context.getLevel(), player, context.getHand());
    }
}
