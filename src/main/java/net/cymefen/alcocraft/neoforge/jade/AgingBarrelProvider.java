/*
 * Runs on the server side of Jade. It reads an aging barrel's recipe, aging ticks and servings and
 * packs them into one long, which AgingBarrelTooltip unpacks with the same shifts and masks.
 */
package net.cymefen.alcocraft.neoforge.jade;

import net.cymefen.alcocraft.neoforge.AgingBarrelBlockEntity;
import net.cymefen.alcocraft.neoforge.AgingRecipes;
import net.cymefen.alcocraft.neoforge.AlcoCraftNeoForge;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.StreamServerDataProvider;

/** Streams the barrel's aging state to the client as one packed long. */
public final class AgingBarrelProvider implements StreamServerDataProvider<BlockAccessor, Long> {
    public static final AgingBarrelProvider INSTANCE = new AgingBarrelProvider();

    @Override
    public Identifier getUid() {
        return AlcoCraftNeoForge.id("aging_barrel");
    }

    @Override
    public Long streamData(final BlockAccessor accessor) {
        // Returns null for any other block entity. A barrel with no recipe or no servings sends 0
        // instead.
        if (!(accessor.getBlockEntity() instanceof AgingBarrelBlockEntity barrel)) return null;
        AgingRecipes.Recipe recipe = barrel.recipe();
        if (recipe == null || barrel.servings() == 0) return 0L;

        int contents = Item.getId(recipe.serving(false).getItem());
        // Layout is servings in bits 0–2, ticks in bits 3–21 and the item id from bit 22 up,
        // matching the tooltip's masks. For example, id 5 with 100 ticks and 3 servings gives
        // 20971520 + 800 + 3 = 20972323.
        return (long) contents << 22 | (long) barrel.ticks() << 3 | barrel.servings();
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, Long> streamCodec() {
        return ByteBufCodecs.VAR_LONG.cast();
    }
}
