/*
 * Client side of the aging barrel readout. It decodes the long sent by AgingBarrelProvider, looks
 * the recipe up again from the item id, and adds contents, servings and progress lines to the Jade
 * tooltip.
 */
package net.cymefen.alcocraft.neoforge.jade;

import net.cymefen.alcocraft.neoforge.AgingRecipes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/** Shows contents, servings and aging progress. */
public final class AgingBarrelTooltip implements IBlockComponentProvider {
    public static final AgingBarrelTooltip INSTANCE = new AgingBarrelTooltip();

    @Override
    public Identifier getUid() {
        // Reuses the provider's uid, so this component and its data provider share one id.
        return AgingBarrelProvider.INSTANCE.getUid();
    }

    @Override
    public void appendTooltip(final ITooltip tooltip, final BlockAccessor accessor, final IPluginConfig config) {
        AgingBarrelProvider.INSTANCE.decodeFromData(accessor).ifPresent(data -> {
            // Undoes the provider's packing: the id is bit 22 and up, servings the low 3 bits,
            // ticks the 19 bits between. For example, 20972323 decodes to id 5, 3 servings and 100
            // ticks.
            var recipe = AgingRecipes.find(Item.byId((int) (data >>> 22)));
            render(tooltip, recipe, (int) (data & 0x7L), (int) (data >>> 3 & 0x7ffffL));
        });
    }

    private static void render(final ITooltip tooltip, final AgingRecipes.Recipe recipe, final int servings,
                               final int ticks) {
        // A zero payload also lands here, since its servings field is 0.
        if (recipe == null || servings == 0) {
            tooltip.add(Component.translatable("aging.alcocraft.empty"));
            return;
        }
        tooltip.add(Component.translatable("keg.alcocraft.contents",
                recipe.serving(ticks >= recipe.duration()).getHoverName()));
        tooltip.add(Component.translatable("keg.alcocraft.servings", servings, AgingRecipes.CAPACITY));
        tooltip.add(AgingRecipes.progress(recipe, servings, ticks));
    }
}
