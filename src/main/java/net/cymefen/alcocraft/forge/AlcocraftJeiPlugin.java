/*
 * Registers Alcocraft's brewing and aging recipes with JEI as three recipe types: small keg, large
 * keg and aging barrel. The two keg types show the same BrewingRecipes.ALL list and the same
 * layout code, and differ only through the large flag, which scales the stack counts and picks the
 * text keys. acceptedItems turns each raw ingredient id into the items a slot should cycle
 * through, using the same wheat, barley and tag rules that BrewingRecipes.isIngredient applies in
 * game. Each category draws its own fixed explanatory text under the slots.
 */
package net.cymefen.alcocraft.forge;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** JEI integration for Alcocraft recipes. */
@JeiPlugin
public final class AlcocraftJeiPlugin implements IModPlugin {
    /**
     * The keg_brewing and large_keg_brewing types share the Brew record class, so one KegCategory
     * class can serve both. Which one it serves is chosen by the constructor's flag.
     */
    public static final RecipeType<BrewingRecipes.Brew> BREWING =
            RecipeType.create(AlcoCraftPort.ID, "keg_brewing", BrewingRecipes.Brew.class);
    public static final RecipeType<BrewingRecipes.Brew> LARGE_BREWING =
            RecipeType.create(AlcoCraftPort.ID, "large_keg_brewing", BrewingRecipes.Brew.class);
    /**
     * Aging recipes get their own type because AgingCategory reads serving, vessel and days from
     * AgingRecipes.Recipe instead of an ingredient list.
     */
    public static final RecipeType<AgingRecipes.Recipe> AGING =
            RecipeType.create(AlcoCraftPort.ID, "aging_barrel", AgingRecipes.Recipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return AlcoCraftPort.id("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        var helper = registration.getJeiHelpers().getGuiHelper();
        // The false and true flags create the small and large keg categories, matching the BREWING
        // and LARGE_BREWING types passed to their super constructors.
        registration.addRecipeCategories(
                new KegCategory(helper, false), new KegCategory(helper, true), new AgingCategory(helper));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addRecipes(BREWING, Arrays.asList(BrewingRecipes.ALL));
        // Every brew is registered twice, once per keg size, so each one shows up in both keg
        // categories.
        registration.addRecipes(LARGE_BREWING, Arrays.asList(BrewingRecipes.ALL));
        // Only aging recipes whose available() returns true are listed.
        registration.addRecipes(AGING, AgingRecipes.all().stream().filter(AgingRecipes.Recipe::available).toList());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Each catalyst item is tied to exactly one type, so looking up a keg, super keg or aging
        // barrel opens only its own category.
        registration.addRecipeCatalyst(new ItemStack(AlcoCraftPort.KEG_ITEM.get()), BREWING);
        registration.addRecipeCatalyst(new ItemStack(AlcoCraftPort.SUPER_KEG_ITEM.get()), LARGE_BREWING);
        registration.addRecipeCatalyst(new ItemStack(AlcoCraftPort.AGING_BARREL_ITEM.get()), AGING);
    }

    /**
     * Builds the item list for one ingredient slot. The LinkedHashSet keeps insertion order and
     * drops repeats, so the id's own item comes first and an item reached both directly and
     * through a tag appears once. The result is an immutable copy and may be empty if nothing
     * matches.
     */
    private static List<Item> acceptedItems(String rawId) {
        var result = new LinkedHashSet<Item>();
        var id = new ResourceLocation(rawId);
        if (BuiltInRegistries.f_257033_.m_7804_(id)) result.add(BuiltInRegistries.f_257033_.m_7745_(id));
        // Barley is added only when that registry check passes for biomesoplenty:barley, so the
        // slot shows it only where that item exists. This mirrors the wheat rule in
        // BrewingRecipes.isIngredient.
        if (rawId.equals("minecraft:wheat")) {
            var barley = new ResourceLocation("biomesoplenty", "barley");
            if (BuiltInRegistries.f_257033_.m_7804_(barley)) result.add(BuiltInRegistries.f_257033_.m_7745_(barley));
        }
        // Only apple and bread widen to a tag, and these are the same two tag names that
        // isIngredient uses.
        var tagName = switch (rawId) {
            case "minecraft:apple" -> "c:fruits/apple";
            case "minecraft:bread" -> "c:foods/bread";
            default -> null;
        };
        if (tagName != null) {
            var tag = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(tagName));
            // Every registered item is tested against the tag through a fresh one-item stack. This
            // is a full registry scan for each apple or bread slot on every setRecipe call.
            for (Item candidate : BuiltInRegistries.f_257033_)
                if (new ItemStack(candidate).m_204117_(tag)) result.add(candidate);
        }
        return List.copyOf(result);
    }

    /**
     * Lays out one brew as four ingredient slots, one to four extra input slots of a single fixed
     * item, and the beer output.
     */
    private static final class KegCategory extends AbstractRecipeCategory<BrewingRecipes.Brew> {
        private final boolean large;

        KegCategory(IGuiHelper guiHelper, boolean large) {
            // The 142 and 101 passed last are the category's width and height, and they bound the
            // slot positions and text rows used below.
            super(large ? LARGE_BREWING : BREWING,
                    Component.m_237115_(large ? "jei.alcocraft.large_keg_brewing" : "jei.alcocraft.regular_keg_brewing"),
                    guiHelper.createDrawableItemStack(new ItemStack(
                            large ? AlcoCraftPort.SUPER_KEG_ITEM.get() : AlcoCraftPort.KEG_ITEM.get())),
                    142, 101);
            this.large = large;
        }

