/*
 * Builds the aging barrel's Jade rows on the client from the long sent by AgingBarrelProvider. The
 * recipe is found again from the item id packed into that long. The vintage day list from
 * AgingBarrelVintageProvider is read only for recipes that store vessels. The rows are then placed
 * by ContainerJadeTooltip.append, which either inserts them or rebuilds the tooltip.
 */
package net.cymefen.alcocraft.fabric.jade;

import java.util.ArrayList;
import java.util.List;

import net.cymefen.alcocraft.fabric.AgingRecipes;
import net.cymefen.alcocraft.fabric.DrinkTooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public final class AgingBarrelTooltip implements IBlockComponentProvider {
    public static final AgingBarrelTooltip INSTANCE = new AgingBarrelTooltip();

    @Override
    public Identifier getUid() {
        // Reuses the provider's uid, so the server data and this component are keyed by one
        // identifier.
        return AgingBarrelProvider.INSTANCE.getUid();
    }

    @Override
    public int getDefaultPriority() {
        return ContainerJadeTooltip.PRIORITY;
    }

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        AgingBarrelProvider.INSTANCE.decodeFromData(accessor).ifPresent(data -> {
            // The unsigned shift moves the item field to bit 0, and the int cast keeps its 32 bits
            // while dropping the liquid field above them.
            AgingRecipes.Recipe recipe = AgingRecipes.find(Item.byId((int) (data >>> 22)));
            List<Long> vintages = recipe != null && recipe.storesVessels()
                    ? AgingBarrelVintageProvider.INSTANCE.decodeFromData(accessor).orElse(List.of())
                    : List.of();
            // Unpacks servings from the low 3 bits, liquid from bit 54 up, and ticks from the 19
            // bits above servings (mask 0x7FFFF).
            render(tooltip, accessor, config, recipe, (int) (data & 7L), (int) (data >>> 54), (int) ((data >>> 3) & 0x7FFFFL), vintages);
        });
    }

    private static void render(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config, AgingRecipes.Recipe recipe, int vessels, int liquid, int ticks, List<Long> vintages) {
        List<Component> lines = new ArrayList<>();
        if (recipe != null && vessels != 0) {
            // The barrel counts as aged once ticks reach the recipe's duration; with a duration of
            // 2400, ticks of 2400 or more select the aged name and effects.
            boolean aged = ticks >= recipe.duration();
            lines.add(DrinkTooltip.contents(recipe.drinkName(aged)));
            // The progress row shows only while aging has started and has not yet reached the
            // duration.
            if (recipe.agingStarted(vessels, ticks) && ticks < recipe.duration()) {
                lines.add(AgingRecipes.progress(recipe, vessels, ticks));
            }
            appendVintages(lines, vintages);
            // A liquid count of 0 falls back to the serving count the recipe derives from the
            // vessel count.
            int displayedLiquid = liquid > 0 ? liquid : recipe.servingsIn(vessels);
            lines.add(DrinkTooltip.barrelServings(recipe, displayedLiquid));
            DrinkTooltip.appendEffects(recipe.serving(aged).getItem(), lines::add);
            // We have an access to the barrel BE – remove Italian Delight's tooltip
            tooltip.remove(ContainerJadeTooltip.WINE_BARREL);
        } else {
            // This branch covers no recipe found and zero vessels, including the 0 that the
            // provider sends for a barrel without a recipe or servings.
            lines.add(DrinkTooltip.contents(Component.translatable("keg.alcocraft.empty")));
            lines.add(DrinkTooltip.servings(0, AgingRecipes.CAPACITY));
            // Empty barrel – we'll leave the IDelight's tooltip
        }

        ContainerJadeTooltip.append(tooltip, accessor, config, lines);
    }

    private static void appendVintages(List<Component> lines, List<Long> days) {
        // The list's first entry is the current day and each later entry is a vintage day, so
        // fewer than two entries means there is no vintage to show.
        if (days.size() < 2) {
            return;
        }

        long today = days.get(0);
        for (int i = 1; i < days.size(); i++) {
            long day = days.get(i);
            // A vintage day on or after today gives age 0; today 10 and day 7 give age 3.
            long age = day >= today ? 0L : today - day;
            // A negative age can only come from the subtraction overflowing, and it is then shown
            // as Long.MAX_VALUE.
            if (age < 0L) {
                age = Long.MAX_VALUE;
            }

            // Uses the singular key only when the age is exactly 1.
            String key = age == 1L ? "aging.alcocraft.vintage_age_one" : "aging.alcocraft.vintage_age";
            lines.add(Component.translatable("aging.alcocraft.vintage", day)
                    .append(" · ")
                    .append(Component.translatable(key, age)));
        }
    }
}
