/*
 * Keeps per-player tick stamps of servings in a sliding 1200-tick window and gives 600 ticks of
 * nausea once three or more servings fall inside it. The weak map lets player keys be released
 * once nothing else holds them.
 */
package net.cymefen.alcocraft.neoforge;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/** Alcohol use is shared across all NeoForge drinks. */
public final class DrinkNauseaTracker {
  private static final long WINDOW_TICKS = 1200;
  private static final int NAUSEA_TICKS = 600;
  private static final int DRINK_THRESHOLD = 3;
  private static final Map<Player, Deque<Long>> RECENT_DRINKS = new WeakHashMap<>();

  private DrinkNauseaTracker() {}

  public static void onFinishedDrink(Player player, long gameTick, int servings) {
    Deque<Long> recent = RECENT_DRINKS.computeIfAbsent(player, ignored -> new ArrayDeque<>());
    while (!recent.isEmpty() && gameTick - recent.peekFirst() >= WINDOW_TICKS) {
      recent.removeFirst();
    }
    // Each serving adds one stamp, so a two-serving drink followed within the window by any
    // one-serving drink reaches the threshold.
    for (int i = 0; i < servings; i++) recent.addLast(gameTick);
    if (recent.size() >= DRINK_THRESHOLD) {
      player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, NAUSEA_TICKS, 0));
    }
  }
}
