/*
 * Copies the state of an aging barrel into the Jade server data tag so that AgingBarrelTooltip can
 * show it on the client. It writes the recipe input, the serving count and the elapsed ticks, and
 * it writes nothing when the barrel has no recipe or no servings.
 */
package net.cymefen.alcocraft.forge.jade;

import net.cymefen.alcocraft.forge.AgingBarrelBlockEntity;
import net.cymefen.alcocraft.forge.AgingRecipes;
import net.cymefen.alcocraft.forge.AlcoCraftPort;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IServerDataProvider;

public final class AgingBarrelProvider implements IServerDataProvider<BlockAccessor> {
    public static final AgingBarrelProvider INSTANCE = new AgingBarrelProvider();

    @Override
    public ResourceLocation getUid() {
        // AgingBarrelTooltip reuses this id through INSTANCE, so the provider and the tooltip
        // share one uid.
        return AlcoCraftPort.id("aging_barrel");
    }

    @Override
    public void appendServerData(CompoundTag data, BlockAccessor accessor) {
        if (!(accessor.getBlockEntity() instanceof AgingBarrelBlockEntity barrel)) {
            return;
        }

        AgingRecipes.Recipe recipe = barrel.recipe();
        if (recipe == null || barrel.servings() == 0) {
            return;
        }

        data.m_128359_("alcocraft_aging_drink", recipe.input());
        data.m_128405_("alcocraft_aging_servings", barrel.servings());
        data.m_128405_("alcocraft_aging_ticks", barrel.ticks());
    }
}
