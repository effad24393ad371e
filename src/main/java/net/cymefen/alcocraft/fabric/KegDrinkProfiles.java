/*
 * Maps each brew index to a drink profile (item id, gauge color and serving vessel), and
 * optionally to a server-side wine pouring handler. A static block registers the built-in drinks
 * 1–14, and register and registerWine add more at runtime through concurrent maps. Kegs and
 * tooltips use these lookups to name a drink, colour its gauge, pick its vessel and work out how
 * many servings fit in a portable keg. Unknown indices fall back to a mug and a default colour.
 */
package net.cymefen.alcocraft.fabric;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class KegDrinkProfiles {
    public enum Vessel {
        MUG,
        WINE_GLASS,
        WHISKEY_GLASS
    }

    public record Profile(String drinkId, int color, Vessel vessel) {}
    @FunctionalInterface
    public interface WinePourHandler { ItemStack takeGlass(KegBlockEntity keg); }

    private static final Map<Integer, Profile> PROFILES = new ConcurrentHashMap<>();
    private static final Map<Integer, WinePourHandler> WINE_POURERS = new ConcurrentHashMap<>();
    private static final int DEFAULT_BEER_COLOR = 0xFFC89B55;

    static {
        register(1, "alcocraft:spruce_mug_chorus_ale", 0xFF997398, Vessel.MUG);
        register(2, "alcocraft:spruce_mug_digger_bitter", 0xFFD89535, Vessel.MUG);
        register(3, "alcocraft:spruce_mug_drowned_ale", 0xFF57AF8B, Vessel.MUG);
        register(4, "alcocraft:spruce_mug_ice_beer", 0xFFA0C0F7, Vessel.MUG);
        register(5, "alcocraft:spruce_mug_kvass", 0xFFC69537, Vessel.MUG);
        register(6, "alcocraft:spruce_mug_leprechaun_cider", 0xFF5AD45D, Vessel.MUG);
        register(7, "alcocraft:spruce_mug_magnet_pilsner", 0xFFB8261A, Vessel.MUG);
        register(8, "alcocraft:spruce_mug_nether_porter", 0xFF7A2A10, Vessel.MUG);
        register(9, "alcocraft:spruce_mug_nether_star_lager", 0xFFDAC1FE, Vessel.MUG);
        register(10, "alcocraft:spruce_mug_night_rauch", 0xFF485489, Vessel.MUG);
        register(11, "alcocraft:spruce_mug_sun_pale_ale", 0xFFDEA751, Vessel.MUG);
        register(12, "alcocraft:spruce_mug_wither_stout", 0xFF2D0906, Vessel.MUG);
        register(13, "alcocraft:spruce_mug_regular_lager", 0xFFB16E38, Vessel.MUG);
        register(14, "alcocraft:spruce_mug_unaged_whiskey", 0xFFD39A50, Vessel.WHISKEY_GLASS);
    }

    public static void register(int brewIndex, String drinkId, int argb, Vessel vessel) {
        if (brewIndex <= 0 || drinkId == null || drinkId.isBlank() || vessel == null) throw new IllegalArgumentException("Invalid keg drink profile");
        // Keeps the low 24 colour bits and forces full alpha, so any input becomes an opaque
        // colour.
        PROFILES.put(brewIndex, new Profile(drinkId, 0xFF000000 | argb & 0xFFFFFF, vessel));
    }

    public static void registerWine(int brewIndex, String drinkId, int argb, WinePourHandler serverPourer) {
        register(brewIndex, drinkId, argb, Vessel.WINE_GLASS);
        if (serverPourer != null) WINE_POURERS.put(brewIndex, serverPourer);
    }

    public static String drinkId(int brewIndex) {
        Profile profile = PROFILES.get(brewIndex);
        return profile == null ? null : profile.drinkId();
    }

    /**
     * An id outside the alcocraft namespace uses its item translation first. Otherwise, an index
     * within the recipe table uses its drink key. Failing both, the name is a numbered brew, or
     * the item key when an id exists.
     */
    public static Component drinkName(int index) {
        if (index == 0) return Component.translatable("keg.alcocraft.unknown_drink");
        String id = drinkId(index);
        if (id != null && !id.startsWith("alcocraft:"))
            return Component.translatable("item." + id.replace(':', '.'));
        if (index >= 1 && index <= BrewingRecipes.ALL.length)
            return Component.translatable("drink.alcocraft." + BrewingRecipes.ALL[index - 1].name());
        return id == null
                ? Component.translatable("keg.alcocraft.brew_number", index)
                : Component.translatable("item." + id.replace(':', '.'));
    }

    /**
     * When several indices share an id, the smallest wins; an id that is not registered gives 0.
     */
    public static int brewIndex(String drinkId) {
        return PROFILES.entrySet().stream()
                .filter(entry -> entry.getValue().drinkId().equals(drinkId))
                .mapToInt(Map.Entry::getKey)
                .min()
                .orElse(0);
    }

    /**
     * Inserts the prefix after the namespace, so "mod:merlot" becomes "mod:wine_glass_merlot".
     * With no colon, indexOf gives -1, and the prefix goes at the start.
     */
    static String wineGlassId(String drinkId) {
        int path = drinkId.indexOf(':') + 1;
        return drinkId.substring(0, path) + "wine_glass_" + drinkId.substring(path);
    }

    static int portableCapacity(int brewIndex, boolean large) {
        Vessel vessel = vessel(brewIndex);
        // Index 0 and wine drinks use the whiskey count of 6, or 24 when large. Other drinks
        // follow batchServings, so an unregistered index counts as a mug of 4 or 16.
        return brewIndex == 0 || vessel == Vessel.WINE_GLASS
                ? KegBlockEntity.WHISKEY_SERVINGS * (large ? SuperKegBlockEntity.BATCH_MULTIPLIER : 1)
                : KegBlockEntity.batchServings(vessel == Vessel.WHISKEY_GLASS, large);
    }

    public static int gaugeColor(int brewIndex) { Profile p = PROFILES.get(brewIndex); return p == null ? DEFAULT_BEER_COLOR : p.color(); }
    public static Vessel vessel(int brewIndex) { Profile p = PROFILES.get(brewIndex); return p == null ? Vessel.MUG : p.vessel(); }
    public static ItemStack takeWineGlass(int brewIndex, KegBlockEntity keg) { WinePourHandler pourer = WINE_POURERS.get(brewIndex); return pourer == null ? ItemStack.EMPTY : pourer.takeGlass(keg); }

    public static boolean isEmptyWineGlass(ItemStack stack) {
        if (stack.isEmpty()) return false;
        String name = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        String path = name.substring(name.indexOf(':') + 1);
        // The empty whiskey glass is excluded by its full id. Other items qualify if their path
        // contains "glass" and either contains "empty" or is exactly wine_glass or wineglass.
        return !name.equals("alcocraft:empty_whiskey_glass") && path.contains("glass")
                && (path.contains("empty") || path.equals("wine_glass") || path.equals("wineglass"));
    }

    public static Vessel heldVessel(ItemStack stack) {
        if (stack.is(AlcoCraftFabric.EMPTY_MUG)) return Vessel.MUG;
        if (stack.is(AlcoCraftFabric.EMPTY_WHISKEY_GLASS)) return Vessel.WHISKEY_GLASS;
        // Returns null when the stack is not an empty vessel that a keg can pour into.
        return isEmptyWineGlass(stack) ? Vessel.WINE_GLASS : null;
    }

    private KegDrinkProfiles() {}
}
