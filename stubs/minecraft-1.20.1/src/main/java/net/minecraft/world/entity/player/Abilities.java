/* Stand-in for Minecraft 1.20.1's Abilities. */
package net.minecraft.world.entity.player;

public class Abilities {
    /** instabuild: creative mode, where nothing is used up */
    public boolean f_35937_;
}
