/*
 * Sends a large keg's status on the server for whichever keg block is looked at. It finds the
 * controller position and packs the controller entity's state with KegTimerProvider.pack.
 */
package net.cymefen.alcocraft.fabric.jade;

import net.cymefen.alcocraft.fabric.AlcoCraftFabric;
import net.cymefen.alcocraft.fabric.SuperKegBlock;
import net.cymefen.alcocraft.fabric.SuperKegBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.StreamServerDataProvider;

/**
 * Sends the large keg's status, read from its controller block entity, for
 * any block of the keg.
 */
public final class LargeKegTimerProvider implements StreamServerDataProvider<BlockAccessor, Integer> {
    public static final LargeKegTimerProvider INSTANCE = new LargeKegTimerProvider();
    private static final Identifier ID = AlcoCraftFabric.id("large_keg_timer");

    @Override
    public Identifier getUid() {
        return ID;
    }

    @Override
    public Integer streamData(BlockAccessor accessor) {
        // Checks the block state rather than the block entity, so any block of the keg qualifies.
        if (!(accessor.getBlockState().getBlock() instanceof SuperKegBlock)) return null;
        BlockPos master = SuperKegBlock.controllerPos(accessor.getPosition(), accessor.getBlockState());
        // Sends nothing when no SuperKegBlockEntity sits at the controller position.
        return accessor.getLevel().getBlockEntity(master) instanceof SuperKegBlockEntity keg
                ? KegTimerProvider.pack(keg) : null;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, Integer> streamCodec() {
        return ByteBufCodecs.VAR_INT.cast();
    }
}
