/*
 * Runs the Forge harness through ForgeWorld, whose type method feeds each line to the console it
 * opened and returns only what those lines printed. The first test walks a whole keg lifecycle in
 * one call: placing, adding water, loading the lager ingredients through the menu, brewing,
 * pouring one mug, breaking the keg and placing it again. The others cover the super keg's
 * teardown, whiskey aging in a four-serving barrel, sneak-placed mugs, and hop picking and
 * composting.
 */
package net.cymefen.alcocraft.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ForgeBlocksTest {

    @Test
    void waterAndIngredientsBrewIntoLagerAndTheBrokenKegKeepsTheRest() {
        ForgeWorld w = new ForgeWorld();
        // The put lines move the four ingredients into the menu, and 6000 ticks, 5 minutes at 20
        // ticks per second, lets the brew finish before the empty mug is used.
        String out = w.type("give alcocraft:spruce_keg", "use 0 1 0", "give minecraft:water_bucket", "use 0 1 0",
                "give minecraft:wheat", "give alcocraft:dry_seeds", "give alcocraft:hop", "give minecraft:sugar", "select 5", "use 0 1 0",
                "put 1 0", "put 2 1", "put 3 2", "put 4 3", "close", "tick 6000", "give alcocraft:spruce_mug_empty", "select 1", "use 0 1 0",
                "break 0 1 0", "select 2", "use 2 1 0", "jade 2 1 0", "inv");
        // The water bucket use must report the water as added before the ingredients go in.
        assertTrue(out.contains("> Water added."), out);
        assertTrue(out.contains("> Mug filled. 3 servings left."), out);
        // One of the 4 servings was poured, so the dropped keg carries 3 servings along with its
        // drink value.
        assertTrue(out.contains("Picked up 1 alcocraft:spruce_keg {alcocraft_keg_drink=13, alcocraft_keg_servings=3}"), out);
        // The keg placed again at 2 1 0 must report the same lager with 3 of its 4 mugs left.
        assertTrue(out.contains("  Contents: Regular Lager\n  3/4 mugs remaining"), out);
        assertTrue(out.contains("1: 1 alcocraft:spruce_mug_regular_lager"), out);
    }

    @Test
    void superKegStandsAsEightPartsAndBreakingOnePartTearsItDownForOneDrop() {
        String out = new ForgeWorld().type("give alcocraft:super_keg", "use 0 1 0", "block -1 2 -1", "break 0 2 -1", "block 0 1 0", "inv");
        assertTrue(out.contains("alcocraft:super_keg[facing=south,part=b111]"), out);
        // The clicked cell reads as air after a different part was broken, and the keg comes back
        // as one item in slot 0.
        assertTrue(out.contains("minecraft:air\n0: 1 alcocraft:super_keg\n"), out);
        // Pieces minus one counts the pickups, and exactly one is expected.
        assertEquals(1, out.split("Picked up").length - 1, out);
    }

    @Test
    void fourServingsOfUnagedWhiskeyAgeIntoWhiskeyPouredIntoAGlass() {
        ForgeWorld w = new ForgeWorld();
        // Five mugs are given to a barrel that takes four servings, so the fifth use is left over
        // to be refused.
        String out = w.type("give alcocraft:aging_barrel", "use 5 1 5", "give alcocraft:spruce_mug_unaged_whiskey 5",
                "use 5 1 5", "jade 5 1 5", "use 5 1 5", "use 5 1 5", "use 5 1 5", "use 5 1 5", "tick 60000", "jade 5 1 5");
        // After the first mug the barrel holds one serving and shows that aging waits until it is
        // full.
        assertTrue(out.contains("  1 servings\n  Filling: aging starts once the barrel is full"), out);
        assertTrue(out.contains("> The barrel can't take that batch."), out);
        // Aging starts once the fourth serving fills the barrel; 60000 ticks at 24000 per day is
        // 2.5 of its 5 days.
        assertTrue(out.contains("  Aging: day 2.5 of 5"), out);
        out = w.type("tick 60000", "select 1", "use 5 1 5", "inv");
        // After 120000 ticks in total, one use with slot 1 selected is expected to leave 3 empty
        // glasses in slot 1 and 1 whiskey in slot 2, the 4 servings in all.
        assertTrue(out.contains("1: 3 alcocraft:empty_whiskey_glass\n2: 1 alcocraft:whiskey"), out);
    }

    @Test
    void aMugIsPlacedOnlyWhileSneakingAndPickedUpByHand() {
        ForgeWorld w = new ForgeWorld();
        // Without sneaking, nothing appears on the block above 4 0 3.
        assertTrue(w.type("give alcocraft:spruce_mug_regular_lager", "use 4 0 3", "block 4 1 3").endsWith("minecraft:air\n"));
        String out = w.type("sneak on", "use 4 0 3", "jade 4 1 3", "sneak off", "use 4 1 3", "inv");
        assertTrue(out.contains("  Mug of Regular Lager\n  AlcoCraft"), out);
        // A plain use by hand turns the mug's block back to air and puts the mug in slot 0.
        assertTrue(out.contains("now minecraft:air\n0: 1 alcocraft:spruce_mug_regular_lager"), out);
    }

    @Test
    void hopVinesGrowBerriesThatGiveCompostableHopsWhenPicked() {
        ForgeWorld w = new ForgeWorld();
        w.type("give alcocraft:hop_seeds", "use 3 3 3", "select 5");
        // Up to 200 checks spaced 500 ticks apart wait for berries, 100000 ticks at most.
        for (int i = 0; i < 200 && !w.type("block 3 3 3").contains("berries=true"); i++) w.type("tick 500");
        String out = w.type("use 3 3 3", "select 0", "compost");
        assertTrue(out.contains("berries=false]\nPicked up 1 alcocraft:hop"), out);
        // The expected compost chance for a hop here is 0.65.
        assertTrue(out.contains("Composted, chance 0.65"), out);
    }
}
