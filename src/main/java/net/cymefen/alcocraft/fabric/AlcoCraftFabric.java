/*
 * Registers the mod's blocks, items, block entity types, menu types, status effect and creative
 * tab on Fabric, plus a wild-hop world-generation feature. Most registration runs in static field
 * initializers, which Java executes top to bottom when the class loads. Fields that read earlier
 * ones must therefore stay below them: EMPTY_MUG reads MUG_BLOCKS, HOP_SEEDS reads HOP_VINE_HEAD,
 * and EMPTY_WHISKEY_GLASS reads AGING_VESSELS. Drink items are instead created in onInitialize,
 * after class loading, which lets them use LIQUID_COURAGE even though it is declared further down.
 * BEERS collects those drinks in registration order, and the creative tab reads them back from it.
 */
package net.cymefen.alcocraft.fabric;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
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
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;

public class AlcoCraftFabric implements ModInitializer {

	public static final String ID = "alcocraft";
	/**
	 * Builds an identifier in the mod's namespace, and every registry id here goes through it, so
	 * id("hop") names alcocraft:hop.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(ID, path);
	}

	/**
	 * Maps a drink name such as "kvass" or "aged_kvass" to its registered item. Only registerDrink
	 * fills it, so it stays empty until onInitialize has run, and the LinkedHashMap keeps
	 * registration order for anything that lists drinks.
	 */
	public static final Map<String, Item> BEERS = new LinkedHashMap<>();
	/**
	 * Both kegs pass true, so registerBlock also registers a KegItem under the same id.
	 */
	public static final Block KEG = registerBlock("spruce_keg", new KegBlock(
			BlockBehaviour.Properties.of().strength(2.0f).sound(SoundType.WOOD).noOcclusion()
					.setId(ResourceKey.create(Registries.BLOCK, id("spruce_keg")))), true);
	public static final Block SUPER_KEG = registerBlock("super_keg", new SuperKegBlock(
			BlockBehaviour.Properties.of().strength(2.5f).sound(SoundType.WOOD).noOcclusion()
					.setId(ResourceKey.create(Registries.BLOCK, id("super_keg")))), true);

	/**
	 * The hop vine blocks get no item of their own; HOP_SEEDS below is the item that places
	 * HOP_VINE_HEAD.
	 */
	public static final Block HOP_VINE_BODY = registerBlock("hop_plant_block", new HopVineBodyBlock(
			BlockBehaviour.Properties.of().noCollision().randomTicks().sound(SoundType.CAVE_VINES)
					.setId(ResourceKey.create(Registries.BLOCK, id("hop_plant_block")))), false);

	public static final Block HOP_VINE_HEAD = registerBlock("hop_block", new HopVineHeadBlock(
			BlockBehaviour.Properties.of().noCollision().randomTicks().sound(SoundType.CAVE_VINES)
					.setId(ResourceKey.create(Registries.BLOCK, id("hop_block")))), false);

	/**
	 * Biome tag and placed-feature key used by onInitialize; the tag contents and the feature
	 * itself are defined by data under these ids.
	 */
	public static final TagKey<Biome> WILD_HOP_BIOMES = TagKey.create(Registries.BIOME, id("has_wild_hops"));
	public static final ResourceKey<PlacedFeature> WILD_HOPS_PLACED =
			ResourceKey.create(Registries.PLACED_FEATURE, id("wild_hops"));

	/**
	 * Maps a mug contents name, "empty" or a beer name, to its mug block. registerBeer and
	 * registerEmptyMug look blocks up by these exact keys, so a beer name absent from the array
	 * below yields a null block.
	 */
	public static final Map<String, Block> MUG_BLOCKS = new LinkedHashMap<>();
	static {
		String[] mugs = {"empty", "chorus_ale", "digger_bitter", "drowned_ale", "ice_beer",
				"kvass", "leprechaun_cider", "magnet_pilsner", "nether_porter", "nether_star_lager",
				"night_rauch", "sun_pale_ale", "wither_stout", "regular_lager"};

		for (String name : mugs) {
			// Block ids are prefixed, so "kvass" becomes spruce_mug_block_kvass, while the map key
			// stays the bare name.
			String blockName = "spruce_mug_block_" + name;
			Block mugBlock = new MugBlock(name,
					BlockBehaviour.Properties.of().strength(0.5f).sound(SoundType.WOOD).noOcclusion()
							.setId(ResourceKey.create(Registries.BLOCK, id(blockName))));
			// No block item is registered here; the drink items created later are the ones tied to
			// these blocks.
			MUG_BLOCKS.put(name, registerBlock(blockName, mugBlock, false));
		}
	}

