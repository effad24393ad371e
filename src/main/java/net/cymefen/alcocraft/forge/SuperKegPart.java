package net.cymefen.alcocraft.forge;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/**
 * Per-cell role in a 2x2x2 multiblock keg structure.
 *
 * <p>Each position in the 2x2x2 footprint is identified by a (relative-x,
 * relative-y, relative-z) tuple measured from the controller cell, rotated
 * by the block's horizontal facing.</p>
 *
 * <p>The {@link SuperKegBlockEntity} lives only on {@link #B000}; the other
 * seven cells carry the {@link SuperKegBlock} but no block-entity.</p>
 */
public enum SuperKegPart implements StringRepresentable {
    /**
     * The digits in each name are x, y, z offsets of 0 or 1. B000 comes first and is the block's
     * default PART.
     */
    B000(0, 0, 0),
    B100(1, 0, 0),
    B001(0, 0, 1),
    B101(1, 0, 1),
    B010(0, 1, 0),
    B110(1, 1, 0),
    B011(0, 1, 1),
    B111(1, 1, 1);

    public final int x;
    public final int y;
    public final int z;

    SuperKegPart(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static SuperKegPart of(int x, int y, int z) {
        for (SuperKegPart p : values()) if (p.x == x && p.y == y && p.z == z) return p;
        // Any coordinate outside 0..1, for example of(2, 0, 0), has no part.
        throw new IllegalArgumentException("Invalid Large Keg part");
    }

    @Override
    public String m_7912_() {
        // The lower-case constant name, such as "b101", is the stored property value, so renaming
        // a constant changes it.
        return name().toLowerCase(Locale.ROOT);
    }
}
