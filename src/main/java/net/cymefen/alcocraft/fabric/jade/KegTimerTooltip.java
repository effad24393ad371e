/*
 * Shows a plain keg's status on the client from the int sent by KegTimerProvider. renderStatus
 * unpacks the fields and builds rows for the contents, time remaining, servings and, for a
 * finished drink, its effects. It then hands the rows to ContainerJadeTooltip.append.
 * LargeKegTimerTooltip calls renderStatus too, so both keg kinds share one layout.
 */
package net.cymefen.alcocraft.fabric.jade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.cymefen.alcocraft.fabric.AlcoCraftFabric;
import net.cymefen.alcocraft.fabric.DrinkTooltip;
import net.cymefen.alcocraft.fabric.KegDrinkProfiles;
import net.cymefen.alcocraft.fabric.SuperKegBlock;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public final class KegTimerTooltip implements IBlockComponentProvider {
    public static final KegTimerTooltip INSTANCE = new KegTimerTooltip();
    private static final Identifier ID = AlcoCraftFabric.id("keg_timer");

    @Override
    public Identifier getUid() {
        return ID;
    }

    @Override
    public int getDefaultPriority() {
        return ContainerJadeTooltip.PRIORITY;
    }

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        // SuperKegBlock is skipped here, so large kegs get their rows only from
        // LargeKegTimerTooltip.
        if (accessor.getBlock() instanceof SuperKegBlock) return;
        KegTimerProvider.INSTANCE.decodeFromData(accessor)
                .ifPresent(data -> renderStatus(tooltip, accessor, config, data));
    }

    static void renderStatus(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config, int data) {
        int seconds = KegJadeStatus.secondsRemaining(data);
        int servings = KegJadeStatus.servings(data);
        int drinkIndex = KegJadeStatus.drinkIndex(data);
        int capacity = KegJadeStatus.capacity(data);
        boolean hasWater = KegJadeStatus.hasWater(data);

        List<Component> lines = new ArrayList<>();
        boolean filled = servings > 0;
        // Contents show the drink when servings remain; otherwise they show water if the water
        // flag is set or the timer is running, and the empty label if not.
        Component contents = filled
                ? KegDrinkProfiles.drinkName(drinkIndex)
                : Component.translatable(hasWater || seconds > 0 ? "block.minecraft.water" : "keg.alcocraft.empty");
        lines.add(DrinkTooltip.contents(contents));
        if (seconds > 0) {
            lines.add(Component.translatable("keg.alcocraft.time_remaining",
                    String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)));
        }
        lines.add(DrinkTooltip.kegServings(servings, capacity, drinkIndex));
        // Effect rows only when the keg holds a finished drink.
        if (filled) {
            DrinkTooltip.appendKegEffects(drinkIndex, lines::add);
        }
        ContainerJadeTooltip.append(tooltip, accessor, config, lines);
    }
}
