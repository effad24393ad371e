/*
 * Holds the fixed table of keg brews and matches four item stacks against it without regard to
 * order. match takes a snapshot of the four stacks for each brew in turn and consumes one stack
 * per required ingredient id. The first brew that uses up all four stacks wins. isIngredient is
 * the shared test for one stack against one id, including the wheat, barley and tag rules that the
 * JEI plugin repeats for display.
 */
package net.cymefen.alcocraft.forge;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;

public final class BrewingRecipes {
    /**
     * name is the key used in AlcoCraftPort.BEERS, and ingredients holds exactly four item ids.
     * Duplicates are allowed, so unaged_whiskey needs three separate stacks that each count as
     * wheat.
     */
    public record Brew(String name, String[] ingredients) {}

    /**
     * Table order matters in two ways: match returns a brew's index plus one, and the first brew
     * that fits wins when several could.
     */
    public static final Brew[] ALL = {
        new Brew("chorus_ale", new String[]{
                "alcocraft:hop", "alcocraft:dry_seeds", "minecraft:phantom_membrane", "minecraft:chorus_fruit"}),
        new Brew("digger_bitter", new String[]{
                "alcocraft:hop", "alcocraft:dry_seeds", "minecraft:glow_lichen", "minecraft:diamond"}),
        new Brew("drowned_ale", new String[]{
                "alcocraft:hop", "alcocraft:dry_seeds", "minecraft:prismarine_crystals", "minecraft:prismarine_shard"}),
        new Brew("ice_beer", new String[]{
                "alcocraft:hop", "alcocraft:dry_seeds", "minecraft:snowball", "minecraft:packed_ice"}),
        new Brew("kvass", new String[]{
                "alcocraft:hop", "minecraft:apple", "minecraft:honeycomb", "minecraft:bread"}),
        new Brew("leprechaun_cider", new String[]{
                "alcocraft:hop", "alcocraft:dry_seeds", "minecraft:emerald", "minecraft:rabbit_foot"}),
        new Brew("magnet_pilsner", new String[]{
                "alcocraft:hop", "alcocraft:dry_seeds", "minecraft:iron_nugget", "minecraft:redstone"}),
        new Brew("nether_porter", new String[]{
                "alcocraft:hop", "alcocraft:dry_seeds", "minecraft:gold_nugget", "minecraft:blaze_powder"}),
        new Brew("nether_star_lager", new String[]{
                "alcocraft:hop", "alcocraft:dry_seeds", "minecraft:diamond", "minecraft:nether_star"}),
        new Brew("night_rauch", new String[]{
                "alcocraft:hop", "alcocraft:dry_seeds", "minecraft:charcoal", "minecraft:phantom_membrane"}),
        new Brew("sun_pale_ale", new String[]{
                "alcocraft:hop", "alcocraft:dry_seeds", "minecraft:sunflower", "minecraft:glistering_melon_slice"}),
        new Brew("wither_stout", new String[]{
                "alcocraft:hop", "alcocraft:dry_seeds", "minecraft:nether_wart", "minecraft:wither_skeleton_skull"}),
        new Brew("regular_lager", new String[]{
                "minecraft:wheat", "alcocraft:dry_seeds", "alcocraft:hop", "minecraft:sugar"}),
        new Brew("unaged_whiskey", new String[]{
                "minecraft:wheat", "minecraft:wheat", "minecraft:wheat", "minecraft:sugar"}),
    };

    /**
     * Uses a required count of one item per stack.
     */
    public static int match(ItemStack[] stacks) {
        return match(stacks, 1);
    }

    /**
     * Returns 0 when nothing matches, otherwise the 1-based index into ALL. Only the first four
     * stacks are read. Each of them must be present, must pass the m_41619_ check and must hold
     * exactly requiredCount items, so a stack of 2 fails when 1 is required.
     */
    public static int match(ItemStack[] stacks, int requiredCount) {
        if (stacks.length < 4) return 0;
        for (int i = 0; i < 4; i++) {
            if (stacks[i] == null || stacks[i].m_41619_() || stacks[i].m_41613_() != requiredCount) return 0;
        }
        for (int j = 0; j < ALL.length; j++) {
            var b = ALL[j];
            // A fresh copy for each brew lets one brew's removals leave the next brew's attempt
            // untouched.
            List<ItemStack> remaining = new ArrayList<>(4);
            for (int i = 0; i < 4; i++) remaining.add(stacks[i]);
            // The matching is greedy: each required id takes the first remaining stack that
            // satisfies it.
            for (String required : b.ingredients()) {
                boolean matched = false;
                for (int i = 0; i < remaining.size(); i++) {
                    if (isIngredient(remaining.get(i), required)) {
                        remaining.remove(i);
                        matched = true;
                        break;
                    }
                }
                // Once an id finds no stack, the leftover list is no longer empty and the brew
                // fails. For unaged_whiskey with wheat, wheat, barley and sugar, the three wheat
                // ids consume wheat, wheat and barley, then sugar consumes the last stack, so the
                // brew matches.
                if (!matched) break;
            }
            // An empty list means all four stacks were used by the four ids, so extra or unmatched
            // items can never pass.
            if (remaining.isEmpty()) return j + 1;
        }
        return 0;
    }

    /**
     * True if the stack would satisfy at least one ingredient id of any brew. Every id of every
     * brew is checked through isIngredient.
     */
    public static boolean isAnyIngredient(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (var b : ALL) for (String id : b.ingredients()) if (isIngredient(stack, id)) return true;
        return false;
    }

    /**
     * An exact registry-name match always wins first. After that, wheat also accepts
     * biomesoplenty:barley, and apple and bread also accept members of their tag.
     */
    private static boolean isIngredient(ItemStack stack, String id) {
        if (stack.m_41619_()) return false;
        String found = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString();
        if (id.equals(found)) return true;
        // The wheat branch returns directly, so wheat never falls through to the tag lookup.
        if (id.equals("minecraft:wheat")) return found.equals("minecraft:wheat") || found.equals("biomesoplenty:barley");
        if (id.equals("minecraft:wheat_seeds")) return found.equals("minecraft:wheat_seeds");
        String tag = switch (id) {
            case "minecraft:apple" -> "c:fruits/apple";
            case "minecraft:bread" -> "c:foods/bread";
            default -> null;
        };
        // Ids without a tag mapping return false here, since their exact-name match already
        // failed.
        return tag != null && stack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(tag)));
    }

    private BrewingRecipes() {}
}
