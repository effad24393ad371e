/*
 * Renders keg status lines from Jade server data for small kegs, and, through renderStatus, for
 * large kegs too. A finished drink with servings left takes priority and shows its name and count.
 * Otherwise a positive remaining time is shown as minutes and seconds, and nothing is shown when
 * neither case applies.
 */
package net.cymefen.alcocraft.forge.jade;

import java.util.Locale;

import net.cymefen.alcocraft.forge.AlcoCraftPort;
import net.cymefen.alcocraft.forge.BrewingRecipes;
import net.cymefen.alcocraft.forge.SuperKegBlock;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public final class KegTimerTooltip implements IBlockComponentProvider {
    public static final KegTimerTooltip INSTANCE = new KegTimerTooltip();
    private static final ResourceLocation UID = AlcoCraftPort.id("keg_timer");

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig cfg) {
        // Large keg blocks are left to LargeKegTimerTooltip.
        if (accessor.getBlockState().m_60734_() instanceof SuperKegBlock) {
            return;
        }
        CompoundTag data = accessor.getServerData();
        if (data == null) {
            return;
        }
        renderStatus(tooltip, data);
    }

    public static void renderStatus(ITooltip tooltip, CompoundTag data) {
        int mugs = data.m_128451_("alcocraft_mugs");
        int drink = data.m_128451_("alcocraft_drink");
        // The drink value is a 1-based index into BrewingRecipes.ALL, so 0 means no finished drink
        // and 1 selects ALL[0].
        if (mugs > 0 && drink > 0 && drink <= BrewingRecipes.ALL.length) {
            tooltip.add(Component.m_237110_(
                    "keg.alcocraft.contents",
                    Component.m_237115_("drink.alcocraft." + BrewingRecipes.ALL[drink - 1].name())));
            // Drink 14 is counted in servings rather than mugs
            tooltip.add(Component.m_237110_(drink == 14
                    ? "keg.alcocraft.servings"
                    : "keg.alcocraft.mugs_remaining",
                    mugs, Math.max(4, data.m_128451_("alcocraft_capacity"))));
            return;
        }

        int seconds = data.m_128451_("alcocraft_seconds");
        if (seconds > 0) {
            tooltip.add(Component.m_237110_("keg.alcocraft.time_remaining",
                    String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)));
        }
    }
}
