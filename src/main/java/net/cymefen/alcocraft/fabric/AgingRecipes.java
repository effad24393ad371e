/*
 * Holds the aging recipes, each turning an input drink item into an aged output, keyed by input
 * item id string and kept in registration order. A static block registers a three-day mug recipe
 * for every brewing recipe except unaged whiskey, plus a five-day whiskey glass recipe.
 * registerBottled and registerGlasses add vessel-storing recipes. Each Recipe converts between
 * stored vessels and servings, names its drink for the UI and resolves its id strings through the
 * item registry. progress turns elapsed ticks into days with one decimal.
 */
package net.cymefen.alcocraft.fabric;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Aging recipes, keyed by input item id. */
public final class AgingRecipes {
    public static final int DAY_TICKS = 24000;
    public static final int CAPACITY = 4;
    public static final int BOTTLE_CAPACITY = 3;
    public static final int GLASS_CAPACITY = 6;
    static final String UNAGED_WHISKEY = "alcocraft:spruce_mug_unaged_whiskey";
    // One full bottle is two mug servings, a half bottle one.
    public static final int SERVINGS_PER_BOTTLE = 2;

    /**
     * capacity is how many vessels the barrel holds; an empty vintageKey marks a recipe that
     * stores plain servings rather than vessels.
     */
    public record Recipe(String input, String inputVessel, String output, String outputVessel,
            int days, int color, String vintageKey, int capacity) {
        public Recipe(String input, String inputVessel, String output, String outputVessel, int days, int color) {
            this(input, inputVessel, output, outputVessel, days, color, "", CAPACITY);
        }
        public Recipe(String input, String inputVessel, String output, String outputVessel, int days, int color,
                String vintageKey) {
            // With a vintage key the capacity is 3 bottles, otherwise the default 4.
            this(input, inputVessel, output, outputVessel, days, color, vintageKey,
                    vintageKey.isEmpty() ? CAPACITY : BOTTLE_CAPACITY);
        }

        public boolean storesVessels() { return !vintageKey.isEmpty(); }

        /**
         * Bottle and glass storage are told apart only by capacity, so a vintage recipe with any
         * other capacity is neither.
         */
        public boolean bottled() { return storesVessels() && capacity == BOTTLE_CAPACITY; }

        public boolean glassBatch() { return storesVessels() && capacity == GLASS_CAPACITY; }

        public String vesselCountKey() {
            return bottled() ? "aging.alcocraft.bottles"
                    : glassBatch() ? "aging.alcocraft.glasses" : "keg.alcocraft.servings";
        }

        int servingsPerVessel() { return bottled() ? SERVINGS_PER_BOTTLE : 1; }

        public int servingsIn(int storedVessels) {
            // Example: 3 stored bottles hold 6 servings; every other kind counts one serving per
            // vessel.
            return storedVessels * servingsPerVessel();
        }

        int servingsInBottle(ItemStack bottle) {
            // A damaged bottle is a half bottle.
            return bottle.isDamaged() ? 1 : SERVINGS_PER_BOTTLE;
        }

        /**
         * 4 for plain recipes, 6 for bottled ones (3 bottles times 2), 6 for glass batches.
         */
        public int kegServings() { return servingsIn(capacity()); }

        public boolean agingStarted(int storedVessels, int ticks) {
            // Aging counts as started once any tick has passed or the barrel is full.
            return ticks > 0 || storedVessels >= capacity();
        }

        // Unaged mugs use their brew's name; wine glasses borrow the name of the matching
        // bottled recipe when it is available.
        public Component drinkName(boolean aged) {
            if (!aged && input.startsWith("alcocraft:spruce_mug_")) {
                int index = KegDrinkProfiles.brewIndex(input);
                // An index of 0 or less means no brew profile matched, so naming falls through.
                if (index > 0) return KegDrinkProfiles.drinkName(index);
            }
            if (glassBatch()) {
                // For "ns:wine_glass_X", path is the index just past the colon, and the bottled
                // lookup uses "ns:X".
                int path = input.indexOf(':') + 1;
                String prefix = "wine_glass_";
                if (input.startsWith(prefix, path)) {
                    Recipe bottled = find(input.substring(0, path)
                            + input.substring(path + prefix.length()));
                    if (bottled != null && bottled.bottled() && bottled.available())
                        return bottled.serving(aged).getHoverName();
                }
            }
            return serving(aged).getHoverName();
        }

        /**
         * 3 days give 72000 ticks.
         */
        public int duration() { return days * DAY_TICKS; }
        public ItemStack serving(boolean aged) { return new ItemStack(item(aged ? output : input)); }
        public ItemStack vessel(boolean aged) { return new ItemStack(item(aged ? outputVessel : inputVessel)); }
        public boolean available() {
            // item() maps an unparsable id to AIR, so a recipe is available only when all four ids
            // resolve to something else.
            return item(input) != Items.AIR
                    && item(output) != Items.AIR
                    && item(inputVessel) != Items.AIR
                    && item(outputVessel) != Items.AIR;
        }
    }

