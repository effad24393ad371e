/*
 * Adds stored-drink lines to the keg item's tooltip. The stack's saved brew index and serving
 * count are checked against a capacity, then shown as a contents line and a servings line.
 */
package net.cymefen.alcocraft.forge;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/** Keg block item whose tooltip lists the stored drink and its servings. */
public final class KegItem extends BlockItem {
	public KegItem(Block block, Item.Properties properties) {
		super(block, properties);
	}

	/**
	 * Indices 1..ALL.length map to recipe names. Other indices use the registered drink id with
	 * ':' turned into '.', and unregistered ones get a numbered label.
	 */
	private static Component drinkName(int index) {
		if (index >= 1 && index <= BrewingRecipes.ALL.length) {
			return Component.m_237115_("drink.alcocraft." + BrewingRecipes.ALL[index - 1].name());
		}
		String id = KegDrinkProfiles.drinkId(index);
		return id == null
				? Component.m_237110_("keg.alcocraft.brew_number", index)
				: Component.m_237115_("item." + id.replace(':', '.'));
	}

	@Override
	public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {
		super.m_7373_(stack, level, lines, flag);
		appendKegDetails(stack, lines::add);
	}

	private static void appendKegDetails(ItemStack stack, Consumer<Component> lines) {
		int[] stored = KegBeerData.read(stack);
		// Capacity is 16 for a SuperKegBlock item and 4 otherwise. Wine brews raise it to at least
		// 6, so 5 wine servings in a small keg show as 5/6, while 5 mug servings there show
		// nothing.
		int maximum = stack.m_41720_() instanceof KegItem keg
				&& keg.m_40614_() instanceof SuperKegBlock ? 16 : 4;
		if (KegDrinkProfiles.vessel(stored[0]) == KegDrinkProfiles.Vessel.WINE_GLASS) {
			maximum = Math.max(maximum, 6);
		}
		if (stored[0] <= 0 || stored[1] <= 0 || stored[1] > maximum) return;
		lines.accept(Component.m_237110_("keg.alcocraft.contents",
				drinkName(stored[0]).m_6881_().m_130940_(ChatFormatting.BLUE))
				.m_130940_(ChatFormatting.GRAY));
		lines.accept(Component.m_237110_("keg.alcocraft.servings", stored[1], maximum)
				.m_130940_(ChatFormatting.GRAY));
	}
}
