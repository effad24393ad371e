/*
 * Block item for the hop vine that returns the fixed key item.alcocraft.hop_seeds from m_5524_
 * instead of the inherited value.
 */
package net.cymefen.alcocraft.forge;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class HopSeedsItem extends BlockItem {
    public HopSeedsItem(Block block, Item.Properties properties) { super(block, properties); }

    @Override public String m_5524_() { return "item.alcocraft.hop_seeds"; }
}
