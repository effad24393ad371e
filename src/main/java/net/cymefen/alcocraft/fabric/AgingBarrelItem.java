/*
 * Shows a barrel item's stored batch in its tooltip by reading the custom data keys that
 * AgingBarrelBlockEntity.saveBatch writes. appendHoverText adds the default lines first, then
 * appendBatchDetails adds contents, progress, vintages, servings and effects. The details are
 * skipped entirely when the recipe is unknown or unavailable, the serving count is out of range,
 * or the stored bottles do not match it.
 */
package net.cymefen.alcocraft.fabric;

import java.util.List;
import java.util.OptionalLong;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

/** Barrel block item that shows a stored batch in its tooltip. */
final class AgingBarrelItem extends BlockItem {
    AgingBarrelItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display,
            Consumer<Component> lines, TooltipFlag flag) {
        super.appendHoverText(stack, context, display, lines, flag);
        appendBatchDetails(stack, context.registries(), lines);
    }

    /** Adds the stored batch's contents, progress, vintages, servings and effects. */
    private static void appendBatchDetails(ItemStack stack, HolderLookup.Provider registries,
            Consumer<Component> lines) {
        CustomData batch = stack.get(DataComponents.CUSTOM_DATA);
        CompoundTag tag = batch == null ? null : batch.copyTag();
        if (tag == null) {
            return;
        }
        AgingRecipes.Recipe recipe = AgingRecipes.find(
                tag.getStringOr(AgingBarrelBlockEntity.ITEM_INPUT, ""));
        int servings = tag.getIntOr(AgingBarrelBlockEntity.ITEM_SERVINGS, 0);
        // Applies the same bounds as the block entity, so a batch the barrel would reject shows no
        // details.
        if (recipe == null || !recipe.available()
                || servings <= 0 || servings > recipe.capacity()) {
            return;
        }
        // Stays empty for recipes that do not store vessels, so no vintage lines are added and the
        // liquid count falls back to servings.
        List<ItemStack> vessels = List.of();
        if (recipe.storesVessels()) {
            vessels = AgingBottleData.decodeBatch(
                    tag.get("alcocraft_aging_bottles"),
                    tag.get("alcocraft_aging_bottle"), registries == null
                            ? RegistryAccess.EMPTY : registries);
            var expected = recipe.serving(false).getItem();
            if (vessels.size() != servings || vessels.stream().anyMatch(vessel ->
                    !vessel.is(expected) || vessel.getCount() != 1)) {
                return;
            }
        }
        int ticks = tag.getIntOr(AgingBarrelBlockEntity.ITEM_TICKS, 0);
        // Decides both the drink name and which serving's effects are listed.
        boolean aged = ticks >= recipe.duration();
        lines.accept(DrinkTooltip.contents(recipe.drinkName(aged)).withStyle(ChatFormatting.GRAY));
        // Progress is shown only while aging has started and not finished.
        if (recipe.agingStarted(servings, ticks) && !aged) {
            lines.accept(AgingRecipes.progress(recipe, servings, ticks)
                    .copy().withStyle(ChatFormatting.GRAY));
        }
        // One line per distinct vintage day, in ascending order.
        vessels.stream()
                .map(vessel -> AgingBottleData.vintage(vessel, recipe.vintageKey()))
                .flatMapToLong(OptionalLong::stream)
                .distinct()
                .sorted()
                .forEach(day -> lines.accept(
                        Component.translatable("aging.alcocraft.vintage", day)
                                .withStyle(ChatFormatting.GRAY)));
        // Bottled recipes sum each bottle's servings, matching liquidServings on the block entity.
        int liquid = recipe.bottled()
                ? vessels.stream().mapToInt(recipe::servingsInBottle).sum()
                : servings;
        lines.accept(DrinkTooltip.barrelServings(recipe, liquid).withStyle(ChatFormatting.GRAY));
        DrinkTooltip.appendEffects(recipe.serving(aged).getItem(), lines);
    }
}
