package net.cymefen.alcocraft.forge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

/** Per-brew drink id, gauge colour and serving vessel. */
public final class KegDrinkProfiles {
	public enum Vessel { MUG, WINE_GLASS, WHISKEY_GLASS }

	/** A registered pourable drink plus the gauge colour and glassware it needs. */
	public record Profile(String drinkId, int color, Vessel vessel) {}

	/** Server-side hook that produces the filled wine glass when a keg is poured. */
	@FunctionalInterface
	public interface WinePourHandler {
		ItemStack takeGlass(KegBlockEntity keg);
	}

	/**
	 * Keyed by brew index. Registering an index again replaces its earlier profile.
	 */
	private static final Map<Integer, Profile> PROFILES = new ConcurrentHashMap<>();
	private static final Map<Integer, WinePourHandler> WINE_POURERS = new ConcurrentHashMap<>();
	/**
	 * Gauge colour for brew indices that have no registered profile.
	 */
	private static final int DEFAULT_BEER_COLOR = 0xFFC89B55;

	static {
		// Indices 1–14 are present from class load. Only 14 pours into a whiskey glass; the rest
		// use mugs.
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

	/**
	 * Rejects a non-positive index, a null or blank id, and a null vessel. A duplicate index
	 * silently overwrites.
	 */
	public static void register(int brewIndex, String drinkId, int argb, Vessel vessel) {
		if (brewIndex <= 0 || drinkId == null || drinkId.isBlank() || vessel == null) {
			throw new IllegalArgumentException("Invalid keg drink profile");
		}
		// & binds before |, so the low 24 colour bits are kept and alpha is forced opaque:
		// 0x00123456 becomes 0xFF123456.
		PROFILES.put(brewIndex, new Profile(drinkId, 0xFF000000 | argb & 0x00FFFFFF, vessel));
	}

	/**
	 * register runs first, so invalid arguments throw before any pourer is stored. A null pourer
	 * stores only the profile, and any pourer already stored for the index stays.
	 */
	public static void registerWine(int brewIndex, String drinkId, int argb, WinePourHandler serverPourer) {
		register(brewIndex, drinkId, argb, Vessel.WINE_GLASS);
		if (serverPourer != null) WINE_POURERS.put(brewIndex, serverPourer);
	}

	/** Null for brew indices without a registered profile. */
	public static String drinkId(int brewIndex) {
		Profile profile = PROFILES.get(brewIndex);
		return profile == null ? null : profile.drinkId();
	}

	/** Gauge fill colour; unknown brews use the default beer colour. */
	public static int gaugeColor(int brewIndex) {
		Profile p = PROFILES.get(brewIndex);
		return p == null ? DEFAULT_BEER_COLOR : p.color();
	}

	/** Vessel the brew is poured into. Unknown ids stay mug output. */
	public static Vessel vessel(int brewIndex) {
		Profile p = PROFILES.get(brewIndex);
		return p == null ? Vessel.MUG : p.vessel();
	}

	/** Empty stack when no wine pourer is registered for the brew. */
	public static ItemStack takeWineGlass(int brewIndex, KegBlockEntity keg) {
		WinePourHandler pourer = WINE_POURERS.get(brewIndex);
		return pourer == null ? ItemStack.f_41583_ : pourer.takeGlass(keg);
	}

	/** Treats any item whose id path names an empty glass or a plain wine glass as
	 *  an empty wine glass, except the mod's empty whiskey glass. */
	public static boolean isEmptyWineGlass(ItemStack stack) {
		if (stack.m_41619_()) return false;
		String name = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString();
		// With no colon, indexOf gives -1 and the path is the whole name.
		String path = name.substring(name.indexOf(':') + 1);
		// The whiskey glass is excluded by full id because its path contains both "empty" and
		// "glass". Matches include "x:empty_glass" and "x:wine_glass", but not "x:glass_pane".
		return !name.equals("alcocraft:empty_whiskey_glass")
				&& path.contains("glass")
				&& (path.contains("empty") || path.equals("wine_glass") || path.equals("wineglass"));
	}

	/** Vessel matching the empty container held, or null if none fits. */
	public static Vessel heldVessel(ItemStack stack) {
		// Mug and whiskey glass are checked before the looser name-based wine-glass test.
		if (stack.m_150930_(AlcoCraftPort.EMPTY_MUG.get())) return Vessel.MUG;
		if (stack.m_150930_(AlcoCraftPort.EMPTY_WHISKEY_GLASS.get())) return Vessel.WHISKEY_GLASS;
		return isEmptyWineGlass(stack) ? Vessel.WINE_GLASS : null;
	}

	private KegDrinkProfiles() {}
}
