/*
 * Builds the client tooltip for an aging barrel from the three keys that AgingBarrelProvider
 * writes. appendTooltip reads the drink, servings and ticks, and resolves the drink through
 * AgingRecipes.find. render then adds either one empty line or three lines: the contents, the
 * servings out of AgingRecipes.CAPACITY, and the progress line from AgingRecipes.progress.
 */
package net.cymefen.alcocraft.forge.jade;

import net.cymefen.alcocraft.forge.AgingRecipes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public final class AgingBarrelTooltip implements IBlockComponentProvider {
    public static final AgingBarrelTooltip INSTANCE = new AgingBarrelTooltip();

    @Override
    public ResourceLocation getUid() {
        return AgingBarrelProvider.INSTANCE.getUid();
    }

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig cfg) {
        CompoundTag data = accessor.getServerData();
        if (data == null) {
            return;
        }

        AgingRecipes.Recipe recipe = AgingRecipes.find(data.m_128461_("alcocraft_aging_drink"));
        int servings = data.m_128451_("alcocraft_aging_servings");
        int ticks = data.m_128451_("alcocraft_aging_ticks");
        render(tooltip, recipe, servings, ticks);
    }

    private static void render(ITooltip tooltip, AgingRecipes.Recipe recipe, int servings, int ticks) {
        // This line is shown whenever the stored drink matches no recipe or no servings remain.
        if (recipe == null || servings == 0) {
            tooltip.add(Component.m_237115_("aging.alcocraft.empty"));
            return;
        }

        tooltip.add(Component.m_237110_(
                "keg.alcocraft.contents",
                recipe.serving(ticks >= recipe.duration()).m_41786_()));
        tooltip.add(Component.m_237110_("keg.alcocraft.servings", servings, AgingRecipes.CAPACITY));
        tooltip.add(AgingRecipes.progress(recipe, servings, ticks));
    }

}
