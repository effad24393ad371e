/*
 * Keeps a registry of aging recipes keyed by input item id. Each recipe maps an input item and
 * vessel to an output item and vessel over a whole number of in-game days. The static block
 * registers a spruce mug recipe for each BrewingRecipes entry except unaged_whiskey, which gets
 * its own 5-day whiskey recipe, and register rejects bad or conflicting entries. The barrel, menu
 * and screen look recipes up by id or Item and take their progress text from here.
 */
package net.cymefen.alcocraft.forge;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class AgingRecipes {

  /**
   * Ticks per in-game day; durations and the day display both derive from it.
   */
  public static final int DAY_TICKS = 24_000;
  /**
   * Servings in a full barrel: aging runs only at this count, and a keg deposit must supply
   * exactly this many.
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
     * False when any of the four ids fails to parse or resolves to Items.f_41852_; put and take
     * then refuse the recipe.
     */
    public boolean available() {
      return item(input) != Items.f_41852_ && item(output) != Items.f_41852_
          && item(inputVessel) != Items.f_41852_ && item(outputVessel) != Items.f_41852_;
    }
  }

  private static final Map<String, Recipe> RECIPES = new LinkedHashMap<>();

  static {
    for (int i = 0; i < BrewingRecipes.ALL.length; i++) {
      String name = BrewingRecipes.ALL[i].name();
      if (!name.equals("unaged_whiskey")) { // registered separately below
        register(new Recipe("alcocraft:spruce_mug_" + name, "alcocraft:spruce_mug_empty",
            "alcocraft:spruce_mug_aged_" + name, "alcocraft:spruce_mug_empty", 3,
                KegDrinkProfiles.gaugeColor(i + 1)));
      }
    }
    // Fresh distillate to finished whiskey: 5 days in the barrel.
    register(new Recipe("alcocraft:spruce_mug_unaged_whiskey", "alcocraft:empty_whiskey_glass",
        "alcocraft:whiskey", "alcocraft:empty_whiskey_glass", 5, 0xFFB97532));
  }

  private AgingRecipes() {
  }

  /**
   * Rejects durations outside 1..20 days, an input equal to its own output, an input or output
   * already used as an input, and an input that another recipe produces, so no recipe's output can
   * feed another. The LinkedHashMap keeps registration order for all().
   */
  public static synchronized void register(Recipe recipe) {
    if (recipe.days() < 1 || recipe.days() > 20 || recipe.input().equals(recipe.output())
        || RECIPES.containsKey(recipe.input()) || RECIPES.containsKey(recipe.output())
        || RECIPES.values().stream().anyMatch(existing -> existing.output().equals(recipe.input()))) {
      throw new IllegalArgumentException("Invalid or duplicate aging recipe: " + recipe);
    }
    RECIPES.put(recipe.input(), recipe);
  }

  public static synchronized Recipe find(String input) {
    return RECIPES.get(input);
  }

  /**
   * Looks the item up by its registry id string.
   */
  public static Recipe find(Item item) {
    return find(BuiltInRegistries.f_257033_.m_7981_(item).toString());
  }

  /**
   * Returns a copy, so later registrations do not change a list already handed out.
   */
  public static synchronized List<Recipe> all() {
    return List.copyOf(RECIPES.values());
  }

  private static Item item(String id) {
    ResourceLocation key = ResourceLocation.m_135820_(id);
    return key == null ? Items.f_41852_ : BuiltInRegistries.f_257033_.m_7745_(key);
  }

  /**
   * Ready takes precedence over filling, and a full, unready batch shows elapsed days to one
   * truncated decimal. Example: 30000 ticks gives 30000 * 10 / 24000 = 12 tenths, shown as 1.2 of
   * 3 days.
   */
  public static Component progress(Recipe recipe, int servings, int ticks) {
    if (ticks >= recipe.duration()) {
      return Component.m_237115_("aging.alcocraft.ready");
    }
    if (servings < CAPACITY) {
      return Component.m_237115_("aging.alcocraft.filling");
    }
    int tenths = ticks * 10 / DAY_TICKS;
    return Component.m_237110_("aging.alcocraft.days",
        tenths / 10 + "." + tenths % 10, recipe.days());
  }
}
