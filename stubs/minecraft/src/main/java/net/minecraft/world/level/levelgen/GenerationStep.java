/* Stand-in for Minecraft's GenerationStep. */
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
    public enum Decoration { VEGETAL_DECORATION }
    private GenerationStep() {}
}