    private static final Map<String, Recipe> RECIPES = new LinkedHashMap<>();

    static {
        for (int index = 0; index < BrewingRecipes.ALL.length; index++) {
            String name = BrewingRecipes.ALL[index].name();
            // A mug recipe for this brew would share the UNAGED_WHISKEY input id with the glass
            // recipe below, which register rejects as a duplicate.
            if (name.equals("unaged_whiskey")) continue;
            register(new Recipe("alcocraft:spruce_mug_" + name, "alcocraft:spruce_mug_empty",
                    "alcocraft:spruce_mug_aged_" + name, "alcocraft:spruce_mug_empty",
                    3, KegDrinkProfiles.gaugeColor(index + 1)));
        }
        // An empty vintage key with GLASS_CAPACITY gives 6 plain servings: glassBatch() is false
        // and each vessel counts as one serving.
        register(new Recipe(UNAGED_WHISKEY, "alcocraft:empty_whiskey_glass", "alcocraft:whiskey",
                "alcocraft:empty_whiskey_glass", 5, 0xFFB97532, "", GLASS_CAPACITY));
    }

    private AgingRecipes() {}

    /** Rejects out-of-range durations and duplicate or chained recipes. */
    public static synchronized void register(Recipe recipe) {
        // Days must lie in 1 to 20. An input may not already be a key, nor be any recipe's output.
        // An output may not be a registered input, so recipes never chain.
        if (recipe.days() < 1 || recipe.days() > 20 || recipe.input().equals(recipe.output())
                || RECIPES.containsKey(recipe.input()) || RECIPES.containsKey(recipe.output())
                || RECIPES.values().stream().anyMatch(r -> r.output().equals(recipe.input())))
            throw new IllegalArgumentException("Invalid or duplicate aging recipe: " + recipe);
        RECIPES.put(recipe.input(), recipe);
    }

    public static void registerBottled(String input, String output, String emptyBottle, int days,
            int color, String vintageKey) {
        if (vintageKey.isBlank()) throw new IllegalArgumentException("A wine vintage key is required");
        // The same empty bottle serves as both input and output vessel; the 7-argument constructor
        // sets the capacity to 3.
        register(new Recipe(input, emptyBottle, output, emptyBottle, days, color, vintageKey));
    }

    public static void registerGlasses(String input, String output, String emptyGlass, int days,
            int color, String vintageKey) {
        if (vintageKey.isBlank()) throw new IllegalArgumentException("A wine vintage key is required");
        register(new Recipe(input, emptyGlass, output, emptyGlass, days, color, vintageKey,
                GLASS_CAPACITY));
    }

    /**
     * Shares the class lock with register and all, so lookups see only fully registered recipes.
     */
    public static synchronized Recipe find(String itemId) {
        return RECIPES.get(itemId);
    }

    public static Recipe find(Item item) {
        return find(BuiltInRegistries.ITEM.getKey(item).toString());
    }

    public static synchronized List<Recipe> all() {
        // Returns an immutable snapshot in registration order.
        return List.copyOf(RECIPES.values());
    }

    static Item item(String id) {
        var parsed = Identifier.tryParse(id);
        return parsed == null ? Items.AIR : BuiltInRegistries.ITEM.getValue(parsed);
    }

    public static Component progress(Recipe recipe, int servings, int ticks) {
        if (ticks >= recipe.duration()) return Component.translatable("aging.alcocraft.ready");
        // Elapsed time in tenths of a day: 30000 ticks give 12, shown as "1.2". Ticks are below
        // duration (at most 480000) here, so multiplying by 10 fits in an int.
        int elapsed = ticks * 10 / DAY_TICKS;
        return Component.translatable("aging.alcocraft.days",
                elapsed / 10 + "." + elapsed % 10, recipe.days());
    }
}
