/*
 * Registers every block, item, block entity type, menu, mob effect and creative tab the mod adds,
 * using NeoForge deferred registers that the constructor attaches to the mod event bus. Static
 * fields and static blocks run in textual order while the class loads. They fill the deferred
 * registers and two ordered maps: MUG_BLOCKS holds one placed-mug block per beer plus an empty
 * mug, and BEERS collects every drink item, fresh and aged, for the creative tab and the JEI
 * plugin. Each registered value is built by a lambda that runs only when its register fires, so
 * references such as an item naming its block resolve then, not at class load. Because static
 * initializers run top to bottom, any map or holder must be declared above every static block that
 * reads it.
 */
package net.cymefen.alcocraft.neoforge;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("alcocraft")
public final class AlcoCraftNeoForge {
    /**
     * The loader calls this with the mod's event bus. Each deferred register must be attached here
     * before registration fires, or its entries never reach the game registries. The command
     * listener goes on the game-wide NeoForge bus rather than the mod bus.
     */
    public AlcoCraftNeoForge(IEventBus modBus) {
        EFFECTS.register(modBus);
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        BLOCK_ENTITIES.register(modBus);
        MENUS.register(modBus);
        CREATIVE_TABS.register(modBus);
        NeoForge.EVENT_BUS.addListener(LocateHopsCommand::onRegisterCommands);
    }

    public static final String ID = "alcocraft";

    /**
     * Builds an identifier in this mod's namespace, for example id("spruce_keg") gives
     * alcocraft:spruce_keg. Every registration and every setId key below uses it, and each setId
     * key repeats the name it is registered under, so the two must change together.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(ID, path);
    }

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(ID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, ID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, ID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ID);

    /**
     * Keyed by beer name in insertion order. The values are deferred suppliers, so calling get()
     * on one only works after block registration has run.
     */
    public static final Map<String, Supplier<? extends Block>> MUG_BLOCKS = new LinkedHashMap<>();
    /**
     * Keyed by drink name, such as kvass or aged_kvass, not by item id. The insertion order set by
     * the drink static block is the order in which the creative tab lists drinks.
     */
    public static final Map<String, Supplier<? extends Item>> BEERS = new LinkedHashMap<>();

    /**
     * The keg and the super keg differ only in hardness, 2.0 against 2.5. noOcclusion keeps them
     * from hiding the faces of neighbouring blocks.
     */
    public static final DeferredBlock<KegBlock> KEG = BLOCKS.register("spruce_keg", () -> new KegBlock(
            BlockBehaviour.Properties.of().strength(2.0f).sound(SoundType.WOOD).noOcclusion()
                    .setId(ResourceKey.create(Registries.BLOCK, id("spruce_keg")))));
    public static final DeferredBlock<SuperKegBlock> SUPER_KEG = BLOCKS.register("super_keg", () -> new SuperKegBlock(
            BlockBehaviour.Properties.of().strength(2.5f).sound(SoundType.WOOD).noOcclusion()
                    .setId(ResourceKey.create(Registries.BLOCK, id("super_keg")))));
    /**
     * Both vine blocks can be walked through and receive random ticks. HOP_SEEDS below places the
     * head block.
     */
    public static final DeferredBlock<HopVineBodyBlock> HOP_VINE_BODY = BLOCKS.register("hop_plant_block",
            () -> new HopVineBodyBlock(BlockBehaviour.Properties.of().noCollision().randomTicks()
                    .sound(SoundType.CAVE_VINES)
                    .setId(ResourceKey.create(Registries.BLOCK, id("hop_plant_block")))));
    public static final DeferredBlock<HopVineHeadBlock> HOP_VINE_HEAD = BLOCKS.register("hop_block",
            () -> new HopVineHeadBlock(BlockBehaviour.Properties.of().noCollision().randomTicks()
                    .sound(SoundType.CAVE_VINES)
                    .setId(ResourceKey.create(Registries.BLOCK, id("hop_block")))));

    /**
     * Tag key alcocraft:has_wild_hops; which biomes belong to it is set by data, not by code.
     */
    public static final TagKey<Biome> WILD_HOP_BIOMES = TagKey.create(Registries.BIOME, id("has_wild_hops"));

