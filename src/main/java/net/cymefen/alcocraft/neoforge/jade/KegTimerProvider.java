/*
 * Server side of the normal keg readout. It reads brew progress, finished drink, servings and
 * capacity from a KegBlockEntity and packs them with KegJadeStatus for KegTimerTooltip.
 */
package net.cymefen.alcocraft.neoforge.jade;

import net.cymefen.alcocraft.neoforge.AlcoCraftNeoForge;
import net.cymefen.alcocraft.neoforge.KegBlockEntity;
import net.cymefen.alcocraft.neoforge.SuperKegBlockEntity;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.StreamServerDataProvider;

/** Sends a normal keg's brew timer, finished drink and servings as one packed int. */
public final class KegTimerProvider implements StreamServerDataProvider<BlockAccessor, Integer> {
    public static final KegTimerProvider INSTANCE = new KegTimerProvider();
    private static final Identifier ID = AlcoCraftNeoForge.id("keg_timer");

    @Override
    public Identifier getUid() {
        return ID;
    }

    @Override
    public Integer streamData(final BlockAccessor accessor) {
        // Super kegs are excluded here and left to LargeKegTimerProvider.
        if (!(accessor.getBlockEntity() instanceof KegBlockEntity keg)
                || keg instanceof SuperKegBlockEntity) return null;
        int elapsed = keg.elapsedBrewTicks();
        // An elapsed value of 0 or less means no brew is running and sends 0 seconds. Otherwise
        // the remaining ticks are rounded up to whole seconds at 20 ticks each; for example,
        // duration 2400 and elapsed 1001 give (1399 + 19) / 20 = 70.
        int seconds = elapsed <= 0 ? 0 : (Math.max(0, keg.brewingDuration() - elapsed) + 19) / 20;
        return KegJadeStatus.pack(seconds, keg.finishedDrinkIndex(), keg.remainingServings(),
                keg.maximumServings());
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, Integer> streamCodec() {
        return ByteBufCodecs.VAR_INT.cast();
    }
}
