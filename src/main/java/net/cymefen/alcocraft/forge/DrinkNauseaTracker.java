/*
 * Counts recent drinks per player in a sliding window of 1200 game ticks and applies a 600-tick
 * effect once the window holds three or more servings. Each call first removes entries old enough
 * to fall out of the window, then adds one timestamp per serving. The map is weakly keyed on
 * Player, so it holds no strong reference to a player object.
 */
package net.cymefen.alcocraft.forge;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

public final class DrinkNauseaTracker {
    private static final long WINDOW_TICKS = 1_200L;
    private static final int NAUSEA_TICKS = 600;
    private static final int DRINK_THRESHOLD = 3;
    /**
     * The map is static, shared by all callers, and not synchronized.
     */
    private static final Map<Player, Deque<Long>> RECENT_DRINKS = new WeakHashMap<>();

    private DrinkNauseaTracker() {}

    public static void onFinishedDrink(Player player, long gameTick, int servings) {
        var recent = RECENT_DRINKS.computeIfAbsent(player, ignored -> new ArrayDeque<>());
        // Entries are added in tick order, so removing from the front stops at the first one still
        // in range. A drink at tick 0 drops out at tick 1200, because 1200 - 0 >= 1200.
        while (!recent.isEmpty() && gameTick - recent.peekFirst() >= WINDOW_TICKS) {
            recent.removeFirst();
        }
        // A drink worth two servings adds two timestamps, so a single such drink plus one more
        // within the window reaches the threshold.
        for (int i = 0; i < servings; i++) {
            recent.addLast(gameTick);
        }
        // Drinks at ticks 0, 500 and 1100 give three entries and trigger the effect on the third.
        // The entries are not cleared afterwards, so every further drink inside the window applies
        // it again.
        if (recent.size() >= DRINK_THRESHOLD) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, NAUSEA_TICKS, 0));
        }
    }
}
