/*
 * Shows a large keg's status by passing its server data to KegTimerTooltip.renderStatus, which
 * uses the alcocraft_capacity value that only LargeKegTimerProvider writes. Nothing is added when
 * the server data is null.
 */
package net.cymefen.alcocraft.forge.jade;

import net.cymefen.alcocraft.forge.AlcoCraftPort;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public final class LargeKegTimerTooltip implements IBlockComponentProvider {
    public static final LargeKegTimerTooltip INSTANCE = new LargeKegTimerTooltip();
    private static final ResourceLocation UID = AlcoCraftPort.id("large_keg_timer");

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public void appendTooltip(ITooltip tip, BlockAccessor acc, IPluginConfig config) {
        if (acc.getServerData() != null) {
            KegTimerTooltip.renderStatus(tip, acc.getServerData());
        }
    }
}
