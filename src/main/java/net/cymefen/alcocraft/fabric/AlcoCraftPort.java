/*
 * Registers the mod's blocks, items, block entity types, menu types and one effect while the class
 * is being initialized, then wires world generation, two shared-map entries and a creative item
 * group in onInitialize. The block, item, entity and menu helpers build each object at once,
 * register it under the ID namespace and return a supplier of that fixed instance. Field
 * initializers run first (kegs and hop vines), then the static block, whose order matters: mug
 * blocks and aging vessels must exist before beer() and registerSpirits() look them up, and
 * LIQUID_COURAGE must exist before the whiskey item. MUG_BLOCKS and BEERS keep insertion order,
 * which fixes the order of the creative tab.
 */
package net.cymefen.alcocraft.fabric;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_3962;
import net.minecraft.class_4174;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7701;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class AlcoCraftPort implements ModInitializer {
    public static final String ID = "alcocraft";

    /**
     * Pairs ID with the given path, so every registration below lands in the same namespace, e.g.
     * id("hop") for the hop item.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(ID, path);
    }

    /**
     * Calls the factory once, right away, and registers the result under id(name); the returned
     * supplier only hands back that stored instance, so later get() calls never build a new
     * object. A factory that reads another supplier therefore needs that one registered earlier.
     */
    private static <T extends class_2248> Supplier<T> block(String name, Supplier<T> factory) {
        T value = class_2378.method_10230(class_7923.field_41175, id(name), factory.get());
        return () -> value;
    }

    /**
     * Same eager pattern in another registry; item factories below call block suppliers, so the
     * matching block must already be registered.
     */
    private static <T extends class_1792> Supplier<T> item(String name, Supplier<T> factory) {
        T value = class_2378.method_10230(class_7923.field_41178, id(name), factory.get());
        return () -> value;
    }

    /**
     * Same eager registration for the types built from the block entity constructors in the static
     * block.
     */
    private static <T extends class_2591<?>> Supplier<T> entity(String name, Supplier<T> factory) {
        T value = class_2378.method_10230(class_7923.field_41181, id(name), factory.get());
        return () -> value;
    }

    /**
     * Same eager registration for the menu types built from AgingBarrelMenu, KegMenu and
     * SuperKegMenu.
     */
    @SuppressWarnings("unchecked")
    private static <T extends class_3917<?>> Supplier<T> menu(String name, Supplier<T> factory) {
        T value = class_2378.method_10230(class_7923.field_41187, id(name), factory.get());
        return () -> value;
    }

    /**
     * Keyed by the bare drink name, e.g. "kvass"; filled by the static block's first loop and read
     * by beer() and EMPTY_MUG.
     */
    public static final Map<String, Supplier<? extends class_2248>> MUG_BLOCKS = new LinkedHashMap();
    /**
     * Despite its name, holds every item made by registerDrink, aged beers and both whiskies
     * included, keyed by the unprefixed name; insertion order is the creative tab order.
     */
    public static final Map<String, Supplier<? extends class_1792>> BEERS = new LinkedHashMap();
    /**
     * Field initializers like this run before the static block, so KEG and SUPER_KEG already exist
     * when their items and block entity types are built.
     */
    public static final Supplier<KegBlock> KEG = block("spruce_keg", () -> new KegBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547).method_22488()));
    public static final Supplier<SuperKegBlock> SUPER_KEG = block("super_keg", () -> new SuperKegBlock(class_4970.class_2251.method_9637().method_9632(2.5F).method_9626(class_2498.field_11547).method_22488()));
    public static final Supplier<HopVineBodyBlock> HOP_VINE_BODY = block("hop_plant_block", () -> new HopVineBodyBlock(class_4970.class_2251.method_9637().method_9634().method_9640().method_9626(class_2498.field_28692)));
    /**
     * HOP_SEEDS builds its item around this head block, so it must be registered before the static
     * block runs.
     */
    public static final Supplier<HopVineHeadBlock> HOP_VINE_HEAD = block("hop_block", () -> new HopVineHeadBlock(class_4970.class_2251.method_9637().method_9634().method_9640().method_9626(class_2498.field_28692)));
    /**
     * Biomes carrying this tag receive the wild hops feature in onInitialize.
     */
    public static final class_6862<class_1959> WILD_HOP_BIOMES = class_6862.method_40092(class_7924.field_41236, id("has_wild_hops"));
    /**
     * Only a key; the placed feature it names is not registered in this class.
     */
    private static final class_5321<class_6796> WILD_HOPS_PLACED = class_5321.method_29179(class_7924.field_41245, id("wild_hops"));
    public static final Supplier<class_1792> KEG_ITEM;
    public static final Supplier<class_1792> SUPER_KEG_ITEM;
    public static final Supplier<class_1792> HOP;
    public static final Supplier<class_1792> DRY_SEEDS;
    public static final Supplier<class_1792> HOP_SEEDS;
    public static final Supplier<class_1792> EMPTY_MUG;
    public static final Supplier<? extends class_2248> AGING_BARREL;
    /**
     * Aged-beer and whiskey-glass blocks keyed by vessel name such as "aged_kvass"; filled in the
     * static block before beer() and registerSpirits() read it.
     */
    private static final Map<String, Supplier<? extends class_2248>> AGING_VESSELS;
    public static final Supplier<class_1792> EMPTY_WHISKEY_GLASS;
    public static final Supplier<class_1792> AGING_BARREL_ITEM;
    public static final class_6880<class_1291> LIQUID_COURAGE;
    public static final Supplier<class_2591<AgingBarrelBlockEntity>> AGING_TYPE;
    public static final Supplier<class_3917<AgingBarrelMenu>> AGING_MENU;
    public static final Supplier<class_2591<KegBlockEntity>> KEG_TYPE;
    public static final Supplier<class_2591<SuperKegBlockEntity>> SUPER_KEG_TYPE;
    public static final Supplier<class_3917<KegMenu>> KEG_MENU;
    public static final Supplier<class_3917<SuperKegMenu>> SUPER_KEG_MENU;

    /**
     * Registers two items per beer, the mug drink and an "aged_" drink on the aged vessel, sharing
     * effect and food values but lasting 2250 instead of 1500. plain picks nutrition 6 and
     * saturation 0.35 instead of 2 and 0.2; only regular_lager uses it, with a null effect. The
     * name needs entries in both maps, because the item factory runs immediately and calls get()
     * on the looked-up supplier.
     */
    private static void beer(String name, class_6880<class_1291> effect, boolean plain) {
        registerDrink(name, MUG_BLOCKS.get(name), effect, 1500, plain ? 6 : 2, plain ? 0.35F : 0.2F, 1);
        registerDrink("aged_" + name, AGING_VESSELS.get("aged_" + name), effect, 2250, plain ? 6 : 2, plain ? 0.35F : 0.2F, 1);
    }

    /**
     * Returns the three glass blocks in fixed order, empty glass, unaged whiskey, whiskey; valid
     * only once the static block has filled AGING_VESSELS.
     */
    static class_2248[] whiskeyGlassBlocks() {
        return new class_2248[]{AGING_VESSELS.get("empty_whiskey_glass").get(), AGING_VESSELS.get("unaged_whiskey").get(), AGING_VESSELS.get("whiskey").get()};
    }

    /**
     * Both whiskies give nutrition 0; only the aged one carries LIQUID_COURAGE for 1200 with
     * intoxication 2, while the unaged one has no effect and intoxication 1.
     */
    private static void registerSpirits() {
        registerDrink("unaged_whiskey", AGING_VESSELS.get("unaged_whiskey"), null, 0, 0, 0.0F, 1);
        registerDrink("whiskey", AGING_VESSELS.get("whiskey"), LIQUID_COURAGE, 1200, 0, 0.0F, 2);
    }

    private static void registerDrink(String name, Supplier<? extends class_2248> block, class_6880<class_1291> effect, int duration, int nutrition, float saturation, int intoxication) {
        // Only "whiskey" keeps its bare name as item id; every other name gains a prefix, e.g.
        // "aged_kvass" becomes spruce_mug_aged_kvass and "unaged_whiskey" becomes
        // spruce_mug_unaged_whiskey.
        String key = name.equals("whiskey") ? name : "spruce_mug_" + name;
        Supplier<class_1792> factory = () -> {
            class_6880<class_1291> drinkEffect = effect;
            class_1792.class_1793 properties = (new class_1792.class_1793()).method_7889(16);
            properties.method_19265((new class_4174.class_4175()).method_19238(nutrition).method_19237(saturation).method_19240().method_19242());
            // Names ending in whiskey (both spirits) set the first flag, and any positive
            // nutrition (every beer, never a spirit) sets the second.
            return new DrinkItem(block.get(), properties, drinkEffect, duration, intoxication, name.endsWith("whiskey"), nutrition > 0);
        };
        // BEERS keys on the unprefixed name while the registry receives the prefixed key.
        BEERS.put(name, item(key, factory));
    }

    /**
     * Runs on an instance, so the static initializer has already finished and every supplier used
     * here holds its registered object.
     */
    public void onInitialize() {
        LocateHopsCommand.register();
        // Adds the wild hops placed feature to each biome in WILD_HOP_BIOMES at the generation
        // step named by the constant.
        BiomeModifications.addFeature(BiomeSelectors.tag(WILD_HOP_BIOMES), class_2893.class_2895.field_13178, WILD_HOPS_PLACED);
        // Puts both hop items into a shared static map with values 0.65 and 0.3.
        class_3962.field_17566.put(HOP.get(), 0.65F);
        class_3962.field_17566.put(HOP_SEEDS.get(), 0.3F);
        // Registers the creative item group under alcotab with a translatable title and an empty
        // mug icon; entries list the fixed items first, then every BEERS value.
        class_2378.method_10230(class_7923.field_44687, id("alcotab"), FabricItemGroup.builder().method_47321(class_2561.method_43471("itemGroup.alcotab")).method_47320(() -> {
            return new class_1799(EMPTY_MUG.get());
        }).method_47317((displayContext, entries) -> {
            entries.method_45421(HOP.get());
            entries.method_45421(DRY_SEEDS.get());
            entries.method_45421(HOP_SEEDS.get());
            entries.method_45421(KEG_ITEM.get());
            entries.method_45421(SUPER_KEG_ITEM.get());
            entries.method_45421(AGING_BARREL_ITEM.get());
            entries.method_45421(EMPTY_WHISKEY_GLASS.get());
            entries.method_45421(EMPTY_MUG.get());
            // Order: for each beer() call its mug drink then its aged drink, then unaged whiskey
            // and whiskey.
            BEERS.values().forEach((i) -> {
                entries.method_45421(i.get());
            });
        }).method_47324());
    }

    static {
        // "empty" gets a mug block but no beer() call; EMPTY_MUG places it.
        String[] drinks = new String[]{"empty", "chorus_ale", "digger_bitter", "drowned_ale", "ice_beer", "kvass", "leprechaun_cider", "magnet_pilsner", "nether_porter", "nether_star_lager", "night_rauch", "sun_pale_ale", "wither_stout", "regular_lager"};
        int drinkCount = drinks.length;

        for(int drinkIndex = 0; drinkIndex < drinkCount; ++drinkIndex) {
            String name = drinks[drinkIndex];
            String id = "spruce_mug_block_" + name;
            // name is declared inside the loop, so each lambda captures its own drink; ids look
            // like spruce_mug_block_kvass.
            MUG_BLOCKS.put(name, block(id, () -> new MugBlock(name, class_4970.class_2251.method_9637().method_9632(0.5F).method_9626(class_2498.field_11547).method_22488())));
        }

        // Both keg items wrap blocks registered by the field initializers.
        KEG_ITEM = item("spruce_keg", () -> new KegItem(KEG.get(), new class_1792.class_1793()));
        SUPER_KEG_ITEM = item("super_keg", () -> new KegItem(SUPER_KEG.get(), new class_1792.class_1793()));
        HOP = item("hop", () -> new class_1792((new class_1792.class_1793()).method_19265((new class_4174.class_4175()).method_19238(1).method_19237(0.1F).method_19242())));
        DRY_SEEDS = item("dry_seeds", () -> new class_1792(new class_1792.class_1793()));
        HOP_SEEDS = item("hop_seeds", () -> new HopSeedsItem(HOP_VINE_HEAD.get(), new class_1792.class_1793()));
        // Needs the "empty" mug block from the loop above.
        EMPTY_MUG = item("spruce_mug_empty", () -> new MugPlacementItem(MUG_BLOCKS.get("empty").get(), (new class_1792.class_1793()).method_7889(16)));
        AGING_BARREL = block("aging_barrel", () -> new AgingBarrelBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547).method_22488()));
        AGING_VESSELS = new LinkedHashMap();
        // Each aged_ name must match a beer() call, which looks up "aged_" + name here; the last
        // three are the whiskey glass blocks.
        String[] vessels = new String[]{"aged_chorus_ale", "aged_digger_bitter", "aged_drowned_ale", "aged_ice_beer", "aged_kvass", "aged_leprechaun_cider", "aged_magnet_pilsner", "aged_nether_porter", "aged_nether_star_lager", "aged_night_rauch", "aged_sun_pale_ale", "aged_wither_stout", "aged_regular_lager", "unaged_whiskey", "empty_whiskey_glass", "whiskey"};
        int vesselCount = vessels.length;

        for(int vesselIndex = 0; vesselIndex < vesselCount; ++vesselIndex) {
            String name = vessels[vesselIndex];
            // True for the three whiskey entries, which also get a different sound constant; e.g.
            // whiskey gets whiskey_block while aged_kvass gets spruce_mug_block_aged_kvass.
            boolean isGlass = name.equals("empty_whiskey_glass") || name.endsWith("whiskey");
            // Glass vessels get their own "_block" ids, except unaged whiskey which keeps the mug naming
            String id = isGlass && !name.equals("unaged_whiskey") ? name + "_block" : "spruce_mug_block_" + name;
            AGING_VESSELS.put(name, block(id, () -> new MugBlock(name, class_4970.class_2251.method_9637().method_9632(0.5F).method_9626(isGlass ? class_2498.field_11537 : class_2498.field_11547).method_22488())));
        }

        // Must follow the vessel loop, which creates the empty glass block.
        EMPTY_WHISKEY_GLASS = item("empty_whiskey_glass", () -> new MugPlacementItem(AGING_VESSELS.get("empty_whiskey_glass").get(), (new class_1792.class_1793()).method_7889(16)));
        AGING_BARREL_ITEM = item("aging_barrel", () -> new class_1747(AGING_BARREL.get(), new class_1792.class_1793()));
        // Registered through a call that yields a holder rather than the effect itself; it must
        // precede registerSpirits(), which hands it to the whiskey item.
        LIQUID_COURAGE = (class_6880)class_2378.method_47985(class_7923.field_41174, id("liquid_courage"), new LiquidCourageEffect());
        // Ties AgingBarrelBlockEntity to the aging barrel block alone, which is registered above.
        AGING_TYPE = entity("aging_barrel", () -> class_2591.class_2592.method_20528(AgingBarrelBlockEntity::new, new class_2248[]{AGING_BARREL.get()}).method_11034(null));
        AGING_MENU = menu("aging_barrel", () -> new class_3917(AgingBarrelMenu::new, class_7701.field_40182));
        // digger_bitter and magnet_pilsner share one effect constant, as do nether_star_lager and
        // wither_stout; each beer still gets its own items.
        beer("chorus_ale", class_1294.field_5906, false);
        beer("digger_bitter", class_1294.field_5917, false);
        beer("drowned_ale", class_1294.field_5923, false);
        beer("ice_beer", class_1294.field_5907, false);
        beer("kvass", class_1294.field_5924, false);
        beer("leprechaun_cider", class_1294.field_5926, false);
        beer("magnet_pilsner", class_1294.field_5917, false);
        beer("nether_porter", class_1294.field_5918, false);
        beer("nether_star_lager", class_1294.field_5910, false);
        beer("night_rauch", class_1294.field_5925, false);
        beer("sun_pale_ale", class_1294.field_5904, false);
        beer("wither_stout", class_1294.field_5910, false);
        beer("regular_lager", null, true);
        registerSpirits();
        // Keg types and menus come last; nothing earlier in initialization reads them.
        KEG_TYPE = entity("spruce_keg", () -> class_2591.class_2592.method_20528(KegBlockEntity::new, new class_2248[]{KEG.get()}).method_11034(null));
        SUPER_KEG_TYPE = entity("super_keg", () -> class_2591.class_2592.method_20528(SuperKegBlockEntity::new, new class_2248[]{SUPER_KEG.get()}).method_11034(null));
        KEG_MENU = menu("spruce_keg", () -> new class_3917(KegMenu::new, class_7701.field_40182));
        SUPER_KEG_MENU = menu("super_keg", () -> new class_3917(SuperKegMenu::new, class_7701.field_40182));
    }
}
