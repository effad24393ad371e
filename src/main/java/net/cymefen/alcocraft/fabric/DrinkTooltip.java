/*
 * Builds translatable tooltip lines for keg and barrel drinks: a servings count, optionally
 * followed by how many vessels those servings fill, plus effect lines tinted blue. The vessel
 * comes from the keg drink profile or, for barrels, from the recipe's input vessel and its
 * bottling flags. Wine-style drinks list glasses and, once at least two servings remain, bottles
 * as an alternative.
 */
package net.cymefen.alcocraft.fabric;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;

public final class DrinkTooltip {

    public static MutableComponent kegServings(int servings, int capacity, int drinkIndex) {
        // An empty keg or drink index 0 falls back to the plain count, with no vessel text.
        if (servings <= 0 || drinkIndex <= 0) {
            return servings(servings, capacity);
        }

        return switch (KegDrinkProfiles.vessel(drinkIndex)) {
            case MUG -> servings(servings, capacity, "mug");
            case WHISKEY_GLASS -> servings(servings, capacity, "glass");
            case WINE_GLASS -> wineServings(servings, capacity);
        };
    }

    public static MutableComponent barrelServings(AgingRecipes.Recipe recipe, int servings) {
        if (recipe.bottled() || recipe.glassBatch()) {
            return wineServings(servings, recipe.kegServings());
        }

        // Any input vessel other than the spruce mug is shown as glasses.
        boolean mug = recipe.inputVessel().equals("alcocraft:spruce_mug_empty");
        return servings(servings, recipe.kegServings(), mug ? "mug" : "glass");
    }

    public static void appendKegEffects(int drinkIndex, Consumer<Component> lines) {
        String drink = KegDrinkProfiles.drinkId(drinkIndex);
        if (drink != null) {
            appendEffects(AgingRecipes.item(drink), lines);
        }
    }

    public static MutableComponent contents(Component drink) {
        return Component.translatable("keg.alcocraft.contents", drink);
    }

    public static MutableComponent servings(int servings, int capacity) {
        return Component.translatable("jade.alcocraft.servings", servings, capacity);
    }

    private static MutableComponent servings(int servings, int capacity, String vessel) {
        return servingsWithVessels(servings, capacity, vesselCount(vessel, servings));
    }

    private static MutableComponent wineServings(int servings, int capacity) {
        Component glasses = vesselCount("glass", servings);
        // Two servings make one bottle, rounding down. So 5 servings show as 5 glasses or 2
        // bottles, and 1 serving shows glasses only.
        int bottles = servings / AgingRecipes.SERVINGS_PER_BOTTLE;
        Component vessels = bottles == 0
                ? glasses
                : Component.translatable("jade.alcocraft.vessel_alternatives", glasses, vesselCount("bottle", bottles));
        return servingsWithVessels(servings, capacity, vessels);
    }

    private static MutableComponent servingsWithVessels(int servings, int capacity, Component vessels) {
        return Component.translatable("jade.alcocraft.servings_with_vessels", servings, capacity, vessels);
    }

    private static Component vesselCount(String vessel, int count) {
        String key = "jade.alcocraft." + vessel;
        // A count of exactly 1 selects the ".one" key variant, while 0 or 3 use the plural key.
        return Component.translatable(count == 1 ? key + ".one" : key, count);
    }

    public static void appendEffects(Item item, Consumer<Component> lines) {
        // Each effect line is copied before styling, so the blue style goes on a new component
        // rather than on the one the item supplied.
        Consumer<Component> blue = line -> lines.accept(line.copy().withStyle(ChatFormatting.BLUE));
        if (item instanceof DrinkItem drink) {
            drink.appendDrinkEffects(blue);
        } else if (item != null && item.getClass().getName().equals("org.italiansdelight.port.WineDrinkItem")) {
            try {
                item.getClass().getMethod("appendServingEffects", Consumer.class).invoke(item, blue);
            } catch (ReflectiveOperationException ignored) {
                // Wine effects are optional and this tooltip is for display only.
            }
        }
    }

    private DrinkTooltip() {}
}