	public static final Item HOP = registerItem("hop", new Item.Properties()
			.compostable(ContextIntProviders.COMPOSTABLE_MEDIUM)
			.food(new FoodProperties.Builder().nutrition(1).saturationModifier(0.1f).build()));
	public static final Item DRY_SEEDS = registerItem("dry_seeds", new Item.Properties());
	/**
	 * Must stay below HOP_VINE_HEAD, because registerSeed reads that field during class
	 * initialization and would otherwise see null.
	 */
	public static final Item HOP_SEEDS = registerSeed();

	/**
	 * Reads MUG_BLOCKS, so it must stay below the static block that fills it.
	 */
	public static final Item EMPTY_MUG = registerEmptyMug();

	/**
	 * Registered with true, and registerBlock picks AgingBarrelItem for it because the block is an
	 * AgingBarrelBlock.
	 */
	public static final Block AGING_BARREL = registerBlock("aging_barrel", new AgingBarrelBlock(
			BlockBehaviour.Properties.of().strength(2.0f).sound(SoundType.WOOD).noOcclusion()
					.setId(ResourceKey.create(Registries.BLOCK, id("aging_barrel")))), true);
	/**
	 * Holds aged beers and the whiskey stages, keyed by the names later passed to registerDrink:
	 * the aged_ names that registerBeer builds, plus the whiskey names used by registerSpirits and
	 * EMPTY_WHISKEY_GLASS.
	 */
	private static final Map<String, Block> AGING_VESSELS = new LinkedHashMap<>();
	static {
		String[] vessels = {"aged_chorus_ale", "aged_digger_bitter", "aged_drowned_ale", "aged_ice_beer",
				"aged_kvass", "aged_leprechaun_cider", "aged_magnet_pilsner", "aged_nether_porter",
				"aged_nether_star_lager", "aged_night_rauch", "aged_sun_pale_ale", "aged_wither_stout", "aged_regular_lager",
				"unaged_whiskey", "empty_whiskey_glass", "whiskey"};
		for (String name : vessels) {
			// Three names count as glass: empty_whiskey_glass, unaged_whiskey and whiskey. These
			// get glass sounds instead of wood.
			boolean glass = name.equals("empty_whiskey_glass") || name.endsWith("whiskey");
			// Glass vessels use a "<name>_block" id, except unaged whiskey which keeps the mug naming.
			boolean newStyle = glass && !name.equals("unaged_whiskey");
			// So whiskey becomes whiskey_block, empty_whiskey_glass becomes
			// empty_whiskey_glass_block, and unaged_whiskey becomes
			// spruce_mug_block_unaged_whiskey.
			String blockName = newStyle ? name + "_block" : "spruce_mug_block_" + name;
			Block block = new MugBlock(name,
					BlockBehaviour.Properties.of().strength(0.5f).sound(glass ? SoundType.GLASS : SoundType.WOOD).noOcclusion()
							.setId(ResourceKey.create(Registries.BLOCK, id(blockName))));
			AGING_VESSELS.put(name, registerBlock(blockName, block, false));
		}
	}

	/**
	 * Depends on AGING_VESSELS being filled above. This item places the empty glass vessel block
	 * and stacks to 16, like the empty mug.
	 */
	public static final Item EMPTY_WHISKEY_GLASS = Registry.register(
			BuiltInRegistries.ITEM, id("empty_whiskey_glass"),
			new MugPlacementItem(AGING_VESSELS.get("empty_whiskey_glass"),
					new Item.Properties().stacksTo(16).setId(ResourceKey.create(Registries.ITEM, id("empty_whiskey_glass")))));

	/**
	 * Registers a block under alcocraft:name. When the flag is true it also registers a matching
	 * item: a KegItem for the two keg names, an AgingBarrelItem for an AgingBarrelBlock, and a
	 * plain BlockItem otherwise. Returns the same block so callers can assign it to a field.
	 */
	private static Block registerBlock(String name, Block block, boolean withItem) {
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, id(name));
		Registry.register(BuiltInRegistries.BLOCK, key, block);

