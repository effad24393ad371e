/*
 * Packs and unpacks a keg's status as one int: seconds left in bits 0–9, drink index in bits
 * 10–14, servings in bits 15–19 and a capacity flag in bit 20.
 */
package net.cymefen.alcocraft.neoforge.jade;

/** Compact server payload shared by the normal and large keg Jade providers. */
public final class KegJadeStatus {
    private static final int SECONDS_MASK = 0x3ff;
    private static final int DRINK_MASK = 0x1f;
    private static final int SERVINGS_MASK = 0x1f;

    public static int pack(final int secondsRemaining, final int drinkIndex, final int servings,
                           final int capacity) {
        // Seconds are clamped to 0..1023 and index and servings keep only their low 5 bits. For
        // example, pack(75, 3, 4, 16) = 75 + 3072 + 131072 + 1048576.
        return Math.max(0, Math.min(SECONDS_MASK, secondsRemaining))
                | (drinkIndex & DRINK_MASK) << 10
                | (servings & SERVINGS_MASK) << 15
                | (capacity == 16 ? 1 : 0) << 20;
    }

    public static int secondsRemaining(final int data) {
        return data & SECONDS_MASK;
    }

    public static int drinkIndex(final int data) {
        return data >>> 10 & DRINK_MASK;
    }

    public static int servings(final int data) {
        return data >>> 15 & SERVINGS_MASK;
    }

    public static int capacity(final int data) {
        // Any capacity other than 16 decodes as 4.
        return (data >>> 20 & 1) == 1 ? 16 : 4;
    }

    private KegJadeStatus() {}
}
