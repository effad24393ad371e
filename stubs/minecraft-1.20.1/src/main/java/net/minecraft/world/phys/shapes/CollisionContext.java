/* Stand-in for Minecraft 1.20.1's CollisionContext. */
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    /** empty */
    static CollisionContext m_82749_() { return new CollisionContext() {}; }
}
