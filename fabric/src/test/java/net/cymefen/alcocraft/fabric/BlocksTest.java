/*
 * Drives the Fabric harness through TestWorld, whose type method runs console-style lines and
 * returns only what those lines printed, and asserts on that text for the mod's placed blocks.
 * Each test builds a fresh TestWorld, so positions and inventory slots start empty and nothing
 * carries over between tests. The tests cover the super keg's multi-part structure, whiskey aging
 * in the barrel, sneak-placed mugs, the three menu screens and hop vine growth.
 */
package net.cymefen.alcocraft.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BlocksTest {

    @Test
    void superKegStandsAsEightPartsAndBreakingOnePartTearsItDownForOneDrop() {
        TestWorld w = new TestWorld();
        // The keg is placed at 0 1 0, but the break targets a different cell of the structure, so
        // the teardown has to reach parts that were never clicked.
        String out = w.type("give alcocraft:super_keg", "use 0 1 0", "block -1 2 -1", "break 0 2 -1", "block 0 1 0", "block -1 1 -1", "inv");
        assertTrue(out.contains("alcocraft:super_keg[facing=south,part=b111]"), out);
        // The clicked cell and a far corner must both read as air just before the inventory dump
        // shows the single keg back in slot 0.
        assertTrue(out.contains("minecraft:air\nminecraft:air\n0: 1 alcocraft:super_keg\n"), out);
        // Splitting on the phrase gives one more piece than there are matches, so this counts
        // pickups and fails if each part dropped its own keg.
        assertEquals(1, out.split("Picked up").length - 1, out);
    }

    @Test
    void unagedWhiskeyAgesIntoWhiskeyThatPoursIntoTheReturnedGlasses() {
        TestWorld w = new TestWorld();
        w.type("give alcocraft:aging_barrel", "use 5 1 5", "give alcocraft:spruce_mug_unaged_whiskey 6", "select 8", "use 5 1 5",
                "put 0 0", "take 0", "close");
        // The whiskey ages 5 days, and 60000 ticks at 24000 ticks per day is 60000 / 24000 = 2.5
        // days, halfway through.
        assertTrue(w.type("tick 60000", "jade 5 1 5").contains("Aging: day 2.5 of 5"));
        // A second 60000 ticks brings the total to 120000, which is 5 full days, so this use finds
        // finished whiskey.
        String out = w.type("tick 60000", "jade 5 1 5", "use 5 1 5", "inv");
        assertTrue(out.contains("  Contents: Whiskey\n  Servings: 6/6 (6 glasses)\n  Liquid Courage (1:00)"), out);
        // One use is expected to put a single whiskey in slot 0, with 5 empty whiskey glasses in
        // the selected slot 8.
        assertTrue(out.contains("0: 1 alcocraft:whiskey\n8: 5 alcocraft:empty_whiskey_glass"), out);
    }

    @Test
    void aMugIsPlacedOnlyWhileSneakingAndPickedUpByHand() {
        TestWorld w = new TestWorld();
        // Without sneaking, using the mug on the block at 4 0 3 leaves the space above it empty.
        assertTrue(w.type("give alcocraft:spruce_mug_regular_lager", "use 4 0 3", "block 4 1 3").endsWith("minecraft:air\n"));
        String out = w.type("sneak on", "use 4 0 3", "jade 4 1 3", "sneak off", "use 4 1 3", "inv");
        assertTrue(out.contains("  Mug of Regular Lager\n  AlcoCraft\n  Restores hunger"), out);
        assertTrue(out.contains("now minecraft:air\n0: 1 alcocraft:spruce_mug_regular_lager"), out);
    }

    @Test
    void eachMenuOpensItsScreen() {
        String out = new TestWorld().type("give alcocraft:spruce_keg", "use 0 1 0", "use 0 1 0", "screen", "close",
                "give alcocraft:super_keg", "use 4 1 -4", "use 4 1 -4", "screen", "close",
                "give alcocraft:aging_barrel", "use -4 1 4", "use -4 1 4", "screen");
        assertTrue(out.contains("KegScreen:\n  fill 0,0-427,240 #c0101010\n  blit alcocraft:textures/gui/keg_gui_shared.png 125,36 176x168"), out);
        assertTrue(out.contains("text 8,5 Spruce Keg"), out);
        assertTrue(out.contains("text 8,5 Super Keg\n  text 8,72 Inventory\n  text 8,14 Contents: Empty\n  text 144,5 0/16"), out);
        assertTrue(out.contains("AgingBarrelScreen:"), out);
    }

    @Test
    void hopVinesGrowBerriesThatGiveHopsWhenPicked() {
        TestWorld w = new TestWorld();
        w.type("give alcocraft:hop_seeds", "use 3 3 3", "select 5");
        // Waits at most 200 rounds of 500 ticks, 100000 ticks in all, and stops at the first state
        // that shows berries; each check is its own type call, so its output does not pile up.
        for (int i = 0; i < 200 && !w.type("block 3 3 3").contains("berries=true"); i++) w.type("tick 500");
        String out = w.type("use 3 3 3", "select 0", "compost");
        // Picking with the empty slot 5 selected clears the berries and yields one hop, and slot 0
        // is then selected for the compost line.
        assertTrue(out.contains("berries=false]\nPicked up 1 alcocraft:hop"), out);
        assertTrue(out.contains("Composted, chance 0.5"), out);
    }
}
