/*
 * Server side of the Super Keg readout. From any part of the structure it finds the controller
 * position, reads that block entity's brew state and packs it with KegJadeStatus in the same
 * layout as a normal keg.
 */
package net.cymefen.alcocraft.neoforge.jade;

import net.cymefen.alcocraft.neoforge.AlcoCraftNeoForge;
import net.cymefen.alcocraft.neoforge.SuperKegBlock;
import net.cymefen.alcocraft.neoforge.SuperKegBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.StreamServerDataProvider;

/** Streams the assembled Super Keg's brew timer from the controller entity. */
public final class LargeKegTimerProvider implements StreamServerDataProvider<BlockAccessor, Integer> {
    public static final LargeKegTimerProvider INSTANCE = new LargeKegTimerProvider();
    private static final Identifier ID = AlcoCraftNeoForge.id("large_keg_timer");

    @Override
    public Identifier getUid() {
        return ID;
    }

    @Override
    public Integer streamData(final BlockAccessor accessor) {
        if (!(accessor.getBlock() instanceof SuperKegBlock)) return null;
        // Resolves the controller here as well, so the data comes from the controller even when
        // the accessor points at another part.
        BlockPos master = SuperKegBlock.controllerPos(accessor.getPosition(),
                accessor.getBlockState());
        // Returns null when no SuperKegBlockEntity sits at the controller position.
        if (!(accessor.getLevel().getBlockEntity(master) instanceof SuperKegBlockEntity keg)) {
            return null;
        }
        int elapsed = keg.elapsedBrewTicks();
        // Uses the same rounding as the normal keg: remaining ticks are rounded up to whole
        // seconds, and the result is 0 when elapsed is 0 or less.
        int seconds = elapsed <= 0 ? 0 : (Math.max(0, keg.brewingDuration() - elapsed) + 19) / 20;
        return KegJadeStatus.pack(seconds, keg.finishedDrinkIndex(), keg.remainingServings(),
                keg.maximumServings());
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, Integer> streamCodec() {
        return ByteBufCodecs.VAR_INT.cast();
    }
}