    static {
        // Registers fourteen mug blocks, the empty mug included, each with the id
        // spruce_mug_block_<name>, for example spruce_mug_block_kvass. This block must stay below
        // the MUG_BLOCKS declaration, since the map is null until that line runs.
        for (String beer : new String[]{"empty", "chorus_ale", "digger_bitter", "drowned_ale", "ice_beer", "kvass",
                "leprechaun_cider", "magnet_pilsner", "nether_porter", "nether_star_lager", "night_rauch",
                "sun_pale_ale", "wither_stout", "regular_lager"}) {
            String blockId = "spruce_mug_block_" + beer;
            // The lambda captures this pass's beer and blockId, both effectively final per
            // iteration, so each block keeps its own name.
            MUG_BLOCKS.put(beer, BLOCKS.register(blockId, () -> new MugBlock(beer,
                    BlockBehaviour.Properties.of().strength(0.5f).sound(SoundType.WOOD).noOcclusion()
                            .setId(ResourceKey.create(Registries.BLOCK, id(blockId))))));
        }
    }

    /**
     * Both keg items wrap their deferred block, and KEG.get() is resolved only when the item
     * register fires.
     */
    public static final Supplier<Item> KEG_ITEM = ITEMS.register("spruce_keg", () -> new KegItem(KEG.get(), new Item.Properties().useBlockDescriptionPrefix().setId(ResourceKey.create(Registries.ITEM, id("spruce_keg")))));
    public static final Supplier<Item> SUPER_KEG_ITEM = ITEMS.register("super_keg", () -> new KegItem(SUPER_KEG.get(), new Item.Properties().useBlockDescriptionPrefix().setId(ResourceKey.create(Registries.ITEM, id("super_keg")))));
    /**
     * Hops are a minor food, with 1 nutrition and a 0.1 saturation modifier, and they compost at
     * the medium chance.
     */
    public static final Supplier<Item> HOP = ITEMS.register("hop", () -> new Item(
            new Item.Properties().compostable(ContextIntProviders.COMPOSTABLE_MEDIUM)
                    .food(new FoodProperties.Builder().nutrition(1).saturationModifier(0.1f).build()).setId(ResourceKey.create(Registries.ITEM, id("hop")))));
    public static final Supplier<Item> DRY_SEEDS = ITEMS.register("dry_seeds",
            () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id("dry_seeds")))));
    /**
     * Hop seeds are a block item for the vine head, so planting them places HOP_VINE_HEAD.
     */
    public static final Supplier<Item> HOP_SEEDS = ITEMS.register("hop_seeds", () -> new BlockItem(HOP_VINE_HEAD.get(),
            new Item.Properties().compostable(ContextIntProviders.COMPOSTABLE_LOW).setId(ResourceKey.create(Registries.ITEM, id("hop_seeds")))));

    /**
     * Reads the "empty" entry of MUG_BLOCKS inside the lambda, after the static block above has
     * filled the map.
     */
    public static final Supplier<Item> EMPTY_MUG = ITEMS.register("spruce_mug_empty",
            () -> new MugPlacementItem(MUG_BLOCKS.get("empty").get(),
                    new Item.Properties().stacksTo(16).setId(ResourceKey.create(Registries.ITEM, id("spruce_mug_empty")))));

    public static final Supplier<? extends Block> AGING_BARREL = BLOCKS.register("aging_barrel",
            () -> new AgingBarrelBlock(BlockBehaviour.Properties.of().strength(2.0f).sound(SoundType.WOOD).noOcclusion()
                    .setId(ResourceKey.create(Registries.BLOCK, id("aging_barrel")))));

    /**
     * Follows the MUG_BLOCKS pattern for aged beers and the whiskey stages. Because it is private,
     * only the item and drink registrations in this class read it.
     */
    private static final Map<String, Supplier<? extends Block>> AGING_VESSELS = new LinkedHashMap<>();

    static {
        for (String vessel : new String[]{"aged_chorus_ale", "aged_digger_bitter", "aged_drowned_ale",
                "aged_ice_beer", "aged_kvass", "aged_leprechaun_cider", "aged_magnet_pilsner", "aged_nether_porter",
                "aged_nether_star_lager", "aged_night_rauch", "aged_sun_pale_ale", "aged_wither_stout",
                "aged_regular_lager", "unaged_whiskey", "empty_whiskey_glass", "whiskey"}) {
            // glass is true for empty_whiskey_glass, unaged_whiskey and whiskey, and these three
            // get the glass sound. The sixteen entries produce ids such as
            // spruce_mug_block_aged_kvass, spruce_mug_block_unaged_whiskey, whiskey_block and
            // empty_whiskey_glass_block.
            boolean glass = vessel.equals("empty_whiskey_glass") || vessel.endsWith("whiskey");
            // Glass vessels other than unaged whiskey use their own block id instead of the mug prefix
            String blockId = glass && !vessel.equals("unaged_whiskey") ? vessel + "_block" : "spruce_mug_block_" + vessel;
            AGING_VESSELS.put(vessel, BLOCKS.register(blockId, () -> new MugBlock(vessel,
                    BlockBehaviour.Properties.of().strength(0.5f)
                            .sound(glass ? SoundType.GLASS : SoundType.WOOD).noOcclusion()
                            .setId(ResourceKey.create(Registries.BLOCK, id(blockId))))));
        }
    }

    public static final Supplier<Item> EMPTY_WHISKEY_GLASS = ITEMS.register("empty_whiskey_glass",
            () -> new MugPlacementItem(AGING_VESSELS.get("empty_whiskey_glass").get(),
                    new Item.Properties().stacksTo(16).setId(ResourceKey.create(Registries.ITEM, id("empty_whiskey_glass")))));
    public static final Supplier<Item> AGING_BARREL_ITEM = ITEMS.register("aging_barrel",
            () -> new BlockItem(AGING_BARREL.get(),
                    new Item.Properties().useBlockDescriptionPrefix().setId(ResourceKey.create(Registries.ITEM, id("aging_barrel")))));

    /**
     * Private, yet attached in the constructor. LIQUID_COURAGE must be declared above the drink
     * static block, which passes it to registerSpirits.
     */
    private static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, ID);
    public static final DeferredHolder<MobEffect, LiquidCourageEffect> LIQUID_COURAGE = EFFECTS.register("liquid_courage", LiquidCourageEffect::new);

    /**
     * This block entity type is valid only on the aging barrel block.
     */
    public static final Supplier<BlockEntityType<AgingBarrelBlockEntity>> AGING_TYPE = BLOCK_ENTITIES.register(
            "aging_barrel", () -> new BlockEntityType<>(AgingBarrelBlockEntity::new, AGING_BARREL.get()));
    /**
     * An empty feature flag set means the menu is not gated behind any feature flag.
     */
    public static final Supplier<MenuType<AgingBarrelMenu>> AGING_MENU = MENUS.register(
            "aging_barrel", () -> new MenuType<>(AgingBarrelMenu::new, FeatureFlagSet.of()));

    /**
     * Registers a fresh drink and an aged drink for one beer, both with the same effect. The aged
     * one lasts 2250 ticks instead of 1500, half as long again. Regular lager gives 6 nutrition
     * and 0.35 saturation, and every other beer gives 2 and 0.2. For example, kvass yields
     * spruce_mug_kvass and spruce_mug_aged_kvass, both granting regeneration. A null effect, as
     * for regular lager, yields drinks with no status effect.
     */
    private static void registerBeer(String name, Holder<MobEffect> effect) {
        boolean lager = name.equals("regular_lager");
        registerDrink(name, MUG_BLOCKS.get(name), effect, 1500,
                lager ? 6 : 2, lager ? 0.35f : 0.2f, 1);
        registerDrink("aged_" + name, AGING_VESSELS.get("aged_" + name), effect, 2250,
                lager ? 6 : 2, lager ? 0.35f : 0.2f, 1);
    }

    /**
     * Unaged whiskey has no effect and no food value. Finished whiskey applies liquid courage for
     * 1200 ticks, with a penalty of 2 instead of 1.
     */
    private static void registerSpirits() {
        registerDrink("unaged_whiskey", AGING_VESSELS.get("unaged_whiskey"), null, 0, 0, 0f, 1);
        registerDrink("whiskey", AGING_VESSELS.get("whiskey"), LIQUID_COURAGE, 1200, 0, 0f, 2);
    }

    /**
     * Adds a lazily built drink item to the item register and puts it in BEERS under name. The
     * block supplier is read only inside the lambda, when the item is created.
     */
    private static void registerDrink(String name, Supplier<? extends Block> block, Holder<MobEffect> effect, int duration,
                                      int food, float saturation, int penalty) {
        // Only finished whiskey keeps its bare name. Every other drink gets the spruce_mug_
        // prefix, unaged_whiskey included, for example spruce_mug_aged_kvass.
        String itemName = name.equals("whiskey") ? name : "spruce_mug_" + name;
        Supplier<Item> item = () -> {
            // Starts from the default drink consumable. When an effect is given, it is applied at
            // amplifier 0 with a 1.0 chance, so every drink consumed grants it.
            var consumable = Consumables.defaultDrink();
            if (effect != null) {
                consumable.onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(effect, duration, 0), 1.0f));
            }
            // alwaysEdible lets the drink be consumed even when the hunger bar is full.
            var properties = new Item.Properties().stacksTo(16)
                    .food(new FoodProperties.Builder().nutrition(food).saturationModifier(saturation).alwaysEdible().build(),
                            consumable.build()).setId(ResourceKey.create(Registries.ITEM, id(itemName)));
            // The whiskey flag is true for both whiskey entries. The food flag is false for both
            // of them, because their food is 0.
            return new DrinkItem(block.get(), properties, effect, duration, penalty,
                    name.endsWith("whiskey"), food > 0);
        };
        BEERS.put(name, ITEMS.register(itemName, item));
    }
    static {
        // Runs after MUG_BLOCKS, AGING_VESSELS and LIQUID_COURAGE are set, since the helpers read
        // them directly. Digger bitter and magnet pilsner share haste, and nether star lager and
        // wither stout share strength.
        registerBeer("chorus_ale", MobEffects.SLOW_FALLING);
        registerBeer("digger_bitter", MobEffects.HASTE);
        registerBeer("drowned_ale", MobEffects.WATER_BREATHING);
        registerBeer("ice_beer", MobEffects.RESISTANCE);
        registerBeer("kvass", MobEffects.REGENERATION);
        registerBeer("leprechaun_cider", MobEffects.LUCK);
        registerBeer("magnet_pilsner", MobEffects.HASTE);
        registerBeer("nether_porter", MobEffects.FIRE_RESISTANCE);
        registerBeer("nether_star_lager", MobEffects.STRENGTH);
        registerBeer("night_rauch", MobEffects.NIGHT_VISION);
        registerBeer("sun_pale_ale", MobEffects.SPEED);
        registerBeer("wither_stout", MobEffects.STRENGTH);
        registerBeer("regular_lager", null);
        registerSpirits();
    }

    /**
     * Each keg block entity type is valid only on its own keg block.
     */
    public static final Supplier<BlockEntityType<KegBlockEntity>> KEG_TYPE = BLOCK_ENTITIES.register(
            "spruce_keg", () -> new BlockEntityType<>(KegBlockEntity::new, KEG.get()));
    public static final Supplier<BlockEntityType<SuperKegBlockEntity>> SUPER_KEG_TYPE = BLOCK_ENTITIES.register("super_keg",
            () -> new BlockEntityType<>(SuperKegBlockEntity::new, SUPER_KEG.get()));
    public static final Supplier<MenuType<SuperKegMenu>> SUPER_KEG_MENU = MENUS.register(
            "super_keg", () -> new MenuType<>(SuperKegMenu::new, FeatureFlagSet.of()));
    public static final Supplier<MenuType<KegMenu>> KEG_MENU = MENUS.register("spruce_keg",
            () -> new MenuType<>(KegMenu::new, FeatureFlagSet.of()));

    /**
     * The tab icon is the empty mug. Ingredients, vessels and containers come first, then every
     * BEERS entry in insertion order: each fresh beer is followed by its aged version, and the two
     * whiskey stages come last.
     */
    public static final Supplier<CreativeModeTab> ALCO_TAB = CREATIVE_TABS.register("alcotab",
            () -> CreativeModeTab.builder().title(Component.translatable("itemGroup.alcotab"))
                    .icon(() -> new ItemStack(EMPTY_MUG.get())).displayItems((parameters, output) -> {
                        output.accept(HOP.get());
                        output.accept(DRY_SEEDS.get());
                        output.accept(HOP_SEEDS.get());
                        output.accept(KEG_ITEM.get());
                        output.accept(SUPER_KEG_ITEM.get());
                        output.accept(AGING_BARREL_ITEM.get());
                        output.accept(EMPTY_WHISKEY_GLASS.get());
                        output.accept(EMPTY_MUG.get());
                        BEERS.values().forEach(beer -> output.accept(beer.get()));
                    }).build());
}
