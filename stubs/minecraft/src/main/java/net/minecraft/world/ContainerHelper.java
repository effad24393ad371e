/* Stand-in for Minecraft's ContainerHelper: saves non-empty slots as an "Items" list. */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class ContainerHelper {
    private static final Codec<List<CompoundTag>> SLOTS = CompoundTag.CODEC.listOf();

    /**
     * Writes no "Items" when all slots are empty; the game writes an empty list.
     */
    public static void saveAllItems(ValueOutput out, NonNullList<ItemStack> items) {
        List<CompoundTag> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) continue;
            CompoundTag tag = ItemStack.toTag(items.get(i));
            tag.putInt("Slot", i);
            list.add(tag);
        }
        if (!list.isEmpty()) out.store("Items", SLOTS, list);
    }

    public static void loadAllItems(ValueInput in, NonNullList<ItemStack> items) {
        // Clears all slots first, unlike the game's loader.
        for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.EMPTY);
        for (CompoundTag tag : in.read("Items", SLOTS).orElse(List.of())) {
            int slot = tag.getIntOr("Slot", -1);
            if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.fromTag(tag));
        }
    }

    private ContainerHelper() {}
}
