/*
 * Client side of the Super Keg readout. It decodes the int from LargeKegTimerProvider and hands it
 * to KegTimerTooltip.renderStatus, so both keg sizes share one display.
 */
package net.cymefen.alcocraft.neoforge.jade;

import java.util.Optional;

import net.cymefen.alcocraft.neoforge.AlcoCraftNeoForge;
import net.minecraft.resources.Identifier;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public final class LargeKegTimerTooltip implements IBlockComponentProvider {
    public static final LargeKegTimerTooltip INSTANCE = new LargeKegTimerTooltip();
    /**
     * Uses the same id as LargeKegTimerProvider, pairing this component with its data.
     */
    private static final Identifier ID = AlcoCraftNeoForge.id("large_keg_timer");

    @Override
    public Identifier getUid() {
        return ID;
    }

    @Override
    public void appendTooltip(final ITooltip tooltip, final BlockAccessor accessor, final IPluginConfig config) {
        Optional<Integer> data = LargeKegTimerProvider.INSTANCE.decodeFromData(accessor);
        // Nothing is added when no payload was decoded.
        data.ifPresent(packed -> KegTimerTooltip.renderStatus(tooltip, packed));
    }
}
