/*
 * Client side of the keg readout. It decodes the KegJadeStatus int and shows either the finished
 * drink and its servings or the remaining brew time. renderStatus is shared with the Super Keg
 * tooltip.
 */
package net.cymefen.alcocraft.neoforge.jade;

import java.util.Locale;
import java.util.Optional;

import net.cymefen.alcocraft.neoforge.AlcoCraftNeoForge;
import net.cymefen.alcocraft.neoforge.BrewingRecipes;
import net.cymefen.alcocraft.neoforge.SuperKegBlock;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/** Shows a keg's finished drink and servings, or its remaining brew time. */
public final class KegTimerTooltip implements IBlockComponentProvider {
    public static final KegTimerTooltip INSTANCE = new KegTimerTooltip();
    private static final Identifier ID = AlcoCraftNeoForge.id("keg_timer");

    @Override
    public Identifier getUid() {
        return ID;
    }

    @Override
    public void appendTooltip(final ITooltip tooltip, final BlockAccessor accessor, final IPluginConfig config) {
        // Super Kegs are skipped here because LargeKegTimerTooltip renders them.
        if (accessor.getBlockState().getBlock() instanceof SuperKegBlock) return;
        Optional<Integer> sent = KegTimerProvider.INSTANCE.decodeFromData(accessor);
        sent.ifPresent(packed -> renderStatus(tooltip, packed));
    }

    public static void renderStatus(final ITooltip tooltip, final int data) {
        int servings = KegJadeStatus.servings(data);
        int drinkIndex = KegJadeStatus.drinkIndex(data);
        // The drink index is 1-based, with 0 meaning none, so an index outside 1..ALL.length falls
        // through to the timer branch.
        if (servings > 0 && drinkIndex > 0 && drinkIndex <= BrewingRecipes.ALL.length) {
            String drinkName = BrewingRecipes.ALL[drinkIndex - 1].name();
            tooltip.add(Component.translatable("keg.alcocraft.contents",
                    Component.translatable("drink.alcocraft." + drinkName)));
            // Index 14 uses the servings key, and every other drink uses the mugs remaining key.
            tooltip.add(Component.translatable(drinkIndex == 14
                            ? "keg.alcocraft.servings" : "keg.alcocraft.mugs_remaining",
                    servings, KegJadeStatus.capacity(data)));
            return;
        }
        int seconds = KegJadeStatus.secondsRemaining(data);
        if (seconds > 0) {
            // Locale.ROOT keeps the digit format fixed across locales. For example, 70 seconds
            // shows as 1:10.
            tooltip.add(Component.translatable("keg.alcocraft.time_remaining",
                    String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)));
        } else if (servings == 0) {
            tooltip.add(Component.translatable("keg.alcocraft.servings", 0,
                    KegJadeStatus.capacity(data)));
        }
    }
}
