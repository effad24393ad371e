/*
 * Adds drink effect rows for mug blocks on the client. It reads only the block's item and needs no
 * server data.
 */
package net.cymefen.alcocraft.fabric.jade;

import net.cymefen.alcocraft.fabric.AlcoCraftFabric;
import net.cymefen.alcocraft.fabric.DrinkItem;
import net.minecraft.resources.Identifier;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/**
 * Shows the drink effects of mug blocks whose item is a DrinkItem.
 */
final class MugTooltip implements IBlockComponentProvider {
    static final MugTooltip INSTANCE = new MugTooltip();
    private static final Identifier UID = AlcoCraftFabric.id("mug");

    @Override
    public Identifier getUid() {
        return UID;
    }

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        // Blocks whose item is not a DrinkItem get no rows.
        if (accessor.getBlock().asItem() instanceof DrinkItem drink) {
            drink.appendDrinkEffects(tooltip::add);
        }
    }
}
