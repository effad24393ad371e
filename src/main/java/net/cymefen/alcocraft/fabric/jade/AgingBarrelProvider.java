/*
 * Packs an aging barrel's state on the server into one long that Jade sends to the client, where
 * AgingBarrelTooltip unpacks it with matching shifts and masks. It returns null when the looked-at
 * block entity is not an aging barrel, so nothing is sent, and returns 0 when the barrel has no
 * recipe or no servings. The value is written as a VAR_LONG.
 */
package net.cymefen.alcocraft.fabric.jade;

import net.cymefen.alcocraft.fabric.AgingBarrelBlockEntity;
import net.cymefen.alcocraft.fabric.AgingRecipes;
import net.cymefen.alcocraft.fabric.AlcoCraftFabric;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.StreamServerDataProvider;

public final class AgingBarrelProvider implements StreamServerDataProvider<BlockAccessor, Long> {
    public static final AgingBarrelProvider INSTANCE = new AgingBarrelProvider();

    @Override
    public Identifier getUid() {
        return AlcoCraftFabric.id("aging_barrel");
    }

    @Override
    public Long streamData(BlockAccessor accessor) {
        if (!(accessor.getBlockEntity() instanceof AgingBarrelBlockEntity barrel)) {
            return null;
        }

        AgingRecipes.Recipe recipe = barrel.recipe();
        // Returning 0 rather than null still sends data: it decodes to zero vessels, so the
        // tooltip draws its empty-barrel rows.
        if (recipe == null || barrel.servings() == 0) {
            return 0L;
        }

        // One long keeps the extension cheap, LSB first:
        // servings:3 ticks:19 item:32 liquid:10
        int itemId = Item.getId(recipe.serving(false).getItem());
        // Example: liquid 3, item id 5, ticks 100 and servings 2 give (3 << 54) | (5 << 22) | 800
        // | 2, which is (3 << 54) + 20971520 + 802.
        return ((long) barrel.liquidServings() << 54)
                | ((long) itemId << 22)
                | ((long) barrel.ticks() << 3)
                | barrel.servings();
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, Long> streamCodec() {
        return ByteBufCodecs.VAR_LONG.cast();
    }
}
