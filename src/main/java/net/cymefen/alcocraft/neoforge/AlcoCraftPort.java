/*
 * Declares the mod's blocks, items, block entities, menus, mob effect and creative tab through
 * deferred registers, which the constructor attaches to the mod event bus. Static fields and the
 * two static blocks run in textual order, so a map must be declared before any code puts into it.
 * The registered suppliers run later, which is why EMPTY_MUG and EMPTY_WHISKEY_GLASS can look up
 * map entries added further down. The beverage loops build mug and vessel blocks keyed by drink
 * name. Then beer and registerDrink pair each block with a drink item and collect those items in
 * BEERS, which the creative tab lists.
 */
package net.cymefen.alcocraft.neoforge;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("alcocraft")
public final class AlcoCraftPort {

    public static final String ID = "alcocraft";

    /**
     * Builds a location in this mod's namespace, e.g. id("has_wild_hops") gives
     * alcocraft:has_wild_hops.
     */
    public static ResourceLocation id(final String path) {
        return ResourceLocation.fromNamespaceAndPath(ID, path);
    }

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(ID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, ID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, ID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ID);

    /**
     * Beverage name to mug block supplier, kept in insertion order; the first static block fills
     * it with 14 entries, including "empty".
     */
    public static final Map<String, Supplier<? extends Block>> MUG_BLOCKS = new LinkedHashMap<>();
    /**
     * Drink name to item supplier, filled only by registerDrink. Its insertion order is the order
     * the creative tab lists drinks: each base beer followed by its aged form, then unaged_whiskey
     * and whiskey.
     */
    public static final Map<String, Supplier<? extends Item>> BEERS = new LinkedHashMap<>();

    public static final DeferredBlock<KegBlock> KEG = BLOCKS.register(
        "spruce_keg",
        () -> new KegBlock(BlockBehaviour.Properties.of().strength(2.0F).sound(SoundType.WOOD).noOcclusion()));
    public static final DeferredBlock<SuperKegBlock> SUPER_KEG = BLOCKS.register(
        "super_keg",
        () -> new SuperKegBlock(BlockBehaviour.Properties.of().strength(2.5F).sound(SoundType.WOOD).noOcclusion()));
    /**
     * Both vine parts have no collision and take random ticks; HOP_SEEDS places the head block,
     * not the body.
     */
    public static final DeferredBlock<HopVineBodyBlock> HOP_VINE_BODY = BLOCKS.register(
        "hop_plant_block",
        () -> new HopVineBodyBlock(BlockBehaviour.Properties.of()
            .noCollission()
            .randomTicks()
            .sound(SoundType.CAVE_VINES)));
    public static final DeferredBlock<HopVineHeadBlock> HOP_VINE_HEAD = BLOCKS.register(
        "hop_block",
        () -> new HopVineHeadBlock(BlockBehaviour.Properties.of()
            .noCollission()
            .randomTicks()
            .sound(SoundType.CAVE_VINES)));

    public static final TagKey<Biome> WILD_HOP_BIOMES = TagKey.create(Registries.BIOME, id("has_wild_hops"));
    public static final Supplier<Item> KEG_ITEM = ITEMS.register("spruce_keg", () -> new KegItem(KEG.get(), new Item.Properties()));
    public static final Supplier<Item> SUPER_KEG_ITEM = ITEMS.register("super_keg", () -> new KegItem(SUPER_KEG.get(), new Item.Properties()));
    /**
     * Hops are food worth 1 nutrition and 0.1 saturation, and are also made compostable during
     * common setup.
     */
    public static final Supplier<Item> HOP = ITEMS.register("hop", () -> new Item(new Item.Properties()
        .food(new FoodProperties.Builder().nutrition(1).saturationModifier(0.1F).build())));
    public static final Supplier<Item> DRY_SEEDS = ITEMS.register("dry_seeds", () -> new Item(new Item.Properties()));
    public static final Supplier<Item> HOP_SEEDS = ITEMS.register("hop_seeds", () -> new HopSeedsItem(HOP_VINE_HEAD.get(), new Item.Properties()));

