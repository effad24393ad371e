/*
 * Exposes the mod's recipes to JEI as two keg categories and one aging-barrel category. The keg
 * categories show the same brewing table at different scales. registerRecipes feeds
 * BrewingRecipes.ALL into both keg recipe types and expands each available aging recipe into one
 * or two AgingRecipe pages. Each category's setRecipe lays out slots, and createRecipeExtras adds
 * a scrolling text panel; both look up drink items through AlcoCraftFabric.BEERS. Catalysts tie
 * each recipe type to the block that performs it.
 */
package net.cymefen.alcocraft.fabric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * JEI: a brewing category per keg type plus the aging-barrel category, all
 * driven straight off the recipe tables themselves
 * ({@link BrewingRecipes#ALL}, {@link AgingRecipes#all()}).
 */
public final class AlcocraftJeiPlugin implements IModPlugin {

	/**
	 * The two brewing types share the Brew record and the same recipe list; only the category
	 * differs, and with it the slot counts and servings.
	 */
	public static final IRecipeType<BrewingRecipes.Brew> BREWING =
		IRecipeType.create(AlcoCraftFabric.ID, "keg_brewing", BrewingRecipes.Brew.class);
	public static final IRecipeType<BrewingRecipes.Brew> LARGE_BREWING =
		IRecipeType.create(AlcoCraftFabric.ID, "large_keg_brewing", BrewingRecipes.Brew.class);
	public static final IRecipeType<AgingRecipe> AGING =
		IRecipeType.create(AlcoCraftFabric.ID, "aging_barrel", AgingRecipe.class);

	@Override
	public Identifier getPluginUid() {
		return AlcoCraftFabric.id("jei_plugin");
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		IGuiHelper gui = registration.getJeiHelpers().getGuiHelper();
		registration.addRecipeCategories(
				new KegCategory(gui, false),
				new KegCategory(gui, true),
				new AgingCategory(gui));
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		registration.addRecipes(BREWING, Arrays.asList(BrewingRecipes.ALL));
		registration.addRecipes(LARGE_BREWING, Arrays.asList(BrewingRecipes.ALL));
		// Recipes whose available() is false are dropped before display, and each remaining one
		// may produce two pages.
		registration.addRecipes(AGING, AgingRecipes.all().stream()
			.filter(AgingRecipes.Recipe::available)
			.flatMap(AgingRecipe::displays)
			.toList());
		// Item info pages on drinks that carry nausea info, grouped so each wording registers once.
		var nauseaInfo = new LinkedHashMap<List<Component>, List<ItemStack>>();
		// Only DrinkItem entries contribute, and a drink with empty nauseaInfo gets no info page.
		for (var entry : AlcoCraftFabric.BEERS.values()) {
			if (entry instanceof DrinkItem drink) {
				List<Component> info = drink.nauseaInfo();
				if (!info.isEmpty()) {
					// Grouping relies on equality of the line lists, so drinks whose lines compare
					// equal share one page.
					nauseaInfo.computeIfAbsent(info, lines -> new ArrayList<>())
						.add(new ItemStack(drink));
				}
			}
		}
		nauseaInfo.forEach((lines, drinks) ->
			registration.addItemStackInfo(drinks, lines.toArray(Component[]::new)));
	}

	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
		registration.addCraftingStation(BREWING, AlcoCraftFabric.KEG);
		registration.addCraftingStation(LARGE_BREWING, AlcoCraftFabric.SUPER_KEG);
		registration.addCraftingStation(AGING, AlcoCraftFabric.AGING_BARREL);
	}

	/** One aging page: the vessel, and when kegged, which finished brew it comes from. */
	public record AgingRecipe(AgingRecipes.Recipe recipe, int kegBrewIndex) {
		/**
		 * Always yields the vessel page with index 0. When the input has a keg brew index other
		 * than 0, it adds a second page carrying that index. So 0 means no keg form, and usesKeg
		 * treats any positive index as a keg page.
		 */
		private static Stream<AgingRecipe> displays(AgingRecipes.Recipe recipe) {
			var vessels = new AgingRecipe(recipe, 0);
			int brew = KegDrinkProfiles.brewIndex(recipe.input());
			if (brew == 0) {
				return Stream.of(vessels);
			}
			return Stream.of(vessels, new AgingRecipe(recipe, brew));
		}

		private boolean usesKeg() {
			return kegBrewIndex > 0;
		}
	}

	private static final class KegCategory extends AbstractRecipeCategory<BrewingRecipes.Brew> {
		private final boolean large;

		/**
		 * The flag picks the recipe type, the title and the keg block icon; both variants use a
		 * 142 by 108 layout.
		 */
		KegCategory(IGuiHelper guiHelper, boolean large) {
			super(large ? LARGE_BREWING : BREWING,
				Component.translatable(large ? "jei.alcocraft.large_keg_brewing" : "jei.alcocraft.regular_keg_brewing"),
				guiHelper.createDrawableItemLike(large ? AlcoCraftFabric.SUPER_KEG : AlcoCraftFabric.KEG),
				142, 108);
			this.large = large;
		}

		@Override
		public void setRecipe(IRecipeLayoutBuilder builder, BrewingRecipes.Brew recipe, IFocusGroup focuses) {
			// Two-wide grids on both sides: the water sits past the four
			// ingredients, output to the right of the fluid.
			int count = large ? 4 : 1;
			// Ingredient slots form a 2 by 2 grid at 22-pixel spacing: slot 0 at (6,10), 1 at
			// (28,10), 2 at (6,32) and 3 at (28,32). Each slot cycles through every item accepted
			// for that ingredient, at count 4 in the Super Keg and 1 in the regular keg.
			for (int slot = 0; slot < 4; slot++) {
				IRecipeSlotBuilder ingredient = builder.addInputSlot(6 + (slot % 2) * 22, 10 + (slot / 2) * 22)
					.setStandardSlotBackground();
				for (Item item : BrewingRecipes.acceptedItems(recipe.ingredients()[slot])) {
					ingredient.add(new ItemStack(item, count));
				}
			}
			// The Super Keg takes four water buckets, the regular keg one.
			for (int slot = 0; slot < (large ? 4 : 1); slot++) {
				// Water slots use 20-pixel spacing starting at (63,10); the regular keg shows only
				// that first position.
				builder.addInputSlot(63 + (slot % 2) * 20, 10 + (slot / 2) * 20)
					.setStandardSlotBackground().add(new ItemStack(Items.WATER_BUCKET));
			}
			var beer = AlcoCraftFabric.BEERS.get(recipe.name());
			// A brew with no matching entry in BEERS shows its inputs with no output slot.
			if (beer != null) {
				builder.addOutputSlot(115, 24).setOutputSlotBackground()
					.add(new ItemStack(beer, recipe.servings(large)));
			}
		}

		@Override
		public void createRecipeExtras(IRecipeExtrasBuilder builder, BrewingRecipes.Brew recipe, IFocusGroup focuses) {
			String prefix = large ? "jei.alcocraft.large." : "jei.alcocraft.regular.";
			// The third line receives 10 or 5 and the serving count as format arguments. The last
			// line switches to the glass wording only for unaged_whiskey.
			List<FormattedText> lines = new ArrayList<>(List.of(
				Component.translatable(prefix + "instructions1"),
				Component.translatable(prefix + "instructions2"),
				Component.translatable(prefix + "instructions3",
					large ? 10 : 5, recipe.servings(large)),
				Component.translatable(recipe.name().equals("unaged_whiskey")
					? "jei.alcocraft.whiskey_glasses"
					: "jei.alcocraft.mugs_instructions")));
			var beer = AlcoCraftFabric.BEERS.get(recipe.name());
			if (beer instanceof DrinkItem drink) {
				lines.addAll(drink.nauseaInfo());
			}
			// The text panel spans the full 142-pixel category width below the slots.
			builder.addScrollBoxWidget(142, 47, 0, 59).setContents(lines);
		}
	}

	/**
	 * Keg and vessel pages share this category, and usesKeg on each display decides which input
	 * line is drawn.
	 */
	private static final class AgingCategory extends AbstractRecipeCategory<AgingRecipe> {
		AgingCategory(IGuiHelper guiHelper) {
			super(AGING, Component.translatable("block.alcocraft.aging_barrel"),
				guiHelper.createDrawableItemLike(AlcoCraftFabric.AGING_BARREL),
				142, 77);
		}

		@Override
		public void setRecipe(IRecipeLayoutBuilder builder, AgingRecipe display, IFocusGroup focuses) {
			var recipe = display.recipe();
			if (display.usesKeg()) {
				// The keg line: a full keg goes in, the keg comes back empty.
				var keg = new ItemStack(AlcoCraftFabric.KEG.asItem());
				// The empty keg is copied before beer data is stored. The output stack keeps no
				// contents, while the input shows a filled keg with the brew index and
				// recipe.kegServings().
				var kegContents = keg.copy();
				KegBeerData.store(kegContents, display.kegBrewIndex(), recipe.kegServings());
				builder.addInputSlot(8, 12).setStandardSlotBackground().add(kegContents);
				builder.addOutputSlot(92, 12).setOutputSlotBackground().add(keg);
			} else {
				// Without a keg, the input is capacity() copies of serving(false).
				builder.addInputSlot(8, 12).setStandardSlotBackground()
					.add(recipe.serving(false).copyWithCount(recipe.capacity()));
			}
			// Both page kinds then show capacity() items from vessel(true), and the same number of
			// serving(true) as output.
			builder.addInputSlot(36, 12).setStandardSlotBackground()
				.add(recipe.vessel(true).copyWithCount(recipe.capacity()));
			builder.addOutputSlot(117, 12).setOutputSlotBackground()
				.add(recipe.serving(true).copyWithCount(recipe.capacity()));
		}

		@Override
		public void createRecipeExtras(IRecipeExtrasBuilder builder, AgingRecipe display, IFocusGroup focuses) {
			var recipe = display.recipe();
			// recipe.days() is passed as a format argument, and the step text differs for keg
			// pages.
			List<FormattedText> lines = new ArrayList<>(List.of(
				Component.translatable("jei.alcocraft.aging_days", recipe.days()),
				Component.translatable(display.usesKeg()
					? "jei.alcocraft.aging_keg_steps"
					: "jei.alcocraft.aging_steps")));
			// Nausea lines come from the output drink, so they appear only when serving(true) is a
			// DrinkItem.
			if (recipe.serving(true).getItem() instanceof DrinkItem drink) {
				lines.addAll(drink.nauseaInfo());
			}
			builder.addScrollBoxWidget(142, 31, 0, 37).setContents(lines);
		}
	}
}
