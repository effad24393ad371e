/*
 * Calls DrinkNauseaTracker.onFinishedDrink directly on a new Player with a game time and a count
 * of 1 per drink, checking that nausea starts only when three drinks fall inside a window of 1200
 * ticks, one minute at 20 ticks per second.
 */
package net.cymefen.alcocraft.fabric;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class DrinkNauseaTrackerTest {

    @Test
    void thirdDrinkWithinAMinuteBringsNauseaTheSecondDoesNot() {
        Player player = new Player();
        DrinkNauseaTracker.onFinishedDrink(player, 0, 1);
        DrinkNauseaTracker.onFinishedDrink(player, 500, 1);
        assertFalse(player.hasEffect(MobEffects.NAUSEA));
        // 1199 - 0 is under 1200, so the first drink still counts and this third one brings
        // nausea.
        DrinkNauseaTracker.onFinishedDrink(player, 1199, 1);
        assertTrue(player.hasEffect(MobEffects.NAUSEA));
    }

    @Test
    void aServingExactlyAMinuteOldHasExpired() {
        Player player = new Player();
        DrinkNauseaTracker.onFinishedDrink(player, 0, 1);
        DrinkNauseaTracker.onFinishedDrink(player, 500, 1);
        // At 1200 the drink from time 0 is exactly 1200 ticks old and drops out, leaving only two
        // in the window.
        DrinkNauseaTracker.onFinishedDrink(player, 1200, 1);
        assertFalse(player.hasEffect(MobEffects.NAUSEA));
    }
}
