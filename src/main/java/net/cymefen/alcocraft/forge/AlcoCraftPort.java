/*
 * Declares the mod's entry point and all of its registry entries: blocks, items, block entity
 * types, menus, one mob effect and one creative tab. Each entry sits in a DeferredRegister and is
 * built lazily by a supplier. Static initializers run in textual order, so the mug and aging
 * vessel block maps are filled before beer and registerSpirits look them up, and BEERS is complete
 * once the class is initialized. The constructor attaches every register to the mod event bus,
 * adds the command listener to the game bus and queues the composter values for common setup.
 */
package net.cymefen.alcocraft.forge;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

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
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(AlcoCraftPort.ID)
public final class AlcoCraftPort {
    /**
     * Namespace for every registry entry in this class and for id().
     */
    public static final String ID = "alcocraft";

    /**
     * Builds a location in this mod's namespace; for example, id("has_wild_hops") gives
     * alcocraft:has_wild_hops.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(ID, path);
    }

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, ID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.f_279569_, ID);

    /**
     * Maps a drink type name to its placed mug block supplier and keeps insertion order. The
     * "empty" key is read later by EMPTY_MUG.
     */
    public static final Map<String, Supplier<? extends Block>> MUG_BLOCKS = new LinkedHashMap<>();
    /**
     * Maps drink ids to their item suppliers in registration order, which is also the creative tab
     * order: the 13 beers, each followed by its aged form, then unaged_whiskey and whiskey, for 28
     * entries.
     */
    public static final Map<String, Supplier<? extends Item>> BEERS = new LinkedHashMap<>();

