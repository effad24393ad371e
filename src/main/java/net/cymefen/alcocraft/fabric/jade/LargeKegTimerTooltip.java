/*
 * Draws a large keg's status on the client by passing the int sent by LargeKegTimerProvider to
 * KegTimerTooltip.renderStatus.
 */
package net.cymefen.alcocraft.fabric.jade;

import java.util.Optional;

import net.cymefen.alcocraft.fabric.AlcoCraftFabric;
import net.minecraft.resources.Identifier;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/** Shows the large keg's status sent by {@link LargeKegTimerProvider}. */
public final class LargeKegTimerTooltip implements IBlockComponentProvider {
    public static final LargeKegTimerTooltip INSTANCE = new LargeKegTimerTooltip();
    /**
     * Same identifier as LargeKegTimerProvider's uid.
     */
    private static final Identifier ID = AlcoCraftFabric.id("large_keg_timer");

    @Override
    public Identifier getUid() {
        return ID;
    }

    @Override
    public int getDefaultPriority() {
        return ContainerJadeTooltip.PRIORITY;
    }

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        Optional<Integer> data = LargeKegTimerProvider.INSTANCE.decodeFromData(accessor);
        // With no data, as when the controller entity is missing, no rows are added.
        data.ifPresent(state -> KegTimerTooltip.renderStatus(tooltip, accessor, config, state));
    }
}
