/*
 * Checks the Forge start's printout when the world opens, the creative tab's item order, the
 * locatehops radius bound, the screen bound to each menu and the JEI super keg page.
 */
package net.cymefen.alcocraft.forge;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ForgeStartTest {

    @Test
    void theModRegistersItsCreativeTabInOrderAndItsBiomeModifierAddsWildHops() {
        ForgeWorld w = new ForgeWorld();
        // The wild hops feature is expected to be reported for the world's forest biome.
        assertTrue(w.opened.contains("Feature alcocraft:wild_hops at VEGETAL_DECORATION applies to this world's biome minecraft:forest"), w.opened);
        String out = w.type("tab");
        // The tab lists its items in order, from hop through the seeds and kegs, and ends with the
        // whiskey.
        assertTrue(out.contains("AlcoCraft (icon 1 alcocraft:spruce_mug_empty): [1 alcocraft:hop, 1 alcocraft:dry_seeds, 1 alcocraft:hop_seeds, 1 alcocraft:spruce_keg,"), out);
        assertTrue(out.contains("1 alcocraft:spruce_mug_unaged_whiskey, 1 alcocraft:whiskey]"), out);
    }

    @Test
    void hopSeedsPlantedUnderLeavesAreFoundByLocatehopsWithinItsMinimumRadius() {
        // A radius of 8 is refused against the minimum of 16, and the search at 16 finds the vine
        // planted at 3 3 3.
        String out = new ForgeWorld().type("give alcocraft:hop_seeds", "use 3 3 3", "locatehops 8", "locatehops 16");
        assertTrue(out.contains("must not be less than 16"), out);
        assertTrue(out.contains("Nearest hop vine at 3 3 3"), out);
    }

    @Test
    void eachMenuOpensTheScreenTheClientSetupBound() {
        // Each block is used twice, once to place it and once to open its menu, and each screen is
        // closed before the next block is placed.
        String out = new ForgeWorld().type("give alcocraft:spruce_keg", "use 0 1 0", "use 0 1 0", "screen", "close",
                "give alcocraft:super_keg", "use 4 1 -4", "use 4 1 -4", "screen", "close",
                "give alcocraft:aging_barrel", "use -4 1 4", "use -4 1 4", "screen");
        assertTrue(out.contains("KegScreen:\n  fill 0,0-427,240 #c0101010"), out);
        assertTrue(out.contains("text 8,5 Super Keg\n  text 8,72 Inventory"), out);
        assertTrue(out.contains("AgingBarrelScreen:"), out);
    }

    @Test
    void jeiShowsEachBrewWithItsCountsAndTime() {
        String out = new ForgeWorld().type("plugins", "jei alcocraft:large_keg_brewing 0");
        assertTrue(out.contains("JEI category alcocraft:large_keg_brewing \"Super Keg Brewing\""), out);
        assertTrue(out.contains("output (115,24) [16 alcocraft:spruce_mug_chorus_ale]"), out);
        // The page states 4 of each ingredient plus a water bucket and a 10-minute brew.
        assertTrue(out.contains("text 4,64 4 of each ingredient and water bucket; brews for 10 minutes."), out);
    }
}
