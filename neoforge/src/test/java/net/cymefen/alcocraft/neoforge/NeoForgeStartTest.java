/*
 * Checks the NeoForge start's printout when the world opens, the creative tab's item order, the
 * locatehops radius bound, the screen bound to each menu, and the JEI super keg page together with
 * the Jade tooltip of a new keg.
 */
package net.cymefen.alcocraft.neoforge;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NeoForgeStartTest {

    @Test
    void theModRegistersItsCreativeTabInOrderAndItsBiomeModifierAddsWildHops() {
        NeoForgeWorld w = new NeoForgeWorld();
        // The wild hops feature must be reported as applying to the world's forest biome.
        assertTrue(w.opened.contains("Feature alcocraft:wild_hops at VEGETAL_DECORATION applies to this world's biome minecraft:forest"), w.opened);
        String out = w.type("tab");
        // The tab lists its items in order, starting with hop, dry seeds, hop seeds and the spruce
        // keg.
        assertTrue(out.contains("AlcoCraft (icon 1 alcocraft:spruce_mug_empty): [1 alcocraft:hop, 1 alcocraft:dry_seeds, 1 alcocraft:hop_seeds, 1 alcocraft:spruce_keg,"), out);
        assertTrue(out.contains("1 alcocraft:spruce_mug_unaged_whiskey, 1 alcocraft:whiskey]"), out);
    }

    @Test
    void hopSeedsPlantedUnderLeavesAreFoundByLocatehopsWithinItsMinimumRadius() {
        // A radius of 8 is refused against the minimum of 16, and the search at 16 finds the vine
        // at 3 3 3.
        String out = new NeoForgeWorld().type("give alcocraft:hop_seeds", "use 3 3 3", "locatehops 8", "locatehops 16");
        assertTrue(out.contains("must not be less than 16"), out);
        assertTrue(out.contains("Nearest hop vine at 3 3 3"), out);
    }

    @Test
    void eachMenuOpensTheScreenTheClientSubscriberBound() {
        // Each block is used once to place it and once to open its menu, and each screen is closed
        // before the next block goes down.
        String out = new NeoForgeWorld().type("give alcocraft:spruce_keg", "use 0 1 0", "use 0 1 0", "screen", "close",
                "give alcocraft:super_keg", "use 4 1 -4", "use 4 1 -4", "screen", "close",
                "give alcocraft:aging_barrel", "use -4 1 4", "use -4 1 4", "screen");
        assertTrue(out.contains("KegScreen:\n  fill 0,0-427,240 #c0101010"), out);
        assertTrue(out.contains("text 8,5 Super Keg"), out);
        assertTrue(out.contains("AgingBarrelScreen:"), out);
    }

    @Test
    void jeiShowsEachBrewWithItsTimeAndServingsAndJadeReadsTheKeg() {
        NeoForgeWorld w = new NeoForgeWorld();
        // The plugins line has to run first so the super keg category is listed before its recipe
        // is shown.
        assertTrue(w.type("plugins").contains("JEI category alcocraft:large_keg_brewing \"Super Keg Brewing\""));
        String out = w.type("jei alcocraft:large_keg_brewing 0", "give alcocraft:spruce_keg", "use 0 1 0", "jade 0 1 0");
        assertTrue(out.contains("output (115,24) [16 alcocraft:spruce_mug_chorus_ale]"), out);
        // The super keg brew takes 10 minutes and gives 16 servings.
        assertTrue(out.contains("It brews for 10 minutes and gives 16 servings."), out);
        // A keg that was only placed shows its name, the mod name and 0 servings.
        assertTrue(out.contains("  Spruce Keg\n  AlcoCraft\n  0 servings"), out);
    }
}
