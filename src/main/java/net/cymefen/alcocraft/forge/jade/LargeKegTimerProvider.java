/*
 * Fills Jade server data for a large keg with the same keys as the small keg provider, plus its
 * maximum servings under alcocraft_capacity. It checks the block rather than the block entity and
 * looks up the controller's block entity itself. Because of that, the data comes from the
 * controller whichever part of the keg the accessor points at.
 */
package net.cymefen.alcocraft.forge.jade;

import net.cymefen.alcocraft.forge.AlcoCraftPort;
import net.cymefen.alcocraft.forge.SuperKegBlock;
import net.cymefen.alcocraft.forge.SuperKegBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IServerDataProvider;

public final class LargeKegTimerProvider implements IServerDataProvider<BlockAccessor> {
    public static final LargeKegTimerProvider INSTANCE = new LargeKegTimerProvider();
    private static final ResourceLocation UID = AlcoCraftPort.id("large_keg_timer");

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public void appendServerData(CompoundTag data, BlockAccessor acc) {
        if (!(acc.getBlockState().m_60734_() instanceof SuperKegBlock)) {
            return;
        }
        BlockPos root = SuperKegBlock.controllerPos(acc.getPosition(), acc.getBlockState());
        if (!(acc.getLevel().m_7702_(root) instanceof SuperKegBlockEntity keg)) {
            return;
        }
        int elapsed = keg.elapsedBrewTicks();
        data.m_128405_("alcocraft_seconds", elapsed <= 0 ? 0
                : (Math.max(0, keg.brewingDuration() - elapsed) + 19) / 20);
        data.m_128405_("alcocraft_drink", keg.finishedDrinkIndex());
        data.m_128405_("alcocraft_mugs", keg.remainingServings());
        data.m_128405_("alcocraft_capacity", keg.maximumServings());
    }
}
