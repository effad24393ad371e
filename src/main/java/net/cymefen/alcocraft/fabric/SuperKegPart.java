/*
 * Names the eight cells of a 2 by 2 by 2 structure by their offsets, so B101 is x 1, y 0, z 1. of
 * scans all values and throws for any offset other than 0 or 1. Serialized names are lowercase,
 * such as b101.
 */
package net.cymefen.alcocraft.fabric;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum SuperKegPart implements StringRepresentable {
    B000(0, 0, 0), B100(1, 0, 0), B001(0, 0, 1), B101(1, 0, 1),
    B010(0, 1, 0), B110(1, 1, 0), B011(0, 1, 1), B111(1, 1, 1);

    public final int x;
    public final int y;
    public final int z;

    SuperKegPart(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static SuperKegPart of(int x, int y, int z) {
        for (SuperKegPart p : values()) {
            if (p.x == x && p.y == y && p.z == z) return p;
        }
        throw new IllegalArgumentException("Invalid Large Keg part");
    }

    @Override public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
