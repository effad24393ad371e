package net.cymefen.alcocraft.neoforge;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;

/** Brewing recipes: four ingredients each, matched against the four brewer slots in any order. */
public final class BrewingRecipes {
  /**
   * Ingredients are item registry ids, and repeats count separately, so unaged_whiskey needs three
   * wheat-like stacks plus sugar.
   */
  public record Brew(String name, String[] ingredients) {}

  /**
   * Order matters because match returns position plus one: chorus_ale is 1 and unaged_whiskey is
   * 14. Inserting or reordering entries changes the number returned for every later recipe.
   */
  public static final Brew[] ALL = {
    new Brew("chorus_ale",
        new String[] {"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:phantom_membrane", "minecraft:chorus_fruit"}),
    new Brew("digger_bitter",
        new String[] {"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:glow_lichen", "minecraft:diamond"}),
    new Brew("drowned_ale",
        new String[] {"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:prismarine_crystals", "minecraft:prismarine_shard"}),
    new Brew("ice_beer",
        new String[] {"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:snowball", "minecraft:packed_ice"}),
    new Brew("kvass",
        new String[] {"alcocraft:hop", "minecraft:apple", "minecraft:honeycomb", "minecraft:bread"}),
    new Brew("leprechaun_cider",
        new String[] {"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:emerald", "minecraft:rabbit_foot"}),
    new Brew("magnet_pilsner",
        new String[] {"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:iron_nugget", "minecraft:redstone"}),
    new Brew("nether_porter",
        new String[] {"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:gold_nugget", "minecraft:blaze_powder"}),
    new Brew("nether_star_lager",
        new String[] {"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:diamond", "minecraft:nether_star"}),
    new Brew("night_rauch",
        new String[] {"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:charcoal", "minecraft:phantom_membrane"}),
    new Brew("sun_pale_ale",
        new String[] {"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:sunflower", "minecraft:glistering_melon_slice"}),
    new Brew("wither_stout",
        new String[] {"alcocraft:hop", "alcocraft:dry_seeds", "minecraft:nether_wart", "minecraft:wither_skeleton_skull"}),
    new Brew("regular_lager",
        new String[] {"minecraft:wheat", "alcocraft:dry_seeds", "alcocraft:hop", "minecraft:sugar"}),
    new Brew("unaged_whiskey",
        new String[] {"minecraft:wheat", "minecraft:wheat", "minecraft:wheat", "minecraft:sugar"})
  };

  /**
   * Requires exactly one item in each of the four slots.
   */
  public static int match(ItemStack[] stacks) { return match(stacks, 1); }

  /**
   * Each of the first four stacks must hold exactly requiredCount items, not at least that many.
   * With 1, a slot holding two hops returns 0. Slots past the fourth are ignored.
   */
  public static int match(ItemStack[] stacks, int requiredCount) {
    if (stacks.length < 4) return 0;
    for (int i = 0; i < 4; i++) {
      if (stacks[i] == null || stacks[i].isEmpty() || stacks[i].getCount() != requiredCount) return 0;
    }

    for (int b = 0; b < ALL.length; b++) {
      Brew brew = ALL[b];
      // A fresh copy for each recipe, so stacks removed while trying one recipe are still
      // available to the next.
      List<ItemStack> remaining = new ArrayList<>(4);
      for (int i = 0; i < 4; i++) remaining.add(stacks[i]);

      // Each ingredient takes the first remaining stack that satisfies it, and that stack cannot
      // be reused for a later ingredient.
      for (String ing : brew.ingredients()) {
        boolean matched = false;
        for (int i = 0; i < remaining.size(); i++) {
          if (isIngredient(remaining.get(i), ing)) {
            remaining.remove(i);
            matched = true;
            break;
          }
        }
        // Stops at the first missing ingredient. The list then still holds at least one stack, so
        // the empty check below fails.
        if (!matched) break;
      }
      // Four ingredients removing four stacks empties the list. For example, snowball, hop,
      // packed_ice and dry_seeds in any slot order empty it at ice_beer, the fourth entry, so
      // match returns 4.
      if (remaining.isEmpty()) return b + 1;
    }
    return 0;
  }

  /**
   * Scans all 56 recipe ingredient ids and returns at the first hit; an empty stack is never an
   * ingredient.
   */
  public static boolean isAnyIngredient(ItemStack stack) {
    if (stack.isEmpty()) return false;
    for (Brew b : ALL) for (String ing : b.ingredients()) {
      if (isIngredient(stack, ing)) return true;
    }
    return false;
  }

  private static boolean isIngredient(ItemStack stack, String id) {
    if (stack.isEmpty()) return false;
    // The stack's item id in namespace:path form, compared as a string with the recipe ids.
    String stackId = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
    if (id.equals(stackId)) return true;
    // Wheat also accepts barley from another mod's namespace.
    if (id.equals("minecraft:wheat")) return stackId.equals("minecraft:wheat") || stackId.equals("biomesoplenty:barley");
    if (id.equals("minecraft:wheat_seeds")) return stackId.equals("minecraft:wheat_seeds");
    // Only apple and bread fall back to item tag membership; every other id needs an exact match.
    String tag = switch (id) {
      case "minecraft:apple" -> "c:fruits/apple";
      case "minecraft:bread" -> "c:foods/bread";
      default -> null;
    };
    return tag != null && stack.is(TagKey.create(Registries.ITEM, Identifier.parse(tag)));
  }

  private BrewingRecipes() {}
}
