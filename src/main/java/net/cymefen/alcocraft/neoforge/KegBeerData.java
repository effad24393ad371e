/*
 * Writes a keg's finished drink number and remaining servings into an item's custom data when the
 * keg drops, and reads them back as a two-element array when the keg is placed.
 */
package net.cymefen.alcocraft.neoforge;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/** Persists only the finished batch drink type and remaining servings in a dropped keg. */
public final class KegBeerData {
  private static final String TYPE = "alcocraft_keg_drink";
  private static final String AMOUNT = "alcocraft_keg_servings";

  private KegBeerData() {}

  public static void store(ItemStack stack, int drink, int servings) {
    // Zero or negative values write nothing, so a keg with no finished servings drops as a plain
    // item.
    if (drink <= 0 || servings <= 0) return;
    CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
      tag.putInt(TYPE, drink);
      tag.putInt(AMOUNT, servings);
    });
  }

  public static int[] read(ItemStack stack) {
    CustomData custom = stack.get(DataComponents.CUSTOM_DATA);
    // Missing data or missing keys both read as 0, so restore always passes a pair even for a
    // plain keg item.
    if (custom == null) return new int[] {0, 0};
    CompoundTag tag = custom.copyTag();
    return new int[] {tag.getIntOr(TYPE, 0), tag.getIntOr(AMOUNT, 0)};
  }

  public static void restore(ItemStack stack, KegBlockEntity keg) {
    int[] data = read(stack);
    keg.restoreFinishedBatch(data[0], data[1]);
  }
}
