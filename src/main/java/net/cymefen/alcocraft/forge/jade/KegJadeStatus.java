/*
 * Packs a keg's remaining seconds, drink index and servings into one int and reads them back. Bits
 * 0 to 9 hold the seconds, clamped to 0..1023, bits 10 to 14 hold the drink index, and bits 15 to
 * 17 hold the servings.
 */
package net.cymefen.alcocraft.forge.jade;

public final class KegJadeStatus {
    private static final int SECONDS_MASK = (1 << 10) - 1;
    private static final int DRINK_MASK = (1 << 5) - 1;
    private static final int SERVINGS_MASK = (1 << 3) - 1;

    public static int pack(int seconds, int drinkIndex, int servings) {
        return Math.max(0, Math.min(SECONDS_MASK, seconds))
                | (drinkIndex & DRINK_MASK) << 10
                | (servings & SERVINGS_MASK) << 15;
    }

    public static int secondsRemaining(int packed) {
        return packed & SECONDS_MASK;
    }

    public static int drinkIndex(int packed) {
        return (packed >>> 10) & DRINK_MASK;
    }

    public static int servings(int packed) {
        return (packed >>> 15) & SERVINGS_MASK;
    }

    private KegJadeStatus() {
    }
}
