/*
 * A block item that places whatever block it is given but reports a fixed hop-seeds translation
 * key instead of the block's own.
 */
package net.cymefen.alcocraft.neoforge;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class HopSeedsItem extends BlockItem {
    public HopSeedsItem(final Block block, final Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public String getDescriptionId() {
        return "item.alcocraft.hop_seeds";
    }
}