        @Override public void setRecipe(IRecipeLayoutBuilder builder, BrewingRecipes.Brew brew, IFocusGroup focuses) {
            // The large keg shows every ingredient stack with four items instead of one.
            var count = large ? 4 : 1;
            for (int i = 0; i < 4; i++) {
                // The four slots form a 2x2 grid 22 pixels apart. For example, i = 3 gives x = 6 +
                // 1*22 = 28 and y = 10 + 1*22 = 32.
                var slot = builder.addSlot(RecipeIngredientRole.INPUT, 6 + i % 2 * 22, 10 + i / 2 * 22);
                // Each slot cycles through every item acceptedItems allows for that ingredient id.
                // Position i of the grid always shows brew.ingredients()[i], so the array must
                // hold at least four entries.
                for (var ingredient : acceptedItems(brew.ingredients()[i]))
                    slot.addItemStack(new ItemStack(ingredient, count));
            }
            // A second grid, 20 pixels apart from x 63, holds one slot for the small keg or four
            // for the large one, all showing the same item.
            for (int i = 0; i < (large ? 4 : 1); i++) {
                builder.addSlot(RecipeIngredientRole.INPUT, 63 + i % 2 * 20, 10 + i / 2 * 20)
                        .addItemStack(new ItemStack(Items.f_42447_));
            }
            // The output is looked up by the brew's name in BEERS. The large keg shows 16 of it,
            // the small keg 4.
            var beer = AlcoCraftPort.BEERS.get(brew.name()).get();
            if (beer != null) {
                builder.addSlot(RecipeIngredientRole.OUTPUT, 115, 24)
                        .addItemStack(new ItemStack(beer, large ? 16 : 4));
            }
        }

        @Override public void draw(BrewingRecipes.Brew recipe, IRecipeSlotsView slots,
                                   GuiGraphics graphics, double mouseX, double mouseY) {
            var font = Minecraft.m_91087_().f_91062_;
            // The regular or large prefix picks the key family. line1 is formatted with two
            // numbers, 1 and 5 for the small keg and 4 and 10 for the large.
            var prefix = large ? "jei.alcocraft.large." : "jei.alcocraft.regular.";
            graphics.m_280614_(font, Component.m_237110_(prefix + "line1", large ? 4 : 1, large ? 10 : 5), 4, 64, 0xFF666666, false);
            graphics.m_280614_(font, Component.m_237115_(prefix + "line2"), 4, 75, 0xFF666666, false);
            // The third row has its own key for unaged_whiskey. Every other brew uses the mugs
            // key.
            graphics.m_280614_(font, Component.m_237115_(
                    recipe.name().equals("unaged_whiskey") ? "jei.alcocraft.whiskey_glasses" : "jei.alcocraft.mugs_line"),
                    4, 86, 0xFF666666, false);
        }
    }

    /**
     * Shows one aging recipe as two inputs and one output on a 142 by 77 panel.
     */
    private static final class AgingCategory extends AbstractRecipeCategory<AgingRecipes.Recipe> {
        AgingCategory(IGuiHelper helper) {
            super(AGING, Component.m_237115_("block.alcocraft.aging_barrel"),
                    helper.createDrawableItemStack(new ItemStack(AlcoCraftPort.AGING_BARREL_ITEM.get())),
                    142, 77);
        }

        @Override public void setRecipe(IRecipeLayoutBuilder builder, AgingRecipes.Recipe recipe, IFocusGroup focuses) {
            // The first input and the output both come from serving, with false and true
            // respectively, and the middle input is vessel(true). All three pass through m_255036_
            // with AgingRecipes.CAPACITY, so the amounts shown are the same.
            builder.addSlot(RecipeIngredientRole.INPUT, 8, 12).addItemStack(recipe.serving(false).m_255036_(AgingRecipes.CAPACITY));
            builder.addSlot(RecipeIngredientRole.INPUT, 36, 12).addItemStack(recipe.vessel(true).m_255036_(AgingRecipes.CAPACITY));
            builder.addSlot(RecipeIngredientRole.OUTPUT, 117, 12).addItemStack(recipe.serving(true).m_255036_(AgingRecipes.CAPACITY));
        }

        @Override public void draw(AgingRecipes.Recipe recipe, IRecipeSlotsView slots,
                                   GuiGraphics graphics, double mouseX, double mouseY) {
            var font = Minecraft.m_91087_().f_91062_;
            // The day count goes into the aging_days key as its argument.
            graphics.m_280614_(font, Component.m_237110_("jei.alcocraft.aging_days", recipe.days()),
                    4, 37, 0xFF404040, false);
            var text = Component.m_237115_("jei.alcocraft.aging_steps");
            // The steps text is wrapped to 136 pixels so it fits inside the 142-pixel-wide panel
            // with the 4-pixel left margin.
            var lines = font.m_92923_(text, 136);
            for (int i = 0; i < lines.size(); i++) {
                // Wrapped lines are spaced 9 pixels apart from y 49. Four lines would reach y 76,
                // the last row of the 77-pixel panel.
                graphics.m_280649_(font, lines.get(i), 4, 49 + i * 9, 0xFF404040, false);
            }
        }
    }
}
