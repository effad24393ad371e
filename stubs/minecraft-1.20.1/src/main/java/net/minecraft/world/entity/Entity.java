/* Stand-in for Minecraft 1.20.1's Entity: something in a level with a position and a yaw. */
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;

    protected Entity(Level level) { this.level = level; }

    /** level */
    public Level m_9236_() { return level; }
    /** position */
    public Vec3 m_20182_() { return position; }
    /** setPos */
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    /** blockPosition */
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }
    /** getYRot */
    public float m_146908_() { return yRot; }
    /** setYRot */
    public void m_146922_(float yRot) { this.yRot = yRot; }
    /** getDirection */
    public Direction m_6350_() { return Direction.fromYRot(yRot); }
}
