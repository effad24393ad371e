/*
 * Holds the fixed, ordered list of brews and matches keg contents against it. match looks only at
 * the first four stacks, each of which must be non-empty and hold exactly the required count. It
 * then tests brews in list order, letting each required ingredient consume one remaining stack,
 * and returns the 1-based index of the first brew that uses up all four. isIngredient accepts the
 * exact registry id plus a few substitutes: barley for wheat, and common tags for apple and bread.
 * acceptedItems expands those same substitutes into item lists for the recipe viewer.
 */
package net.cymefen.alcocraft.fabric;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class BrewingRecipes {

    public record Brew(String name, String[] ingredients) {
        /**
         * Serving count is delegated to KegBlockEntity, with whiskey picked out by its brew name.
         */
        int servings(boolean large) { return KegBlockEntity.batchServings(name.equals("unaged_whiskey"), large); }
    }

    /**
     * Position defines identity: index + 1 is the brew index used by match, KegDrinkProfiles and
     * the viewer, so inserting or reordering shifts every later brew. A repeated id, like the
     * three wheat in unaged_whiskey, needs a separate stack for each copy.
     */
    public static final Brew[] ALL = {
            new Brew("chorus_ale", new String[]{"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:phantom_membrane", "minecraft:chorus_fruit"}),
            new Brew("digger_bitter", new String[]{"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:glow_lichen", "minecraft:diamond"}),
            new Brew("drowned_ale", new String[]{"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:prismarine_crystals", "minecraft:prismarine_shard"}),
            new Brew("ice_beer", new String[]{"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:snowball", "minecraft:packed_ice"}),
            new Brew("kvass", new String[]{"alcocraft:hop", "minecraft:apple", "minecraft:honeycomb", "minecraft:bread"}),
            new Brew("leprechaun_cider", new String[]{"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:emerald", "minecraft:rabbit_foot"}),
            new Brew("magnet_pilsner", new String[]{"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:iron_nugget", "minecraft:redstone"}),
            new Brew("nether_porter", new String[]{"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:gold_nugget", "minecraft:blaze_powder"}),
            new Brew("nether_star_lager", new String[]{"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:diamond", "minecraft:nether_star"}),
            new Brew("night_rauch", new String[]{"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:charcoal", "minecraft:phantom_membrane"}),
            new Brew("sun_pale_ale", new String[]{"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:sunflower", "minecraft:glistering_melon_slice"}),
            new Brew("wither_stout", new String[]{"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:nether_wart", "minecraft:wither_skeleton_skull"}),
            new Brew("regular_lager", new String[]{"minecraft:wheat", "alcocraft:dry_seeds", "alcocraft:hop", "minecraft:sugar"}),
            new Brew("unaged_whiskey", new String[]{"minecraft:wheat", "minecraft:wheat", "minecraft:wheat", "minecraft:sugar"})
    };

    /** Returns 1-based matching recipe index, or 0 if none. */
    public static int match(ItemStack[] stacks) {
        return match(stacks, 1);
    }

    public static int match(ItemStack[] stacks, int requiredCount) {
        if (stacks.length < 4) return 0;
        // Fewer than four stacks, or any null, empty or wrong-count stack among the first four,
        // means no match. Stacks beyond the fourth are ignored.
        for (int i = 0; i < 4; i++) if (stacks[i] == null || stacks[i].isEmpty() || stacks[i].getCount() != requiredCount) return 0;
        for (int j = 0; j < ALL.length; j++) {
            Brew b = ALL[j];
            // Each brew starts from a fresh copy of the four stacks, so removals made while
            // testing one brew don't affect the next.
            List<ItemStack> remaining = new ArrayList<>(4);
            for (int i = 0; i < 4; i++) remaining.add(stacks[i]);
            for (String required : b.ingredients()) {
                boolean matched = false;
                for (int i = 0; i < remaining.size(); i++) {
                    if (isIngredient(remaining.get(i), required)) {
                        remaining.remove(i);
                        matched = true;
                        break;
                    }
                }
                // A missing ingredient leaves stacks in remaining, which rejects this brew. With
                // three wheat and sugar, regular_lager fails on dry_seeds, and unaged_whiskey
                // consumes all four and returns 14.
                if (!matched) break;
            }
            if (remaining.isEmpty()) return j + 1;
        }
        return 0;
    }

    public static boolean isAnyIngredient(ItemStack stack) {
        // Reports whether a stack is accepted by any ingredient of any brew, using the same rules
        // as match.
        if (stack.isEmpty()) return false;
        for (Brew b : ALL) {
            for (String id : b.ingredients()) {
                if (isIngredient(stack, id)) return true;
            }
        }
        return false;
    }

    private static boolean isIngredient(ItemStack stack, String id) {
        if (stack.isEmpty()) return false;
        String found = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        if (id.equals(found)) return true;
        // Wheat also accepts barley, and both of these ids return here without reaching the tag
        // check.
        if (id.equals("minecraft:wheat")) return found.equals("minecraft:wheat") || found.equals("biomesoplenty:barley");
        if (id.equals("minecraft:wheat_seeds")) return found.equals("minecraft:wheat_seeds");
        String tag = switch (id) {
            case "minecraft:apple" -> "c:fruits/apple";
            case "minecraft:bread" -> "c:foods/bread";
            default -> null;
        };
        // Apple and bread additionally accept any item in the matching c: tag.
        return tag != null && stack.is(TagKey.create(Registries.ITEM, Identifier.parse(tag)));
    }

    static List<Item> acceptedItems(String rawId) {
        // Mirrors isIngredient as lists for display. The LinkedHashSet removes duplicates and
        // keeps the exact item first. An unregistered id with no tag yields an empty list. Tag ids
        // scan the whole item registry.
        var result = new LinkedHashSet<Item>();
        Identifier id = Identifier.parse(rawId);
        if (BuiltInRegistries.ITEM.containsKey(id)) result.add(BuiltInRegistries.ITEM.getValue(id));
        if (rawId.equals("minecraft:wheat")) {
            Identifier barley = Identifier.parse("biomesoplenty:barley");
            if (BuiltInRegistries.ITEM.containsKey(barley)) result.add(BuiltInRegistries.ITEM.getValue(barley));
        }
        String tagName = switch (rawId) {
            case "minecraft:apple" -> "c:fruits/apple";
            case "minecraft:bread" -> "c:foods/bread";
            default -> null;
        };
        if (tagName != null) {
            TagKey<Item> tag = TagKey.create(Registries.ITEM, Identifier.parse(tagName));
            for (Item candidate : BuiltInRegistries.ITEM) {
                if (new ItemStack(candidate).is(tag)) result.add(candidate);
            }
        }
        return List.copyOf(result);
    }

    private BrewingRecipes() {}
}
