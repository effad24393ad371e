/*
 * Adds three JEI recipe categories: regular keg brewing, large keg brewing and aging in the
 * barrel. The two brewing categories show the same BrewingRecipes.ALL list and differ only in the
 * quantities displayed. Aging shows only the recipes whose available() is true. Each category is
 * tied to its keg, super keg or barrel as a catalyst, and the ingredient slots list the
 * alternatives found by acceptedItems.
 */
package net.cymefen.alcocraft.neoforge;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

@JeiPlugin
public final class AlcocraftJeiPlugin implements IModPlugin {
    /**
     * The two brewing types share the Brew class, so the same recipe objects appear under both.
     */
    public static final IRecipeType<BrewingRecipes.Brew> BREWING =
            IRecipeType.create(AlcoCraftNeoForge.ID, "keg_brewing", BrewingRecipes.Brew.class);
    public static final IRecipeType<BrewingRecipes.Brew> LARGE_BREWING =
            IRecipeType.create(AlcoCraftNeoForge.ID, "large_keg_brewing", BrewingRecipes.Brew.class);
    public static final IRecipeType<AgingRecipes.Recipe> AGING =
            IRecipeType.create(AlcoCraftNeoForge.ID, "aging_barrel", AgingRecipes.Recipe.class);

    @Override
    public Identifier getPluginUid() {
        return AlcoCraftNeoForge.id("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IGuiHelper helper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(new KegCategory(helper, false), new KegCategory(helper, true),
                new AgingCategory(helper));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addRecipes(BREWING, Arrays.asList(BrewingRecipes.ALL));
        registration.addRecipes(LARGE_BREWING, Arrays.asList(BrewingRecipes.ALL));
        registration.addRecipes(AGING, AgingRecipes.all().stream().filter(AgingRecipes.Recipe::available).toList());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // The keg types use the block itself as catalyst, while the aging type uses its block
        // item.
        registration.addCraftingStation(BREWING, AlcoCraftNeoForge.KEG.get());
        registration.addCraftingStation(LARGE_BREWING, AlcoCraftNeoForge.SUPER_KEG.get());
        registration.addCraftingStation(AGING, AlcoCraftNeoForge.AGING_BARREL_ITEM.get());
    }

    /**
     * Turns an ingredient id string into the items a slot cycles through. The item itself comes
     * first if it is registered. Wheat also accepts a barley item from another namespace when one
     * is registered, and apple and bread add every item in the matching common tag. The
     * LinkedHashSet drops duplicates but keeps that order, so an apple that is also tagged appears
     * once, first. An unknown id with no alternative gives an empty list and therefore an empty
     * slot.
     */
    private static List<Item> acceptedItems(String rawId) {
        LinkedHashSet<Item> result = new LinkedHashSet<>();
        Identifier id = Identifier.parse(rawId);
        if (BuiltInRegistries.ITEM.containsKey(id))
            result.add(BuiltInRegistries.ITEM.getValue(id));
        if (rawId.equals("minecraft:wheat")) {
            Identifier barley = Identifier.parse("biomesoplenty:barley");
            if (BuiltInRegistries.ITEM.containsKey(barley))
                result.add(BuiltInRegistries.ITEM.getValue(barley));
        }
        String tagName = switch (rawId) {
            case "minecraft:apple" -> "c:fruits/apple";
            case "minecraft:bread" -> "c:foods/bread";
            default -> null;
        };
        if (tagName != null) {
            TagKey<Item> tag = TagKey.create(Registries.ITEM,
                    Identifier.parse(tagName));
            // Tests each registered item against the tag by wrapping it in a stack, which scans
            // the whole item registry once per call.
            for (Item item : BuiltInRegistries.ITEM) {
                if (new ItemStack(item).is(tag))
                    result.add(item);
            }
        }
        return List.copyOf(result);
    }

    /**
     * One class serves both kegs; the large flag chooses the recipe type, title, icon and every
     * quantity.
     */
    private static final class KegCategory extends AbstractRecipeCategory<BrewingRecipes.Brew> {
        private final boolean large;

        KegCategory(IGuiHelper guiHelper, boolean large) {
            super(large ? LARGE_BREWING : BREWING,
                    Component.translatable(large ? "jei.alcocraft.large_keg_brewing" : "jei.alcocraft.regular_keg_brewing"),
                    guiHelper.createDrawableItemLike(large ? AlcoCraftNeoForge.SUPER_KEG.get() : AlcoCraftNeoForge.KEG.get()),
                    142, 108);
            this.large = large;
        }

