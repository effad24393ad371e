/*
 * Fills Jade server data for a small keg with the remaining brew seconds, the finished drink index
 * and the remaining servings, which are the keys that KegTimerTooltip.renderStatus reads.
 */
package net.cymefen.alcocraft.forge.jade;

import net.cymefen.alcocraft.forge.AlcoCraftPort;
import net.cymefen.alcocraft.forge.KegBlockEntity;
import net.cymefen.alcocraft.forge.SuperKegBlockEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IServerDataProvider;

public final class KegTimerProvider implements IServerDataProvider<BlockAccessor> {
    public static final KegTimerProvider INSTANCE = new KegTimerProvider();
    private static final ResourceLocation UID = AlcoCraftPort.id("keg_timer");

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public void appendServerData(CompoundTag data, BlockAccessor accessor) {
        // Large kegs are left to LargeKegTimerProvider, which also writes their capacity.
        if (!(accessor.getBlockEntity() instanceof KegBlockEntity keg) || keg instanceof SuperKegBlockEntity) {
            return;
        }

        int elapsed = keg.elapsedBrewTicks();
        // Remaining brew time in whole seconds, rounded up
        data.m_128405_("alcocraft_seconds", elapsed <= 0 ? 0 : (Math.max(0, KegBlockEntity.BREW_TIME - elapsed)
                + 19) / 20);
        data.m_128405_("alcocraft_drink", keg.finishedDrinkIndex());
        data.m_128405_("alcocraft_mugs", keg.remainingServings());
    }
}
