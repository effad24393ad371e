/*
 * Puts the mod's brewing and aging recipes into the REI recipe viewer. registerCategories adds one
 * category per Kind and uses its station block as both icon and workstation. registerDisplays
 * builds RecipeDisplay records from three sources: aging recipes, the indexed brew list and drink
 * items that have nausea text. Each keg brew gives one brewing display per keg size. When the
 * filled keg would also be accepted by the aging barrel, it adds an aging display that starts from
 * that keg. RecipeCategory places slots by Kind and wraps each instruction line below them, and
 * RecipeDisplay encodes through a codec registered under recipe_viewer.
 */
package net.cymefen.alcocraft.fabric;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.display.DisplaySerializer;
import me.shedaniel.rei.api.common.display.DisplaySerializerRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.api.common.util.EntryStacks;
import me.shedaniel.rei.plugin.common.displays.DefaultInformationDisplay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.StringSplitter;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public final class AlcocraftReiPlugin implements REIClientPlugin {
    /**
     * Each constant pairs a category identifier in the alcocraft namespace with the translation
     * key used as that category's title.
     */
    private enum Kind {
        KEG("keg_brewing", "jei.alcocraft.regular_keg_brewing"),
        LARGE_KEG("large_keg_brewing", "jei.alcocraft.large_keg_brewing"),
        AGING("aging_barrel", "block.alcocraft.aging_barrel");

        private final CategoryIdentifier<RecipeDisplay> category;
        private final String title;

        Kind(String path, String title) {
            this.category = CategoryIdentifier.of(AlcoCraftFabric.ID, path);
            this.title = title;
        }
    }

    @Override
    public void registerCategories(CategoryRegistry registry) {
        addCategory(registry, Kind.KEG, AlcoCraftFabric.KEG);
        addCategory(registry, Kind.LARGE_KEG, AlcoCraftFabric.SUPER_KEG);
        addCategory(registry, Kind.AGING, AlcoCraftFabric.AGING_BARREL);
    }

    /**
     * The same station supplies the category icon through RecipeCategory and is registered as the
     * workstation for that category's identifier.
     */
    private static void addCategory(CategoryRegistry registry, Kind kind, ItemLike station) {
        registry.add(new RecipeCategory(kind, station));
        registry.addWorkstations(kind.category, EntryStacks.of(station));
    }

    @Override
    public void registerDisplays(DisplayRegistry registry) {
        // Registers the serializer under recipe_viewer so RecipeDisplay values can be encoded and
        // decoded by that key.
        DisplaySerializerRegistry.getInstance().register(AlcoCraftFabric.id("recipe_viewer"),
                RecipeDisplay.SERIALIZER);

        // Vessel aging: the filled input is serving(false) and the returned item is vessel(false),
        // both set to the recipe's capacity, so a capacity of 4 shows 4 servings going in and 4
        // vessels coming back.
        for (AgingRecipes.Recipe recipe : AgingRecipes.all()) {
            if (recipe.available()) {
                registry.add(agingDisplay(recipe, recipe.serving(false).copyWithCount(recipe.capacity()),
                        recipe.vessel(false).copyWithCount(recipe.capacity()), "vessels"));
            }
        }

        var brews = BrewingRecipes.ALL;
        for (int i = 0; i < brews.length; i++) {
            // Brew indices are 1-based, matching the j + 1 returned by BrewingRecipes.match. A
            // brew with no drink id, or whose id resolves to air, is skipped and gets no displays.
            int brewIndex = i + 1;
            String drinkId = KegDrinkProfiles.drinkId(brewIndex);
            Item drink = drinkId == null ? Items.AIR : AgingRecipes.item(drinkId);
            if (drink == Items.AIR) {
                continue;
            }
            // Each brew is registered twice, once per keg size, and each call may also add a keg
            // aging display.
            registerBrew(registry, brews[i], brewIndex, drinkId, drink, Kind.KEG, AlcoCraftFabric.KEG);
            registerBrew(registry, brews[i], brewIndex, drinkId, drink, Kind.LARGE_KEG, AlcoCraftFabric.SUPER_KEG);
        }

        // Only drinks whose nauseaInfo is non-empty get an information page, which means
        // intoxication above zero. The page is titled with the item's hover name.
        for (Item registered : AlcoCraftFabric.BEERS.values()) {
            if (registered instanceof DrinkItem drink && !drink.nauseaInfo().isEmpty()) {
                ItemStack stack = new ItemStack(drink);
                registry.add(DefaultInformationDisplay
                        .createFromEntry(EntryStacks.of(stack), stack.getHoverName())
                        .lines(drink.nauseaInfo()));
            }
        }
    }

    private static void registerBrew(DisplayRegistry registry, BrewingRecipes.Brew brew, int brewIndex,
            String drinkId, Item drink, Kind kind, ItemLike station) {
        boolean large = kind == Kind.LARGE_KEG;
        // A large keg takes 4 of every ingredient and 4 water buckets, where a regular keg takes 1
        // of each. The serving count comes from KegDrinkProfiles for that index and size.
        int count = large ? 4 : 1;
        int servings = KegDrinkProfiles.portableCapacity(brewIndex, large);

        List<EntryIngredient> inputs = new ArrayList<>();
        // Each ingredient id becomes one slot that cycles through every accepted item at the keg's
        // count, so a wheat slot also lists barley when that item is registered.
        for (String ingredient : brew.ingredients()) {
            inputs.add(EntryIngredients.ofItemStacks(BrewingRecipes.acceptedItems(ingredient).stream()
                    .map(item -> new ItemStack(item, count))
                    .toList()));
        }
        // If any ingredient resolves to no items, the display would have an empty slot, so this
        // keg size gets no display at all, including no aging display.
        if (inputs.stream().anyMatch(List::isEmpty)) {
            return;
        }
        // Water buckets follow the four ingredients. That gives 5 inputs for a regular keg and 8
        // for a large one, which matches ingredientSlots in setupDisplay. The optional container
        // slot sits at the next index.
        for (int i = 0; i < count; i++) {
            inputs.add(EntryIngredients.of(Items.WATER_BUCKET));
        }

        List<ItemStack> containers = new ArrayList<>();
        List<ItemStack> drinks = new ArrayList<>();
        // The vessel decides the container slot. A wine glass can list both a bottle option and a
        // glass option. Bottle counts use integer division: 8 servings at 4 per vessel gives 2
        // bottles and 2 drinks.
        switch (KegDrinkProfiles.vessel(brewIndex)) {
            case MUG -> containers.add(new ItemStack(AlcoCraftFabric.EMPTY_MUG, servings));
            case WHISKEY_GLASS -> containers.add(new ItemStack(AlcoCraftFabric.EMPTY_WHISKEY_GLASS, servings));
            case WINE_GLASS -> {
                AgingRecipes.Recipe bottle = AgingRecipes.find(drinkId);
                if (bottle != null && bottle.available() && bottle.bottled()) {
                    containers.add(bottle.vessel(false).copyWithCount(servings / bottle.servingsPerVessel()));
                    drinks.add(new ItemStack(drink, servings / bottle.servingsPerVessel()));
                }
                AgingRecipes.Recipe glass = AgingRecipes.find(KegDrinkProfiles.wineGlassId(drinkId));
                if (glass != null && glass.available() && glass.glassBatch()) {
                    containers.add(glass.vessel(false).copyWithCount(servings));
                    drinks.add(glass.serving(false).copyWithCount(servings));
                }
            }
            default -> {}
        }
        // If no wine-specific output was added, the output is the drink itself at the full serving
        // count.
        if (drinks.isEmpty()) {
            drinks.add(new ItemStack(drink, servings));
        }
        // The container slot is added only when a container exists. This is why setupDisplay
        // checks the input list size before drawing that slot.
        if (!containers.isEmpty()) {
            inputs.add(EntryIngredients.ofItemStacks(containers));
        }

        String prefix = large ? "jei.alcocraft.large." : "jei.alcocraft.regular.";
        // Brew time is given in ticks, and the instruction line shows it in minutes at 1200 ticks
        // each: 6000 / 1200 = 5 for a regular keg and 12000 / 1200 = 10 for a large one.
        int brewTicks = large ? SuperKegBlockEntity.LARGE_BREW_TIME : KegBlockEntity.BREW_TIME;
        // Drinks in the alcocraft namespace use the brew name as their path. Other drink ids swap
        // ':' for '/', so "mod:drink" becomes "mod/drink".
        String path = drinkId.startsWith("alcocraft:") ? brew.name() : drinkId.replace(':', '/');
        registry.add(new RecipeDisplay(kind, path, inputs, List.of(EntryIngredients.ofItemStacks(drinks)), List.of(
                Component.translatable(prefix + "line1", count, brewTicks / 1200))));

        // Builds a real filled keg stack and runs it through the aging barrel's own checks. It
        // adds a keg aging display only if a recipe is found and available, the keg holds at least
        // kegServings, and depositLimit is positive. The returned item is the keg after pouring
        // kegServings.
        ItemStack filled = new ItemStack(station);
        KegBeerData.store(filled, brewIndex, servings);
        KegBeerData.Contents contents = KegBeerData.contents(filled);
        AgingRecipes.Recipe recipe = AgingBarrelBlockEntity.kegRecipe(filled, contents, null);
        if (recipe != null && recipe.available() && servings >= recipe.kegServings()
                && AgingBarrelBlockEntity.depositLimit(filled, null, 0, 0) > 0) {
            ItemStack remainder = KegBeerData.afterPour(filled, contents, recipe.kegServings());
            registry.add(agingDisplay(recipe, filled, remainder, large ? "large_keg" : "keg"));
        }
    }

    private static RecipeDisplay agingDisplay(AgingRecipes.Recipe recipe, ItemStack filled, ItemStack returned,
            String method) {
        // Every aging display has exactly two inputs (the filled item plus capacity vessels) and
        // two outputs (capacity aged servings plus the returned item), in the order the aging
        // layout reads them.
        int count = recipe.capacity();
        List<EntryIngredient> inputs = List.of(EntryIngredients.of(filled),
                EntryIngredients.of(recipe.vessel(true).copyWithCount(count)));
        List<EntryIngredient> outputs = List.of(EntryIngredients.of(recipe.serving(true).copyWithCount(count)),
                EntryIngredients.of(returned));
        List<Component> instructions = List.of(
                Component.translatable("jei.alcocraft.aging_days", recipe.days()),
                Component.translatable(method.equals("vessels") ? "jei.alcocraft.aging_steps"
                        : "jei.alcocraft.aging_keg_steps"));
        // Adding the method keeps vessel and keg displays of the same recipe apart: input
        // "alcocraft:x" with method keg gives "alcocraft/x/keg".
        String path = recipe.input().replace(':', '/') + "/" + method;
        return new RecipeDisplay(Kind.AGING, path, inputs, outputs, instructions);
    }

    /**
     * The order of the input and output lists is what setupDisplay's slot layout depends on, so
     * builders must keep it.
     */
    private record RecipeDisplay(Kind kind, String path, List<EntryIngredient> inputs, List<EntryIngredient> outputs,
            List<Component> instructions) implements Display {
        @Override public List<EntryIngredient> getInputEntries() { return inputs; }
        @Override public List<EntryIngredient> getOutputEntries() { return outputs; }
        @Override public CategoryIdentifier<RecipeDisplay> getCategoryIdentifier() { return kind.category; }
        @Override public Optional<Identifier> getDisplayLocation() {
            // Location joins the category path and the display path under the mod namespace, for
            // example aging_barrel/alcocraft/x/vessels.
            return Optional.of(AlcoCraftFabric.id(kind.category.getIdentifier().getPath() + "/" + path));
        }

        private static final DisplaySerializer<RecipeDisplay> SERIALIZER = createSerializer();

        private static DisplaySerializer<RecipeDisplay> createSerializer() {
            MapCodec<RecipeDisplay> codec = RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.STRING.xmap(Kind::valueOf, Kind::name).fieldOf("kind").forGetter(RecipeDisplay::kind),
                    Codec.STRING.fieldOf("path").forGetter(RecipeDisplay::path),
                    EntryIngredient.codec().listOf().fieldOf("inputs").forGetter(RecipeDisplay::inputs),
                    EntryIngredient.codec().listOf().fieldOf("outputs").forGetter(RecipeDisplay::outputs),
                    ComponentSerialization.CODEC.listOf().fieldOf("instructions").forGetter(RecipeDisplay::instructions)
            ).apply(instance, RecipeDisplay::new));
            // The network codec is derived from the same map codec with registry access, so disk
            // and network formats stay in step.
            return DisplaySerializer.of(codec, ByteBufCodecs.fromCodecWithRegistries(codec.codec()));
        }

        @Override
        public DisplaySerializer<RecipeDisplay> getSerializer() { return SERIALIZER; }
    }

    private record RecipeCategory(Kind kind, ItemLike station) implements DisplayCategory<RecipeDisplay> {
        @Override public CategoryIdentifier<RecipeDisplay> getCategoryIdentifier() { return kind.category; }
        @Override public Component getTitle() { return Component.translatable(kind.title); }
        @Override public Renderer getIcon() { return EntryStacks.of(station); }
        @Override public int getDisplayWidth(RecipeDisplay display) { return 165; }
        /**
         * Aging instructions start at y 40 and keg instructions at y 54. At 10 pixels per line the
         * heights leave room for about 8 aging lines versus 3 keg lines.
         */
        @Override public int getDisplayHeight() { return kind == Kind.AGING ? 124 : 92; }

        @Override
        public List<Widget> setupDisplay(RecipeDisplay display, Rectangle bounds) {
            List<Widget> widgets = new ArrayList<>();
            widgets.add(Widgets.createRecipeBase(bounds));
            if (kind == Kind.AGING) {
                // All aging widgets sit on one row at y 12: two inputs, the arrow, then the aged
                // output and the returned item.
                widgets.add(Widgets.createArrow(point(bounds, 66, 12)));
                widgets.add(Widgets.createSlot(point(bounds, 12, 12)).entries(display.inputs().get(0)).markInput());
                widgets.add(Widgets.createSlot(point(bounds, 36, 12)).entries(display.inputs().get(1)).markInput());
                widgets.add(Widgets.createSlot(point(bounds, 102, 12)).entries(display.outputs().get(0)).markOutput());
                widgets.add(Widgets.createSlot(point(bounds, 131, 12)).entries(display.outputs().get(1)).markOutput());
            } else {
                // 4 ingredients plus 1 or 4 water buckets.
                int ingredientSlots = kind == Kind.KEG ? 5 : 8;
                // Two 2x2 grids: brewing ingredients on the left, water buckets on the right
                for (int i = 0; i < ingredientSlots; i++) {
                    // i % 4 restarts the grid at the fifth slot. For example, i = 5 gives column 1
                    // and row 0, placed at x 82, y 9. A regular keg's single bucket, i = 4, lands
                    // at x 62, y 9.
                    int column = i % 4 % 2, row = i % 4 / 2;
                    int x = (i < 4 ? 10 : 62) + 20 * column;
                    widgets.add(Widgets.createSlot(point(bounds, x, 9 + 20 * row))
                            .entries(display.inputs().get(i)).markInput());
                }
                // The container slot sits at (138, 36), directly below the output slot at (138,
                // 19).
                if (display.inputs().size() > ingredientSlots) {
                    widgets.add(Widgets.createSlot(point(bounds, 138, 36))
                            .entries(display.inputs().get(ingredientSlots)).markInput());
                }
                widgets.add(Widgets.createArrow(point(bounds, 106, 19)));
                widgets.add(Widgets.createSlot(point(bounds, 138, 19))
                        .entries(display.outputs().get(0)).markOutput());
            }

            int y = kind == Kind.AGING ? 40 : 54;
            StringSplitter splitter = Minecraft.getInstance().font.getSplitter();
            for (Component text : display.instructions()) {
                // Each instruction is wrapped to the display width minus 16 pixels, and each
                // wrapped line moves down 10 pixels.
                for (FormattedText line : splitter.splitLines(text, bounds.width - 16, Style.EMPTY)) {
                    widgets.add(Widgets.createLabel(point(bounds, 8, y), Component.literal(line.getString()))
                            .leftAligned().noShadow().color(0xFF404040, 0xFFC0C0C0));
                    y += 10;
                }
            }
            return widgets;
        }

        private static Point point(Rectangle bounds, int x, int y) {
            // Offsets are relative to the display's top-left corner.
            return new Point(bounds.x + x, bounds.y + y);
        }
    }
}