        @Override
        public void setRecipe(IRecipeLayoutBuilder builder, BrewingRecipes.Brew brew, IFocusGroup focuses) {
            // There are always four ingredient slots, in a 2x2 grid with 22-pixel spacing; for
            // example, i=3 lands at x 28, y 32. Each alternative is shown as 4 items for the super
            // keg and 1 for the keg. The loop reads ingredients()[0] to [3], so a brew needs at
            // least four entries.
            int count = large ? 4 : 1;
            for (int i = 0; i < 4; i++) {
                var slot = builder.addInputSlot(6 + (i % 2) * 22, 10 + (i / 2) * 22).setStandardSlotBackground();
                for (Item item : acceptedItems(brew.ingredients()[i])) {
                    slot.add(new ItemStack(item, count));
                }
            }
            // Shows one water bucket for the keg, or four in a 2x2 grid with 20-pixel spacing for
            // the super keg.
            for (int i = 0; i < (large ? 4 : 1); i++) {
                builder.addInputSlot(63 + (i % 2) * 20, 10 + (i / 2) * 20)
                        .setStandardSlotBackground().add(new ItemStack(Items.WATER_BUCKET));
            }
            // Looks up the drink by the brew's name in BEERS. The output slot is added only when
            // the supplier yields an item, showing 16 drinks for the super keg and 4 for the keg.
            Item beer = AlcoCraftNeoForge.BEERS.get(brew.name()).get();
            if (beer != null) {
                builder.addOutputSlot(115, 24).setOutputSlotBackground().add(new ItemStack(beer, large ? 16 : 4));
            }
        }

        @Override
        public void createRecipeExtras(IRecipeExtrasBuilder builder, BrewingRecipes.Brew brew, IFocusGroup focuses) {
            // The scroll box spans the full 142-pixel width below the slots. The third line is
            // formatted with 10 and 16 for the large keg, or 5 and 4 otherwise. The last line
            // switches to the glasses text only for unaged whiskey.
            String prefix = large ? "jei.alcocraft.large." : "jei.alcocraft.regular.";
            builder.addScrollBoxWidget(142, 47, 0, 59).setContents(List.of(
                    Component.translatable(prefix + "instructions1"),
                    Component.translatable(prefix + "instructions2"),
                    Component.translatable(prefix + "instructions3", large ? 10 : 5, large ? 16 : 4),
                    Component.translatable(brew.name().equals("unaged_whiskey")
                            ? "jei.alcocraft.whiskey_glasses" : "jei.alcocraft.mugs_instructions")));
        }
    }

    private static final class AgingCategory extends AbstractRecipeCategory<AgingRecipes.Recipe> {
        AgingCategory(IGuiHelper helper) {
            super(AGING, Component.translatable("block.alcocraft.aging_barrel"),
                    helper.createDrawableItemLike(AlcoCraftNeoForge.AGING_BARREL_ITEM.get()), 142, 77);
        }

        @Override
        public void setRecipe(IRecipeLayoutBuilder builder, AgingRecipes.Recipe recipe, IFocusGroup focuses) {
            // Three slots sit in one row: serving(false) and vessel(true) as inputs, and
            // serving(true) as output. Each is shown as a stack of AgingRecipes.CAPACITY.
            builder.addInputSlot(8, 12).setStandardSlotBackground().add(recipe.serving(false).copyWithCount(AgingRecipes.CAPACITY));
            builder.addInputSlot(36, 12).setStandardSlotBackground().add(recipe.vessel(true).copyWithCount(AgingRecipes.CAPACITY));
            builder.addOutputSlot(117, 12).setOutputSlotBackground().add(recipe.serving(true).copyWithCount(AgingRecipes.CAPACITY));
        }

        @Override
        public void createRecipeExtras(IRecipeExtrasBuilder builder, AgingRecipes.Recipe recipe, IFocusGroup focuses) {
            // The first line is formatted with recipe.days(), and the second is fixed text.
            builder.addScrollBoxWidget(142, 31, 0, 37).setContents(List.of(
                    Component.translatable("jei.alcocraft.aging_days", recipe.days()),
                    Component.translatable("jei.alcocraft.aging_steps")));
        }
    }
}
