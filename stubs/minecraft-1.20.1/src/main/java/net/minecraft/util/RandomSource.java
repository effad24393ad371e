/* Stand-in for Minecraft 1.20.1's RandomSource, on java.util.Random. */
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
    private final Random random = new Random();

    /** create */
    public static RandomSource m_216327_() { return new RandomSource(); }
    /** nextFloat */
    public float m_188501_() { return random.nextFloat(); }
    /** nextInt */
    public int m_188503_(int bound) { return random.nextInt(bound); }
}
