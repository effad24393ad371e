/*
 * Adds tooltip lines to a keg block item from drink data stored on the stack, using the small or
 * large capacity according to the block type.
 */
package net.cymefen.alcocraft.fabric;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

/** Keg item whose tooltip shows the stored drink, its servings and effects. */
public final class KegItem extends BlockItem {
    public KegItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void appendHoverText(ItemStack stack,
                                Item.TooltipContext context,
                                TooltipDisplay display,
                                Consumer<Component> lines,
                                TooltipFlag flag) {
        super.appendHoverText(stack, context, display, lines, flag);
        appendKegDetails(stack, lines);
    }

    private void appendKegDetails(ItemStack stack, Consumer<Component> lines) {
        KegBeerData.Contents stored = KegBeerData.contents(stack);
        // Shows nothing without servings, or when there is neither a known index nor a saved id.
        if (stored.servings() <= 0 || stored.index() <= 0 && stored.id().isEmpty()) return;
        int maximum = KegDrinkProfiles.portableCapacity(
                stored.index(), getBlock() instanceof SuperKegBlock);
        // Stored servings above the vessel capacity are treated as invalid, and no details are
        // shown.
        if (stored.servings() > maximum) return;

        // A drink with no index shows the translated item name for its id, falling back to the raw
        // id text.
        Component drink = stored.index() > 0
                ? KegDrinkProfiles.drinkName(stored.index())
                : Component.translatableWithFallback(
                        "item." + stored.id().replace(':', '.'), stored.id());
        lines.accept(DrinkTooltip.contents(drink).withStyle(ChatFormatting.GRAY));
        lines.accept(DrinkTooltip.kegServings(stored.servings(), maximum, stored.index())
                .withStyle(ChatFormatting.GRAY));
        DrinkTooltip.appendKegEffects(stored.index(), lines);
    }
}
