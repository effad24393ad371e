/*
 * Moves a keg's finished drink index and serving count into two int tags on an item stack and back
 * again. store writes only when both values are positive. read yields {0, 0} for a stack with no
 * tag, and restore passes the pair to KegBlockEntity.restoreFinishedBatch, which ignores
 * non-positive values.
 */
package net.cymefen.alcocraft.forge;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** Finished drink of a keg, written onto the dropped keg item and restored on placement. */
public final class KegBeerData {
    private static final String TYPE = "alcocraft_keg_drink";
    private static final String AMOUNT = "alcocraft_keg_servings";

    private KegBeerData() {
    }

    public static void store(ItemStack stack, int drink, int servings) {
        if (drink <= 0 || servings <= 0) return;
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_(TYPE, drink);
        tag.m_128405_(AMOUNT, servings);
    }

    public static int[] read(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return new int[] {0, 0};
        return new int[] {tag.m_128451_(TYPE), tag.m_128451_(AMOUNT)};
    }

    public static void restore(ItemStack stack, KegBlockEntity keg) {
        int[] stored = read(stack);
        keg.restoreFinishedBatch(stored[0], stored[1]);
    }
}
