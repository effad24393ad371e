/*
 * Checks whiskey's Liquid Courage and drink-count nausea on Forge through the printed effect lists
 * and damage reports.
 */
package net.cymefen.alcocraft.forge;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ForgeDrinkingTest {

    @Test
    void liquidCourageCutsDamageByAFifthAndLeavesNauseaWhenItEnds() {
        ForgeWorld w = new ForgeWorld();
        // The hit of 10 is cut by a fifth to 8, so health drops from 20 to 12.
        String out = w.type("give alcocraft:whiskey", "drink", "effects", "hurt 10", "tick 1199", "effects");
        assertTrue(out.contains("alcocraft:liquid_courage 1200 ticks"), out);
        assertTrue(out.contains("Took 8.0 damage, health 12.0"), out);
        assertTrue(!out.contains("minecraft:nausea"), out);
        // Liquid Courage lasts 1200 ticks, so it is still on after 1199 and nausea appears only
        // after the next tick.
        assertTrue(w.type("tick", "effects").contains("minecraft:nausea 200 ticks"));
    }

    @Test
    void theCutHoldsBackForResistanceAndForDamageThatBypassesEffects() {
        ForgeWorld w = new ForgeWorld();
        String out = w.type("give alcocraft:whiskey", "drink", "hurt 5 minecraft:starve", "give alcocraft:spruce_mug_ice_beer", "select 1", "drink", "hurt 10");
        // Starvation damage bypasses effects, so all 5 land; after the ice beer a hit of 10 costs
        // 8, not the 6.4 that two one-fifth cuts would give.
        assertTrue(out.contains("Took 5.0 damage, health 15.0"), out);
        assertTrue(out.contains("Took 8.0 damage, health 7.0"), out);
    }

    @Test
    void threeDrinksWithinAMinuteBringNausea() {
        String out = new ForgeWorld().type("give alcocraft:spruce_mug_kvass 3", "drink", "drink", "effects", "drink", "effects");
        // Each kvass gives regeneration for 1500 ticks at amplifier 0, and nausea follows only the
        // third drink.
        assertTrue(out.contains("minecraft:regeneration 1500 ticks, amplifier 0\nfood"), out);
        assertTrue(out.contains("minecraft:nausea 600 ticks"), out);
    }
}
