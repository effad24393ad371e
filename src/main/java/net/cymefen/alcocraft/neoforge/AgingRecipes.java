/*
 * Keeps the table of aging recipes, keyed by input drink id and held in registration order. Each
 * recipe names its input and output drinks and their vessels as item id strings resolved against
 * the item registry when used, so a recipe whose items are not registered stays in the table but
 * reports itself unavailable. The static block registers a three-day spruce-mug recipe for each
 * brewing recipe except unaged whiskey, which gets a five-day recipe into whiskey with the empty
 * whiskey glass as both vessels.
 */
package net.cymefen.alcocraft.neoforge;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class AgingRecipes {
    /**
     * One in-game day in ticks; every recipe duration is a whole number of these.
     */
    public static final int DAY_TICKS = 24_000;
    /**
     * Servings one barrel holds; aging starts only at this count.
     */
    public static final int CAPACITY = 4;

    public record Recipe(String input, String inputVessel, String output, String outputVessel,
                            int days, int color) {
        public int duration() {
            return days * DAY_TICKS;
        }

        public ItemStack serving(boolean aged) {
            return new ItemStack(item(aged ? output : input));
        }

        public ItemStack vessel(boolean aged) {
            return new ItemStack(item(aged ? outputVessel : inputVessel));
        }

        /**
         * Unknown or unparsable ids come back from item() as air, so this is false when any of the
         * four items is missing.
         */
        public boolean available() {
            return item(input) != Items.AIR && item(output) != Items.AIR
                    && item(inputVessel) != Items.AIR && item(outputVessel) != Items.AIR;
        }
    }

    private static final Map<String, Recipe> RECIPES = new LinkedHashMap<>();

    static {
        for (int i = 0; i < BrewingRecipes.ALL.length; i++) {
            String name = BrewingRecipes.ALL[i].name();
            if (!name.equals("unaged_whiskey")) register(new Recipe(
                    "alcocraft:spruce_mug_" + name, "alcocraft:spruce_mug_empty",
                    "alcocraft:spruce_mug_aged_" + name, "alcocraft:spruce_mug_empty", 3,
                    KegDrinkProfiles.gaugeColor(i + 1)));
        }
        register(new Recipe("alcocraft:spruce_mug_unaged_whiskey", "alcocraft:empty_whiskey_glass",
                "alcocraft:whiskey", "alcocraft:empty_whiskey_glass", 5, 0xffb97532));
    }

    private AgingRecipes() {}

    public static synchronized void register(Recipe recipe) {
        // Days must be 1 to 20, the same ceiling readBatch assumes for unknown drinks. The id
        // checks keep every drink either an input or an output, never both, so no input registers
        // twice and an aged drink cannot be aged again.
        if (recipe.days() < 1 || recipe.days() > 20 || recipe.input().equals(recipe.output())
                || RECIPES.containsKey(recipe.input()) || RECIPES.containsKey(recipe.output())
                || RECIPES.values().stream().anyMatch(existing -> existing.output().equals(recipe.input())))
            throw new IllegalArgumentException("Invalid or duplicate aging recipe: " + recipe);
        RECIPES.put(recipe.input(), recipe);
    }

    public static synchronized Recipe find(String input) {
        return RECIPES.get(input);
    }

    public static Recipe find(Item item) {
        // Looks up by the item's registry key as a string, such as "alcocraft:whiskey".
        return find(BuiltInRegistries.ITEM.getKey(item).toString());
    }

    public static synchronized List<Recipe> all() {
        // Returns an unmodifiable snapshot so callers can iterate without holding the lock.
        return List.copyOf(RECIPES.values());
    }

    private static Item item(String id) {
        Identifier key = Identifier.tryParse(id);
        // The item registry hands back its default, air, for unregistered keys, which available
        // relies on.
        return key == null ? Items.AIR : BuiltInRegistries.ITEM.getValue(key);
    }

    /**
     * Checks ready first, then filling, then day progress: a full barrel at 30,000 ticks gives
     * tenths = 300,000 / 24,000 = 12, shown as 1.2 of 3 days.
     */
    public static Component progress(Recipe recipe, int servings, int ticks) {
        if (ticks >= recipe.duration()) return Component.translatable("aging.alcocraft.ready");
        if (servings < CAPACITY) return Component.translatable("aging.alcocraft.filling");
        int tenths = ticks * 10 / DAY_TICKS;
        return Component.translatable("aging.alcocraft.days", "%d.%d".formatted(tenths / 10, tenths % 10),
                recipe.days());
    }
}
