/* Stand-in for Minecraft 1.20.1's BlockPos: integer block coordinates. */
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

/**
 * Being a record, it cannot be subclassed, so Minecraft's mutable position subclass has no
 * counterpart here.
 */
public record BlockPos(int x, int y, int z) {
    /** containing */
    public static BlockPos m_274446_(Vec3 pos) { return new BlockPos((int) Math.floor(pos.f_82479_), (int) Math.floor(pos.f_82480_), (int) Math.floor(pos.f_82481_)); }
    /** getX */
    public int m_123341_() { return x; }
    /** getY */
    public int m_123342_() { return y; }
    /** getZ */
    public int m_123343_() { return z; }
    /** relative */
    public BlockPos m_5484_(Direction d, int n) { return new BlockPos(x + d.x * n, y + d.y * n, z + d.z * n); }
    /** relative by one */
    public BlockPos m_121945_(Direction d) { return m_5484_(d, 1); }
    /** above */
    public BlockPos m_7494_() { return m_6630_(1); }
    /** above(n) */
    public BlockPos m_6630_(int n) { return new BlockPos(x, y + n, z); }
    /** below */
    public BlockPos m_7495_() { return m_6625_(1); }
    /** below(n) */
    public BlockPos m_6625_(int n) { return new BlockPos(x, y - n, z); }
    /** toShortString */
    public String m_123344_() { return x + ", " + y + ", " + z; }
}
