/*
 * Sends an aging barrel's list of vintage days on the server for AgingBarrelTooltip to read. It
 * returns null both for other block entities and for an empty list, so the client gets no data and
 * the tooltip falls back to an empty list.
 */
package net.cymefen.alcocraft.fabric.jade;

import java.util.List;

import net.cymefen.alcocraft.fabric.AgingBarrelBlockEntity;
import net.cymefen.alcocraft.fabric.AlcoCraftFabric;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.StreamServerDataProvider;

final class AgingBarrelVintageProvider implements StreamServerDataProvider<BlockAccessor, List<Long>> {
    static final AgingBarrelVintageProvider INSTANCE = new AgingBarrelVintageProvider();

    @Override
    public Identifier getUid() {
        return AlcoCraftFabric.id("aging_barrel_vintages");
    }

    @Override
    public List<Long> streamData(BlockAccessor accessor) {
        if (!(accessor.getBlockEntity() instanceof AgingBarrelBlockEntity barrel)) {
            return null;
        }

        List<Long> days = barrel.vintageDaysForTooltip();
        return days.isEmpty() ? null : days;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, List<Long>> streamCodec() {
        // Each day is written as a VAR_LONG, and the list length is capped at 7 entries.
        return ByteBufCodecs.VAR_LONG.apply(ByteBufCodecs.list(7)).cast();
    }
}
