/* Stand-in for Minecraft's PlacedFeature. */
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {}
