/*
 * Block item for kegs that adds the stored batch to the tooltip: which drink it holds and how many
 * servings remain. The data is read through KegBeerData and shown only when it passes the same
 * capacity rule as KegBlockEntity.restoreFinishedBatch.
 */
package net.cymefen.alcocraft.neoforge;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

public final class KegItem extends BlockItem {
    public KegItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    /**
     * Recipe indices take their key from BrewingRecipes.ALL. Other indices use the registered
     * profile id, so "alcocraft:foo" becomes "item.alcocraft.foo", and an unknown index falls back
     * to a numbered brew label.
     */
    private static Component drinkName(int index) {
        if (index >= 1 && index <= BrewingRecipes.ALL.length) {
            return Component.translatable("drink.alcocraft."
                    + BrewingRecipes.ALL[index - 1].name());
        }
        String id = KegDrinkProfiles.drinkId(index);
        return id == null ? Component.translatable(
                "keg.alcocraft.brew_number", index)
                : Component.translatable("item." + id.replace(':', '.'));
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context,
            TooltipDisplay components, Consumer<Component> tooltip,
            TooltipFlag flag) {
        super.appendHoverText(stack, context, components, tooltip, flag);
        appendKegDetails(stack, tooltip);
    }

    private static void appendKegDetails(ItemStack stack,
            Consumer<Component> tooltip) {
        // Element 0 is used as the drink index and element 1 as the serving count.
        int[] stored = KegBeerData.read(stack);
        // The cap is 16 for an item that places a SuperKegBlock and 4 otherwise, then at least 6
        // for a wine-glass drink. Six servings of a mug drink on a plain keg therefore show
        // nothing.
        int maximum = stack.getItem() instanceof KegItem item
                && item.getBlock() instanceof SuperKegBlock ? 16 : 4;
        if (KegDrinkProfiles.vessel(stored[0])
                == KegDrinkProfiles.Vessel.WINE_GLASS) {
            maximum = Math.max(maximum, 6);
        }
        if (stored[0] <= 0 || stored[1] <= 0 || stored[1] > maximum) return;
        tooltip.accept(Component.translatable(
                "keg.alcocraft.contents",
                drinkName(stored[0]).copy().withStyle(ChatFormatting.BLUE))
                .withStyle(ChatFormatting.GRAY));
        tooltip.accept(Component.translatable("keg.alcocraft.servings",
                stored[1], maximum).withStyle(ChatFormatting.GRAY));
    }

}
