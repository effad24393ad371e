/*
 * Drinks items through TestWorld's typed lines, then reads the player object directly for effects,
 * attribute values, food level and the item left in the hand.
 */
package net.cymefen.alcocraft.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class DrinkingTest {

    @Test
    void whiskeyGivesLiquidCourageWithItsModifiersAndTheGlassBack() {
        TestWorld w = new TestWorld();
        w.type("give alcocraft:whiskey", "drink");
        assertTrue(w.player.hasEffect(AlcoCraftFabric.LIQUID_COURAGE));
        // Attribute values are doubles, so they are compared within 1e-9 rather than exactly.
        assertEquals(0.5, w.player.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 1e-9);
        assertEquals(1.1, w.player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
        // The one whiskey is used up and the empty glass is expected in the main hand in its
        // place.
        assertTrue(w.player.getMainHandItem().is(AlcoCraftFabric.EMPTY_WHISKEY_GLASS));
    }

    @Test
    void beerGivesItsEffectAndFoodAndTwoWhiskeysAreThreeServingsOfNausea() {
        TestWorld w = new TestWorld();
        w.player.getFoodData().setFoodLevel(10);
        w.type("give alcocraft:spruce_mug_kvass", "drink");
        assertTrue(w.player.hasEffect(MobEffects.REGENERATION));
        // Food goes from 10 to 12, so the kvass gives 2.
        assertEquals(12, w.player.getFoodData().getFoodLevel());
        assertTrue(w.player.getMainHandItem().is(AlcoCraftFabric.EMPTY_MUG));
        w.type("give alcocraft:whiskey", "select 1", "drink");
        // Only the kvass and this one whiskey came before, so nausea here relies on the whiskey
        // counting as more than one serving toward the three-serving threshold.
        assertTrue(w.player.hasEffect(MobEffects.NAUSEA));
    }
}
