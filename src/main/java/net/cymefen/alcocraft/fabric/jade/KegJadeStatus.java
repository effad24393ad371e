/*
 * Packs a keg's Jade status into one int and unpacks it field by field. KegTimerProvider packs it
 * on the server, and KegTimerTooltip.renderStatus reads it back on the client. A drink index above
 * 31 switches to the extended form, in which the seconds field is dropped.
 */
package net.cymefen.alcocraft.fabric.jade;

/** Packs Jade keg state into one VAR_INT. */
public final class KegJadeStatus {
    // LSB first: seconds:10 drink:5 servings:5 largeGeometry:1 capacity:5 water:1.
    // Bit 31 marks an extended drink index held in the low 15 bits instead of seconds and drink.
    private static final int SECONDS_MASK = 0x3FF;
    /**
     * DRINK_MASK also masks the 5-bit capacity field.
     */
    private static final int DRINK_MASK = 0x1F;
    private static final int SERVINGS_MASK = 0x1F;
    /**
     * Integer.MIN_VALUE has only bit 31 set, which makes the packed status negative.
     */
    private static final int EXTENDED_DRINK_FLAG = Integer.MIN_VALUE;
    private static final int EXTENDED_DRINK_MASK = 0x7FFF;
    private static final int WATER_FLAG = 1 << 26;

    public static int pack(int seconds, int drink, int servings, int capacity) {
        return pack(seconds, drink, servings, capacity, false);
    }

    static int pack(int seconds, int drink, int servings, int capacity, boolean water) {
        // Drinks 0 to 31 fit the 5-bit field; index 40, for example, takes the extended form and
        // its timer reads back as 0.
        boolean extended = drink > DRINK_MASK;
        int drinkBits = extended ? (EXTENDED_DRINK_FLAG | (drink & EXTENDED_DRINK_MASK))
                : (((drink & DRINK_MASK) << 10) | Math.max(0, Math.min(SECONDS_MASK, seconds)));
        // Bit 20 records capacity of 16 or more, and bits 21–25 hold capacity & 31; capacity 32
        // stores 0 there, and capacity() then returns 32 from bit 20.
        return drinkBits
                | ((servings & SERVINGS_MASK) << 15)
                | ((capacity >= 16 ? 1 : 0) << 20)
                | ((capacity & DRINK_MASK) << 21)
                | (water ? WATER_FLAG : 0);
    }

    public static int secondsRemaining(int status) {
        return (status & EXTENDED_DRINK_FLAG) != 0 ? 0 : (status & SECONDS_MASK);
    }

    public static int drinkIndex(int status) {
        return (status & EXTENDED_DRINK_FLAG) != 0 ? (status & EXTENDED_DRINK_MASK) : ((status >>> 10) & DRINK_MASK);
    }

    public static int servings(int status) {
        return (status >>> 15) & SERVINGS_MASK;
    }

    public static int capacity(int status) {
        int displayed = (status >>> 21) & DRINK_MASK;
        // A nonzero stored capacity wins; otherwise bit 20 chooses between 32 and 4.
        if (displayed != 0) return displayed;
        return ((status >>> 20) & 1) == 1 ? 32 : 4;
    }

    static boolean hasWater(int status) {
        return (status & WATER_FLAG) != 0;
    }

    private KegJadeStatus() {
    }
}