    public static final RegistryObject<KegBlock> KEG = BLOCKS.register("spruce_keg", () -> new KegBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60918_(SoundType.f_56736_).m_60955_()));
    public static final RegistryObject<SuperKegBlock> SUPER_KEG = BLOCKS.register("super_keg", () -> new SuperKegBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(2.5f).m_60918_(SoundType.f_56736_).m_60955_()));
    public static final RegistryObject<HopVineBodyBlock> HOP_VINE_BODY = BLOCKS.register("hop_plant_block", () -> new HopVineBodyBlock(
            BlockBehaviour.Properties.m_284310_().m_60910_().m_60977_().m_60918_(SoundType.f_154664_)));
    public static final RegistryObject<HopVineHeadBlock> HOP_VINE_HEAD = BLOCKS.register("hop_block", () -> new HopVineHeadBlock(
            BlockBehaviour.Properties.m_284310_().m_60910_().m_60977_().m_60918_(SoundType.f_154664_)));

    public static final TagKey<Biome> WILD_HOP_BIOMES = TagKey.m_203882_(Registries.f_256952_, id("has_wild_hops"));

    static {
        // Registers one mug block per listed type under spruce_mug_block_<type>; for example,
        // kvass becomes spruce_mug_block_kvass.
        for (String type : new String[]{"empty", "chorus_ale", "digger_bitter", "drowned_ale", "ice_beer", "kvass",
                "leprechaun_cider", "magnet_pilsner", "nether_porter", "nether_star_lager", "night_rauch", "sun_pale_ale",
                "wither_stout", "regular_lager"}) {
            String id = "spruce_mug_block_" + type;
            // The loop variable is final in each iteration, so each block lambda captures its own
            // type name.
            MUG_BLOCKS.put(type, BLOCKS.register(id, () -> new MugBlock(type, BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.5f).m_60918_(SoundType.f_56736_).m_60955_())));
        }
    }

    public static final Supplier<Item> KEG_ITEM = ITEMS.register("spruce_keg", () -> new KegItem(KEG.get(), new Item.Properties()));
    public static final Supplier<Item> SUPER_KEG_ITEM = ITEMS.register("super_keg", () -> new KegItem(SUPER_KEG.get(), new Item.Properties()));

    public static final Supplier<Item> HOP = ITEMS.register("hop", () -> new Item(new Item.Properties().m_41489_(
            new FoodProperties.Builder().m_38760_(1).m_38758_(0.1f).m_38767_())));
    public static final Supplier<Item> DRY_SEEDS = ITEMS.register("dry_seeds", () -> new Item(new Item.Properties()));
    public static final Supplier<Item> HOP_SEEDS = ITEMS.register("hop_seeds", () -> new HopSeedsItem(HOP_VINE_HEAD.get(), new Item.Properties()));

    /**
     * The "empty" block is looked up when the class is initialized, but get() is only called when
     * the item is built. Forge registers blocks before items, so the block exists by then.
     */
    public static final Supplier<Item> EMPTY_MUG = ITEMS.register("spruce_mug_empty", () -> new MugPlacementItem(MUG_BLOCKS.get("empty").get(),
            new Item.Properties().m_41487_(16)));

    public static final Supplier<? extends Block> AGING_BARREL = BLOCKS.register("aging_barrel", () -> new AgingBarrelBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60918_(SoundType.f_56736_).m_60955_()));
    /**
     * Holds the aged beers and the three whiskey vessels. It must be filled before the static
     * block that calls beer, because each aged drink looks up its vessel here.
     */
    private static final Map<String, Supplier<? extends Block>> AGING_VESSELS = new LinkedHashMap<>();

    static {
        // Resulting ids: aged_kvass gives spruce_mug_block_aged_kvass, whiskey gives
        // whiskey_block, empty_whiskey_glass gives empty_whiskey_glass_block, and unaged_whiskey
        // gives spruce_mug_block_unaged_whiskey.
        for (String type : new String[]{"aged_chorus_ale", "aged_digger_bitter", "aged_drowned_ale", "aged_ice_beer",
                "aged_kvass", "aged_leprechaun_cider", "aged_magnet_pilsner", "aged_nether_porter",
                "aged_nether_star_lager", "aged_night_rauch", "aged_sun_pale_ale", "aged_wither_stout",
                "aged_regular_lager", "unaged_whiskey", "empty_whiskey_glass", "whiskey"}) {
            // unaged_whiskey also ends in "whiskey", so glass is true for it. It therefore gets
            // the same sound type as the two glass vessels even though it keeps a mug block id.
            boolean glass = type.equals("empty_whiskey_glass") || type.endsWith("whiskey");
            // Whiskey glasses get their own block ids; unaged whiskey still sits in a mug
            String id = (glass && !type.equals("unaged_whiskey")) ? type + "_block" : "spruce_mug_block_" + type;
            AGING_VESSELS.put(type, BLOCKS.register(id, () -> new MugBlock(type, BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.5f).m_60918_(glass ? SoundType.f_56744_ : SoundType.f_56736_).m_60955_())));
        }
    }

    public static final Supplier<Item> EMPTY_WHISKEY_GLASS = ITEMS.register("empty_whiskey_glass", () -> new MugPlacementItem(AGING_VESSELS.get("empty_whiskey_glass").get(),
            new Item.Properties().m_41487_(16)));
    public static final Supplier<Item> AGING_BARREL_ITEM = ITEMS.register("aging_barrel", () -> new BlockItem(AGING_BARREL.get(), new Item.Properties()));

    private static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, ID);

    /**
     * registerDrink hands this effect to the whiskey item in place of the null effect it is given.
     */
    public static final RegistryObject<MobEffect> LIQUID_COURAGE = EFFECTS.register("liquid_courage", LiquidCourageEffect::new);

    public static final Supplier<BlockEntityType<AgingBarrelBlockEntity>> AGING_TYPE = BLOCK_ENTITIES.register("aging_barrel",
            () -> BlockEntityType.Builder.m_155273_(AgingBarrelBlockEntity::new, AGING_BARREL.get()).m_58966_(null));
    public static final Supplier<MenuType<AgingBarrelMenu>> AGING_MENU = MENUS.register("aging_barrel",
            () -> new MenuType<>(AgingBarrelMenu::new, FeatureFlags.f_244377_));

    static {
        // Each call adds two drinks, plain and aged, so this block puts 26 beer items into BEERS
        // before the two spirits. Every type here must exist in both MUG_BLOCKS and AGING_VESSELS
        // (as aged_<type>), or its block supplier is null when the item is built. Some types share
        // an effect, such as digger_bitter and magnet_pilsner.
        beer("chorus_ale", MobEffects.f_19591_, false);
        beer("digger_bitter", MobEffects.f_19598_, false);
        beer("drowned_ale", MobEffects.f_19608_, false);
        beer("ice_beer", MobEffects.f_19606_, false);
        beer("kvass", MobEffects.f_19605_, false);
        beer("leprechaun_cider", MobEffects.f_19621_, false);
        beer("magnet_pilsner", MobEffects.f_19598_, false);
        beer("nether_porter", MobEffects.f_19607_, false);
        beer("nether_star_lager", MobEffects.f_19600_, false);
        beer("night_rauch", MobEffects.f_19611_, false);
        beer("sun_pale_ale", MobEffects.f_19596_, false);
        beer("wither_stout", MobEffects.f_19600_, false);
        // regular_lager has no effect and sets the lager flag, which raises hunger and saturation
        // for both its plain and aged items.
        beer("regular_lager", null, true);
        registerSpirits();
    }

    public static final RegistryObject<BlockEntityType<KegBlockEntity>> KEG_TYPE = BLOCK_ENTITIES.register("spruce_keg",
            () -> BlockEntityType.Builder.m_155273_(KegBlockEntity::new, KEG.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<SuperKegBlockEntity>> SUPER_KEG_TYPE = BLOCK_ENTITIES.register("super_keg",
            () -> BlockEntityType.Builder.m_155273_(SuperKegBlockEntity::new, SUPER_KEG.get()).m_58966_(null));

    /**
     * Gets its own MenuType, but the client opens it with the regular keg screen.
     */
    public static final RegistryObject<MenuType<SuperKegMenu>> SUPER_KEG_MENU = MENUS.register("super_keg",
            () -> new MenuType<>(SuperKegMenu::new, FeatureFlags.f_244377_));
    public static final RegistryObject<MenuType<KegMenu>> KEG_MENU = MENUS.register("spruce_keg",
            () -> new MenuType<>(KegMenu::new, FeatureFlags.f_244377_));

    /**
     * The tab icon is the empty mug. The tab lists eight fixed items first and then every drink in
     * BEERS order.
     */
    public static final RegistryObject<CreativeModeTab> ALCO_TAB = CREATIVE_TABS.register("alcotab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.alcotab")).m_257737_(() -> new ItemStack(EMPTY_MUG.get()))
            .m_257501_((params, output) -> {
                output.m_246326_(HOP.get());
                output.m_246326_(DRY_SEEDS.get());
                output.m_246326_(HOP_SEEDS.get());
                output.m_246326_(KEG_ITEM.get());
                output.m_246326_(SUPER_KEG_ITEM.get());
                output.m_246326_(AGING_BARREL_ITEM.get());
                output.m_246326_(EMPTY_WHISKEY_GLASS.get());
                output.m_246326_(EMPTY_MUG.get());
                // BEERS is already full when the tab contents are built, because class
                // initialization filled it.
                BEERS.values().forEach(b -> output.m_246326_(b.get()));
            }).m_257652_());

    /**
     * Plain drinks use 1500 and aged ones 2250. Hunger is 6 with 0.35 saturation when
     * lager is set, otherwise 2 with 0.2. Alcohol is always 1.
     */
    private static void beer(String type, MobEffect effect, boolean lager) {
        // For example, beer("kvass", effect, false) registers spruce_mug_kvass with hunger 2,
        // saturation 0.2 and duration 1500, and spruce_mug_aged_kvass with the same food values
        // and duration 2250.
        registerDrink(type, MUG_BLOCKS.get(type), effect, 1500, lager ? 6 : 2,
                lager ? 0.35f : 0.2f, 1);
        registerDrink("aged_" + type, AGING_VESSELS.get("aged_" + type), effect, 2250, lager ? 6 : 2,
                lager ? 0.35f : 0.2f, 1);
    }

    /**
     * Spirits give no food. Unaged whiskey has an effect duration of 0, and whiskey has 1200 with alcohol
     * 2. Whiskey's null effect is swapped for LIQUID_COURAGE in registerDrink.
     */
    private static void registerSpirits() {
        registerDrink("unaged_whiskey", AGING_VESSELS.get("unaged_whiskey"), null, 0, 0, 0.0f, 1);
        registerDrink("whiskey", AGING_VESSELS.get("whiskey"), null, 1200, 0, 0.0f, 2);
    }

    /**
     * The item id is spruce_mug_ followed by the drink id, except for whiskey, which keeps its
     * bare id. The BEERS key is always the drink id, so entries are keyed kvass, aged_kvass,
     * whiskey and so on.
     */
    private static void registerDrink(String id, Supplier<? extends Block> block, MobEffect effect, int duration,
                                      int hunger, float saturation, int alcohol) {
        String itemId = id.equals("whiskey") ? id : "spruce_mug_" + id;
        Supplier<Item> factory = () -> {
            // The effect is picked inside the factory, so LIQUID_COURAGE is only read when the
            // item is built. Other drinks wrap their given effect in a constant supplier, which
            // holds null for regular_lager and unaged_whiskey.
            Supplier<MobEffect> drinkEffect = id.equals("whiskey") ? LIQUID_COURAGE : () -> effect;
            Item.Properties props = new Item.Properties().m_41487_(16).m_41489_(new FoodProperties.Builder()
                    .m_38760_(hunger).m_38758_(saturation).m_38765_().m_38767_());
            // The flag after alcohol is true only for unaged_whiskey and whiskey. The last flag is
            // true only when hunger is above zero, which makes it false for both spirits.
            return new DrinkItem(block.get(), props, drinkEffect, duration, alcohol, id.endsWith("whiskey"), hunger > 0);
        };
        BEERS.put(id, ITEMS.register(itemId, factory));
    }

    /**
     * Runs when the mod loads. Each DeferredRegister has to be attached to the mod bus here, or
     * none of its entries get registered.
     */
    public AlcoCraftPort() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        EFFECTS.register(bus);
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        MENUS.register(bus);
        CREATIVE_TABS.register(bus);

        // Command registration listens on the game event bus, not the mod bus.
        MinecraftForge.EVENT_BUS.addListener(LocateHopsCommand::onRegisterCommands);
        // Common setup comes after registration, so HOP.get() and HOP_SEEDS.get() resolve by the
        // time the queued task runs.
        bus.addListener((FMLCommonSetupEvent e) -> e.enqueueWork(AlcoCraftPort::registerCompost));
    }

    private static void registerCompost() {
        // These values go into the composter's per-item table: 0.65 for hops and 0.3 for hop
        // seeds.
        ComposterBlock.f_51914_.put(HOP.get(), 0.65f);
        ComposterBlock.f_51914_.put(HOP_SEEDS.get(), 0.3f);
    }
}