    // Mug blocks are registered before the aging barrel block.
    static {
        for (String beer : new String[]{"empty", "chorus_ale", "digger_bitter", "drowned_ale", "ice_beer", "kvass", "leprechaun_cider", "magnet_pilsner", "nether_porter", "nether_star_lager", "night_rauch", "sun_pale_ale", "wither_stout", "regular_lager"}) {
            // Captured by the block lambda, which runs only when the register creates the block;
            // e.g. "kvass" yields the block spruce_mug_block_kvass.
            final String beverage = beer;
            MUG_BLOCKS.put(beer, BLOCKS.register("spruce_mug_block_" + beer, () -> new MugBlock(beverage, BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.WOOD).noOcclusion())));
        }
    }

    /**
     * The MUG_BLOCKS lookup happens only when the item is created, and by then the static block
     * above has filled the map.
     */
    public static final Supplier<Item> EMPTY_MUG = ITEMS.register("spruce_mug_empty", () -> new MugPlacementItem(MUG_BLOCKS.get("empty").get(), new Item.Properties().stacksTo(16)));
    public static final Supplier<? extends Block> AGING_BARREL = BLOCKS.register("aging_barrel", () -> new AgingBarrelBlock(BlockBehaviour.Properties.of().strength(2.0F).sound(SoundType.WOOD).noOcclusion()));
    /**
     * Must be declared here, before EMPTY_WHISKEY_GLASS and the second static block, although only
     * that later block fills it.
     */
    private static final Map<String, Supplier<? extends Block>> AGING_VESSELS = new LinkedHashMap<>();
    /**
     * Resolves its block lazily, so the entry put by the later static block is present when this
     * item is built.
     */
    public static final Supplier<Item> EMPTY_WHISKEY_GLASS = ITEMS.register("empty_whiskey_glass", () -> new MugPlacementItem(AGING_VESSELS.get("empty_whiskey_glass").get(), new Item.Properties().stacksTo(16)));
    public static final Supplier<Item> AGING_BARREL_ITEM = ITEMS.register("aging_barrel", () -> new BlockItem(AGING_BARREL.get(), new Item.Properties()));
    private static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, ID);
    public static final DeferredHolder<MobEffect, LiquidCourageEffect> LIQUID_COURAGE = EFFECTS.register("liquid_courage", LiquidCourageEffect::new);
    /**
     * build(null) passes no data-fixer type; this block entity type accepts only the aging barrel
     * block.
     */
    public static final Supplier<BlockEntityType<AgingBarrelBlockEntity>> AGING_TYPE = BLOCK_ENTITIES.register("aging_barrel", () -> BlockEntityType.Builder.of(AgingBarrelBlockEntity::new, AGING_BARREL.get()).build(null));
    public static final Supplier<MenuType<AgingBarrelMenu>> AGING_MENU = MENUS.register("aging_barrel", () -> new MenuType<>(AgingBarrelMenu::new, FeatureFlags.VANILLA_SET));
    public static final Supplier<BlockEntityType<KegBlockEntity>> KEG_TYPE = BLOCK_ENTITIES.register("spruce_keg", () -> BlockEntityType.Builder.of(KegBlockEntity::new, KEG.get()).build(null));
    public static final Supplier<BlockEntityType<SuperKegBlockEntity>> SUPER_KEG_TYPE = BLOCK_ENTITIES.register("super_keg", () -> BlockEntityType.Builder.of(SuperKegBlockEntity::new, SUPER_KEG.get()).build(null));
    public static final Supplier<MenuType<SuperKegMenu>> SUPER_KEG_MENU = MENUS.register("super_keg", () -> new MenuType<>(SuperKegMenu::new, FeatureFlags.VANILLA_SET));
    public static final Supplier<MenuType<KegMenu>> KEG_MENU = MENUS.register("spruce_keg", () -> new MenuType<>(KegMenu::new, FeatureFlags.VANILLA_SET));

    /**
     * displayItems runs when the tab contents are built, by which time BEERS holds every drink
     * added by registerDrink.
     */
    public static final Supplier<CreativeModeTab> ALCO_TAB = CREATIVE_TABS.register("alcotab", () -> CreativeModeTab.builder()
        .title(Component.translatable("itemGroup.alcotab"))
        .icon(() -> new ItemStack(EMPTY_MUG.get()))
        .displayItems((parameters, output) -> {
            output.accept(HOP.get());
            output.accept(DRY_SEEDS.get());
            output.accept(HOP_SEEDS.get());
            output.accept(KEG_ITEM.get());
            output.accept(SUPER_KEG_ITEM.get());
            output.accept(AGING_BARREL_ITEM.get());
            output.accept(EMPTY_WHISKEY_GLASS.get());
            output.accept(EMPTY_MUG.get());
            BEERS.values().forEach(item -> output.accept(item.get()));
        })
        .build());

    static {
        for (String beverage : new String[]{"aged_chorus_ale", "aged_digger_bitter", "aged_drowned_ale", "aged_ice_beer", "aged_kvass", "aged_leprechaun_cider", "aged_magnet_pilsner", "aged_nether_porter", "aged_nether_star_lager", "aged_night_rauch", "aged_sun_pale_ale", "aged_wither_stout", "aged_regular_lager", "unaged_whiskey", "empty_whiskey_glass", "whiskey"}) {
            final String drink = beverage;
            // glass is true for empty_whiskey_glass, unaged_whiskey and whiskey; it picks the
            // glass sound even for unaged_whiskey, whose block keeps the mug name.
            boolean glass = drink.equals("empty_whiskey_glass") || drink.endsWith("whiskey");
            // Glass vessels get their own block name, except unaged whiskey which keeps the mug name
            String key = glass && !drink.equals("unaged_whiskey") ? drink + "_block" : "spruce_mug_block_" + drink;
            // E.g. "whiskey" becomes whiskey_block and "aged_kvass" becomes
            // spruce_mug_block_aged_kvass.
            AGING_VESSELS.put(drink, BLOCKS.register(key, () -> new MugBlock(drink, BlockBehaviour.Properties.of().strength(0.5F).sound(glass ? SoundType.GLASS : SoundType.WOOD).noOcclusion())));
        }

        // These calls must follow the vessel loop because beer reads AGING_VESSELS for each aged
        // form; a missing key would hand a null block supplier to registerDrink, which would throw
        // only when the item is created.
        beer("chorus_ale", MobEffects.SLOW_FALLING, false);
        beer("digger_bitter", MobEffects.DIG_SPEED, false);
        beer("drowned_ale", MobEffects.WATER_BREATHING, false);
        beer("ice_beer", MobEffects.DAMAGE_RESISTANCE, false);
        beer("kvass", MobEffects.REGENERATION, false);
        beer("leprechaun_cider", MobEffects.LUCK, false);
        beer("magnet_pilsner", MobEffects.DIG_SPEED, false);
        beer("nether_porter", MobEffects.FIRE_RESISTANCE, false);
        beer("nether_star_lager", MobEffects.DAMAGE_BOOST, false);
        beer("night_rauch", MobEffects.NIGHT_VISION, false);
        beer("sun_pale_ale", MobEffects.MOVEMENT_SPEED, false);
        beer("wither_stout", MobEffects.DAMAGE_BOOST, false);
        // Regular lager carries no effect and gets the richer food values chosen in beer.
        beer("regular_lager", null, true);

        registerSpirits();
    }

    /**
     * Registers a base drink and its aged form with the same effect. The aged form lasts 2250
     * instead of 1500. Regular lager gives nutrition 6 and saturation 0.35, while the others give
     * 2 and 0.2. E.g. beer("kvass", REGENERATION, false) adds spruce_mug_kvass and
     * spruce_mug_aged_kvass.
     */
    private static void beer(String name, Holder<MobEffect> effect, boolean regularLager) {
        registerDrink(name, MUG_BLOCKS.get(name), effect, 1500, regularLager ? 6 : 2, regularLager ? 0.35F : 0.2F, 1);
        registerDrink("aged_" + name, AGING_VESSELS.get("aged_" + name), effect, 2250, regularLager ? 6 : 2, regularLager ? 0.35F : 0.2F, 1);
    }

    /**
     * unaged_whiskey has no effect, no duration and no food value, while whiskey gives
     * LIQUID_COURAGE for 1200 at intoxication 2. empty_whiskey_glass gets no drink item here.
     */
    private static void registerSpirits() {
        registerDrink("unaged_whiskey", AGING_VESSELS.get("unaged_whiskey"), null, 0, 0, 0.0F, 1);
        registerDrink("whiskey", AGING_VESSELS.get("whiskey"), LIQUID_COURAGE, 1200, 0, 0.0F, 2);
    }

    /**
     * Item names get the spruce_mug_ prefix, except whiskey itself, so unaged_whiskey becomes
     * spruce_mug_unaged_whiskey. Every drink is always edible and stacks to 16. DrinkItem also
     * receives whether the name ends in whiskey and whether nutrition is positive, which is false
     * for both whiskeys. BEERS is keyed by the plain name, so a repeated name would replace the
     * earlier entry.
     */
    private static void registerDrink(String name, Supplier<? extends Block> block, Holder<MobEffect> effect, int duration, int nutrition, float saturation, int intoxication) {
        String itemName = name.equals("whiskey") ? name : "spruce_mug_" + name;
        BEERS.put(name, ITEMS.register(itemName, () -> new DrinkItem(block.get(), new Item.Properties().stacksTo(16).food(new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturation).alwaysEdible().build()), effect, duration, intoxication, name.endsWith("whiskey"), nutrition > 0)));
    }

    /**
     * Attaches each deferred register to the mod bus so its entries are created during
     * registration; the commands listener goes on the game bus instead.
     */
    public AlcoCraftPort(IEventBus modEventBus) {
        EFFECTS.register(modEventBus);
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        MENUS.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);
        NeoForge.EVENT_BUS.addListener(LocateHopsCommand::onRegisterCommands);
        // enqueueWork defers the composter edits to the main thread, because common setup runs in
        // parallel and COMPOSTABLES is a shared map. Each value is the chance of adding a compost
        // layer: 0.65 for hops and 0.3 for seeds.
        modEventBus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(() -> {
            ComposterBlock.COMPOSTABLES.put((ItemLike) HOP.get(), 0.65F);
            ComposterBlock.COMPOSTABLES.put((ItemLike) HOP_SEEDS.get(), 0.3F);
        }));
    }
}
