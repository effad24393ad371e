/*
 * Counts each player's servings drunk within a sliding one-minute window of game ticks, and gives
 * nausea for 30 seconds whenever three or more servings fall inside that window. The per-player
 * tick queues live in a static weak map keyed by the player object.
 */
package net.cymefen.alcocraft.fabric;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

public final class DrinkNauseaTracker {

    private static final long WINDOW_TICKS = 60L * 20L;
    private static final int NAUSEA_TICKS = 30 * 20;
    private static final int DRINK_THRESHOLD = 3;

    private static final Map<Player, Deque<Long>> RECENT_DRINKS = new WeakHashMap<>();

    private DrinkNauseaTracker() {}

    public static void onFinishedDrink(Player player, long gameTick, int servings) {
        if (servings <= 0) {
            return;
        }

        Deque<Long> recent = RECENT_DRINKS.computeIfAbsent(player, ignored -> new ArrayDeque<>());
        // A serving exactly 1200 ticks old counts as expired. For example, with drinks at ticks 0
        // and 500, a drink at tick 1200 drops the first one and leaves two entries, which is below
        // the threshold.
        while (!recent.isEmpty() && gameTick - recent.peekFirst() >= WINDOW_TICKS) {
            recent.removeFirst();
        }

        for (int i = 0; i < servings; i++) {
            recent.addLast(gameTick);
        }

        if (recent.size() >= DRINK_THRESHOLD) {
            player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, NAUSEA_TICKS, 0));
        }
    }
}
