/* Stand-in for JEI's IGuiHelper: the stand-in draws nothing, so an item icon is the item stack it shows. */
package mezz.jei.api.helpers;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public interface IGuiHelper {
    default ItemStack createDrawableItemLike(ItemLike item) { return new ItemStack(item); }
}
