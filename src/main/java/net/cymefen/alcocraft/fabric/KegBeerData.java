/*
 * Stores a finished keg batch (drink index, optional drink id, servings left) in an item stack's
 * custom data and reads it back, so a keg item or a poured vessel carries its contents. On
 * reading, a non-empty id takes priority: the index is then recomputed from the id through the
 * drink profiles. Writing zero servings clears all three keys.
 */
package net.cymefen.alcocraft.fabric;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public final class KegBeerData {

    private static final String TYPE = "alcocraft_keg_drink";
    private static final String DRINK_ID = "alcocraft_keg_drink_id";
    private static final String AMOUNT  = "alcocraft_keg_servings";

    private KegBeerData() {}

    record Contents(int index, String id, int servings) {}

    public static void store(ItemStack stack, int type, int servings) {
        String id = KegDrinkProfiles.drinkId(type);
        store(stack, type, id == null ? "" : id, servings);
    }

    static void store(ItemStack stack, int type, String id, int servings) {
        // Nothing is written when the drink is unidentified (index at most 0 and no id) or when
        // there are no servings; any existing data on the stack stays as it was.
        if ((type <= 0 && id.isEmpty()) || servings <= 0) return;
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> write(tag, type, id, servings));
    }

    /**
     * The result is a single-count copy of the held item, tagged with the batch's servings minus
     * those poured. If that difference is zero, the keys are removed instead.
     */
    static ItemStack afterPour(ItemStack held, Contents batch, int beerToFill) {
        ItemStack glass = held.copyWithCount(1);
        CustomData.update(DataComponents.CUSTOM_DATA, glass, tag ->
                write(tag, batch.index(), batch.id(), batch.servings() - beerToFill));
        return glass;
    }

    private static void write(CompoundTag tag, int type, String id, int servings) {
        if (servings == 0) {
            tag.remove(TYPE);
            tag.remove(AMOUNT);
            tag.remove(DRINK_ID);
            return;
        }
        tag.putInt(TYPE, type);
        tag.putInt(AMOUNT, servings);
        if (id.isEmpty()) {
            tag.remove(DRINK_ID);
        } else {
            tag.putString(DRINK_ID, id);
        }
    }

    public static int[] read(ItemStack stack) {
        Contents c = contents(stack);
        // Element 0 is the drink index and element 1 is the servings count.
        return new int[]{c.index(), c.servings()};
    }

    static Contents contents(ItemStack stack) {
        CustomData custom = stack.get(DataComponents.CUSTOM_DATA);
        // A stack without custom data reads as an empty batch: index 0, empty id, 0 servings.
        if (custom == null) return new Contents(0, "", 0);
        CompoundTag tag = custom.copyTag();
        String id = tag.getStringOr(DRINK_ID, "");
        int index = resolveIndex(id, tag.getIntOr(TYPE, 0));
        return new Contents(index, id, tag.getIntOr(AMOUNT, 0));
    }

    static int resolveIndex(String drinkId, int fallback) {
        return drinkId.isEmpty() ? fallback : KegDrinkProfiles.brewIndex(drinkId);
    }

    public static void restore(ItemStack stack, KegBlockEntity keg) {
        Contents c = contents(stack);
        keg.restoreFinishedBatch(c.index(), c.servings(), c.id());
    }
}
