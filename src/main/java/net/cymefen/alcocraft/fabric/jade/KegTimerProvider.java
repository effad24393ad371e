/*
 * Computes a plain keg's status on the server and sends it as a VAR_INT packed by KegJadeStatus.
 * Its static pack method is shared with LargeKegTimerProvider.
 */
package net.cymefen.alcocraft.fabric.jade;

import net.cymefen.alcocraft.fabric.AlcoCraftFabric;
import net.cymefen.alcocraft.fabric.KegBlockEntity;
import net.cymefen.alcocraft.fabric.SuperKegBlockEntity;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.StreamServerDataProvider;

/**
 * Sends a compact server-side fermentation status to Jade, packed by
 * {@link KegJadeStatus}. Remaining brewing time is sent in whole seconds.
 */
public final class KegTimerProvider implements StreamServerDataProvider<BlockAccessor, Integer> {
    public static final KegTimerProvider INSTANCE = new KegTimerProvider();
    /**
     * Same identifier as KegTimerTooltip's uid.
     */
    private static final Identifier ID = AlcoCraftFabric.id("keg_timer");

    @Override
    public Identifier getUid() {
        return ID;
    }

    @Override
    public Integer streamData(BlockAccessor accessor) {
        // SuperKegBlockEntity instances are left to LargeKegTimerProvider.
        if (!(accessor.getBlockEntity() instanceof KegBlockEntity keg) || keg instanceof SuperKegBlockEntity) return null;
        return pack(keg);
    }

    static int pack(KegBlockEntity keg) {
        int elapsed = keg.elapsedBrewTicks();
        // Converts the remaining ticks to seconds, rounding up at 20 ticks per second; duration
        // 1000 and elapsed 970 leave 30 ticks, giving (30 + 19) / 20 = 2. A keg with no elapsed
        // ticks reports 0 seconds.
        int seconds = elapsed <= 0 ? 0 : (Math.max(0, keg.brewingDuration() - elapsed) + 19) / 20;
        return KegJadeStatus.pack(seconds, keg.finishedDrinkIndex(), keg.remainingServings(), keg.displayedCapacity(), keg.hasWater());
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, Integer> streamCodec() {
        return ByteBufCodecs.VAR_INT.cast();
    }
}
