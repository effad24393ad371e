/*
 * Maps each keg drink index to a profile: drink id, gauge colour and serving vessel. Fourteen
 * profiles are registered when the class loads. register and registerWine add more at runtime into
 * concurrent maps. Lookups of an unknown index fall back to no id, the default colour or a mug.
 * Wine-glass drinks may also carry a handler that takeWineGlass calls to pour from a keg. The two
 * helpers at the end classify an empty held container by vessel, so callers can match it against
 * the drink's vessel.
 */
package net.cymefen.alcocraft.neoforge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

/** Gameplay profile (drink id, gauge colour, vessel) for each keg brew index. */
public final class KegDrinkProfiles {
    public enum Vessel { MUG, WINE_GLASS, WHISKEY_GLASS }
    public record Profile(String drinkId, int color, Vessel vessel) {}
    /**
     * Called with the keg to produce one poured glass; takeWineGlass returns EMPTY when no handler
     * is registered for the index.
     */
    @FunctionalInterface public interface WinePourHandler {
        ItemStack takeGlass(KegBlockEntity keg);
    }

    /**
     * Concurrent maps allow registration while lookups run; registering an existing index replaces
     * its profile.
     */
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

    private KegDrinkProfiles() {}

    public static void register(int index, String id, int color, Vessel vessel) {
        if (index <= 0 || id == null || id.isBlank() || vessel == null) {
            throw new IllegalArgumentException("Invalid keg drink profile");
        }
        // The top byte is forced to 0xFF and the low 24 bits are kept, so any alpha the caller
        // passes is overwritten.
        PROFILES.put(index, new Profile(id, 0xFF000000 | (color & 0xFFFFFF), vessel));
    }
    /**
     * The profile is always stored as a wine glass; the pour handler is optional and is skipped
     * when null.
     */
    public static void registerWine(int index, String id, int color, WinePourHandler serverPourer) {
        register(index, id, color, Vessel.WINE_GLASS);
        if (serverPourer != null) WINE_POURERS.put(index, serverPourer);
    }
    public static String drinkId(int index) {
        Profile p = PROFILES.get(index); return p == null ? null : p.drinkId();
    }
    public static int gaugeColor(int index) {
        Profile p = PROFILES.get(index); return p == null ? DEFAULT_BEER_COLOR : p.color();
    }
    public static Vessel vessel(int index) {
        Profile p = PROFILES.get(index); return p == null ? Vessel.MUG : p.vessel();
    }
    public static ItemStack takeWineGlass(int index, KegBlockEntity keg) {
        WinePourHandler pourer = WINE_POURERS.get(index);
        return pourer == null ? ItemStack.EMPTY : pourer.takeGlass(keg);
    }

    /**
     * Works on the registry id path, so "alcocraft:empty_wine_glass" matches through "glass" plus
     * "empty". The empty whiskey glass is excluded by its full id, even though its path would pass
     * the same test.
     */
    public static boolean isEmptyWineGlass(ItemStack stack) {
        if (stack.isEmpty()) return false;
        String id = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        String path = id.substring(id.indexOf(':') + 1);
        return !id.equals("alcocraft:empty_whiskey_glass") && path.contains("glass")
                && (path.contains("empty") || path.equals("wine_glass")
                    || path.equals("wineglass"));
    }

    /**
     * Mug and whiskey glass are matched by exact item and checked first; any other container is
     * tested by its name, and null means the stack is no recognised vessel.
     */
    public static Vessel heldVessel(ItemStack stack) {
        if (stack.is(AlcoCraftNeoForge.EMPTY_MUG.get())) return Vessel.MUG;
        if (stack.is(AlcoCraftNeoForge.EMPTY_WHISKEY_GLASS.get())) return Vessel.WHISKEY_GLASS;
        return isEmptyWineGlass(stack) ? Vessel.WINE_GLASS : null;
    }
}