		if (withItem) {
			ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id(name));
			Item blockItem = name.equals("spruce_keg") || name.equals("super_keg") ? new KegItem(block, new Item.Properties().useBlockDescriptionPrefix().setId(itemKey)) : block instanceof AgingBarrelBlock ? new AgingBarrelItem(block, new Item.Properties().useBlockDescriptionPrefix().setId(itemKey)) : new BlockItem(block, new Item.Properties().useBlockDescriptionPrefix().setId(itemKey));
			Registry.register(BuiltInRegistries.ITEM, itemKey, blockItem);
		}
		return block;
	}

	/**
	 * The properties must carry the item key before the Item is constructed, which is why setId is
	 * applied inside the constructor call.
	 */
	private static Item registerItem(String name, Item.Properties props) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id(name));
		return Registry.register(BuiltInRegistries.ITEM, key, new Item(props.setId(key)));
	}

	private static Item registerEmptyMug() {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id("spruce_mug_empty"));
		return Registry.register(BuiltInRegistries.ITEM, key, new MugPlacementItem(MUG_BLOCKS.get("empty"), new Item.Properties().stacksTo(16).setId(key)));
	}

	private static Item registerSeed() {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id("hop_seeds"));
		// HOP_SEEDS is a BlockItem for the vine head, so using the seeds places the head block.
		return Registry.register(BuiltInRegistries.ITEM, key,
				new BlockItem(HOP_VINE_HEAD,
						new Item.Properties().compostable(ContextIntProviders.COMPOSTABLE_LOW).setId(key)));
	}

	/**
	 * Registers a fresh drink and its aged counterpart with the same effect and food values; aging
	 * only lengthens the effect from 1500 to 2250 ticks. regular_lager gets heavier food values
	 * (nutrition 6 and saturation 0.35, against 2 and 0.2) and passes a null effect, so it grants
	 * no status effect.
	 */
	private static void registerBeer(String name, Holder<MobEffect> effect) {
		boolean lager = name.equals("regular_lager");
		registerDrink(name, MUG_BLOCKS.get(name), effect, 1500, lager ? 6 : 2, lager ? 0.35f : 0.2f, 1);
		// Both the block key and the item name gain the aged_ prefix, so kvass maps to the
		// aged_kvass vessel and the item spruce_mug_aged_kvass.
		registerDrink("aged_" + name, AGING_VESSELS.get("aged_" + name), effect, 2250, lager ? 6 : 2, lager ? 0.35f : 0.2f, 1);
	}

	/**
	 * Unaged whiskey has no effect, no nutrition and zero intoxication levels; whiskey grants
	 * LIQUID_COURAGE for 1200 ticks with two levels. LIQUID_COURAGE is read at call time, which
	 * works because this runs from onInitialize after static initialization.
	 */
	private static void registerSpirits() {
		registerDrink("unaged_whiskey", AGING_VESSELS.get("unaged_whiskey"), null, 0, 0, 0f, 0);
		registerDrink("whiskey", AGING_VESSELS.get("whiskey"), AlcoCraftFabric.LIQUID_COURAGE, 1200, 0, 0f, 2);
	}

	/**
	 * Builds a drinkable item tied to the given block, registers it, and records it in BEERS under
	 * the bare name. A null effect yields a plain drink with no status effect. Each item stacks to
	 * 16 and is always edible, so it can be drunk at full hunger.
	 */
	private static void registerDrink(String name, Block block, Holder<MobEffect> effect, int durationTicks,
									  int nutrition, float saturation, int intoxicationLevels) {
		// Whiskey keeps its plain item id; every other drink is named spruce_mug_*.
		String registryName = name.equals("whiskey") ? name : "spruce_mug_" + name;
		// The supplier is invoked right away below, so it only groups the construction steps.
		Supplier<Item> factory = () -> {
			Consumable.Builder drink = Consumables.defaultDrink();
			if (effect != null) {
				// The effect is applied at amplifier 0 with probability 1.0, so every drink of
				// this item applies it.
				drink.onConsume(
						new ApplyStatusEffectsConsumeEffect(
								new MobEffectInstance(effect, durationTicks, 0), 1.0f));
			}
			Item.Properties properties = new Item.Properties()
					.stacksTo(16)
					.food(new FoodProperties.Builder()
									.nutrition(nutrition)
									.saturationModifier(saturation)
									.alwaysEdible()
									.build(),
							drink.build())
					.setId(ResourceKey.create(Registries.ITEM, id(registryName)));
			// The first flag is true for whiskey and unaged_whiskey. The second is false for
			// zero-nutrition drinks, which here means the two spirits.
			return new DrinkItem(block, properties, effect, durationTicks, intoxicationLevels,
					name.endsWith("whiskey"), nutrition > 0);
		};
		// BEERS is keyed by name, not registryName, so lookups use keys such as "whiskey" or
		// "aged_kvass".
		BEERS.put(name, Registry.register(BuiltInRegistries.ITEM, id(registryName), factory.get()));
	}

	/**
	 * Declared after the methods that use it. Only registerSpirits reads it, and that runs from
	 * onInitialize after this initializer.
	 */
	public static final Holder<MobEffect> LIQUID_COURAGE = Registry.registerForHolder(
			BuiltInRegistries.MOB_EFFECT, id("liquid_courage"), new LiquidCourageEffect());

	/**
	 * Each block entity type is built for its block, so AGING_BARREL, KEG and SUPER_KEG must be
	 * initialized above these lines.
	 */
	public static final BlockEntityType<AgingBarrelBlockEntity> AGING_TYPE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id("aging_barrel"), FabricBlockEntityTypeBuilder.create(AgingBarrelBlockEntity::new, AGING_BARREL).build());
	/**
	 * Menus use an empty feature flag set and share their id with the block they serve.
	 */
	public static final MenuType<AgingBarrelMenu> AGING_MENU = Registry.register(BuiltInRegistries.MENU, id("aging_barrel"), new MenuType<>(AgingBarrelMenu::new, FeatureFlagSet.of()));
	public static final BlockEntityType<KegBlockEntity> KEG_TYPE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id("spruce_keg"), FabricBlockEntityTypeBuilder.create(KegBlockEntity::new, KEG).build());
	public static final BlockEntityType<SuperKegBlockEntity> SUPER_KEG_TYPE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id("super_keg"), FabricBlockEntityTypeBuilder.create(SuperKegBlockEntity::new, SUPER_KEG).build());
	public static final MenuType<SuperKegMenu> SUPER_KEG_MENU = Registry.register(BuiltInRegistries.MENU, id("super_keg"), new MenuType<>(SuperKegMenu::new, FeatureFlagSet.of()));
	public static final MenuType<KegMenu> KEG_MENU = Registry.register(BuiltInRegistries.MENU, id("spruce_keg"), new MenuType<>(KegMenu::new, FeatureFlagSet.of()));

	@Override
	public void onInitialize() {
		LocateHopsCommand.register();

		// Adds the wild hop placed feature to every biome in the has_wild_hops tag during the
		// vegetal decoration step.
		BiomeModifications.addFeature(
				BiomeSelectors.tag(WILD_HOP_BIOMES),
				GenerationStep.Decoration.VEGETAL_DECORATION,
				WILD_HOPS_PLACED
		);

		// This call order sets the order of BEERS and therefore of the creative tab. Haste and
		// strength are each granted by two different beers.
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

		// The creative tab lists fixed items first, then every drink from BEERS in registration
		// order, with the empty mug as its icon.
		Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, ResourceKey.create(Registries.CREATIVE_MODE_TAB, id("alcotab")),
			FabricCreativeModeTab.builder().title(Component.translatable("itemGroup.alcotab"))
				.icon(() -> new ItemStack(EMPTY_MUG))
				.displayItems((params, output) -> {
					output.accept(HOP);
					output.accept(DRY_SEEDS);
					output.accept(HOP_SEEDS);
					output.accept(KEG.asItem());
					output.accept(SUPER_KEG.asItem());
					output.accept(AGING_BARREL.asItem());
					output.accept(EMPTY_WHISKEY_GLASS);
					output.accept(EMPTY_MUG);

					// BEERS is filled earlier in this method, so the loop sees every drink when
					// the tab contents are built.
					for (Item beer : BEERS.values()) {
						output.accept(beer);
					}
				})
				.build()
		);

	}
}
