/*
 * Static helpers for the NBT that aging keeps with stored vessels: per-serving batch lists of
 * compound tags, lone legacy vessel tags, and day stamps in an item's custom data. Stacks go to
 * and from tags through the item codec with the registry serialization context. Decoding falls
 * back to empty stacks or empty lists, while encoding throws on failure.
 */
package net.cymefen.alcocraft.fabric;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalLong;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/** Preserves aging payloads and vintage stamps across item transformations and saving. */
final class AgingBottleData {
    private AgingBottleData() {}

    static ListTag preserveBatch(Tag oldBatch, Tag oldSingle, int servings) {
        // The old batch is kept only if it has exactly one compound entry per serving: 3 entries
        // for 3 servings are copied, 2 entries for 3 servings give an empty list.
        if (oldBatch instanceof ListTag list && list.size() == servings
                && list.stream().allMatch(CompoundTag.class::isInstance)) return list.copy();
        // A mismatched batch becomes empty; a lone legacy vessel is kept only for a single serving.
        ListTag batch = new ListTag();
        // A legacy single tag is used only when no batch tag existed at all, not when a batch was
        // present but mismatched.
        if (oldBatch == null && oldSingle instanceof CompoundTag single && servings == 1)
            batch.add(single.copy());
        return batch;
    }

    /**
     * Decoding wraps the compounds in a ListTag; encoding casts each element, so the list must
     * contain only compound tags, as preserveBatch guarantees.
     */
    static final Codec<ListTag> RAW_BATCH_CODEC = CompoundTag.CODEC.listOf().xmap(
            values -> {
                ListTag list = new ListTag();
                list.addAll(values);
                return list;
            },
            list -> list.stream().map(CompoundTag.class::cast).toList());

    /** Current day of the server-side Overworld clock. */
    static long overworldDay(ServerLevel level) {
        // floorDiv keeps days whole and rounds down: 47999 ticks is day 1, 48000 is day 2.
        return Math.floorDiv(level.getOverworldClockTime(), AgingRecipes.DAY_TICKS);
    }

    /** The day stamped under the given key, if any. */
    static OptionalLong vintage(ItemStack stack, String key) {
        var data = stack.get(DataComponents.CUSTOM_DATA);
        // Reads from a copy of the custom data, so the stack is left unchanged.
        var tag = data == null ? null : data.copyTag();
        return tag == null ? OptionalLong.empty()
                : tag.getLong(key).map(OptionalLong::of).orElseGet(OptionalLong::empty);
    }

    static void stamp(ItemStack stack, String key, ServerLevel level) {
        // Creates the custom data component if the stack has none.
        CustomData.update(
                DataComponents.CUSTOM_DATA, stack, data -> {
                    // First stamp wins; an existing value is never rewritten.
                    if (data.getLong(key).isEmpty()) data.putLong(key, overworldDay(level));
                });
    }

    /** Same vessel, new beverage: the source's components carry over. */
    static ItemStack age(ItemStack source, ItemStack result) {
        // The result always has a count of 1, whatever the source count.
        return source.transmuteCopy(result.getItem(), 1);
    }

    /** Encodes a stack to NBT with the item codec. */
    static Tag encode(ItemStack stack, HolderLookup.Provider registries) {
        // Throws if the codec cannot encode the stack.
        return ItemStack.CODEC.encodeStart(registries.createSerializationContext(NbtOps.INSTANCE), stack)
                .getOrThrow();
    }

    static ItemStack decode(Tag tag, HolderLookup.Provider registries) {
        // A missing tag or one that fails to parse gives EMPTY.
        return tag == null ? ItemStack.EMPTY : ItemStack.CODEC
                .parse(registries.createSerializationContext(NbtOps.INSTANCE), tag)
                .result().orElse(ItemStack.EMPTY);
    }

    /** Full batch NBT. */
    static ListTag encodeBatch(List<ItemStack> stacks, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        // Order is kept, so entry i here is entry i after decodeBatch.
        for (ItemStack stack : stacks) list.add(encode(stack, registries));
        return list;
    }

    /** An oversized list is rejected as a whole; without a list, a single legacy vessel is read. */
    static List<ItemStack> decodeBatch(Tag batch, Tag single,
            HolderLookup.Provider registries) {
        if (batch instanceof ListTag list) {
            // More than GLASS_CAPACITY (6) entries drops the whole list, not just the excess.
            if (list.size() > AgingRecipes.GLASS_CAPACITY) return List.of();
            ArrayList<ItemStack> stacks = new ArrayList<>(list.size());
            // Entries that fail to decode become EMPTY in place, so the list size and positions
            // match the tag.
            for (Tag tag : list) stacks.add(decode(tag, registries));
            return stacks;
        }
        ItemStack vessel = decode(single, registries);
        return vessel.isEmpty() ? List.of() : List.of(vessel);
    }
}
