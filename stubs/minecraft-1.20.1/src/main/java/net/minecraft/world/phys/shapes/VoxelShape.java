/* Stand-in for Minecraft 1.20.1's VoxelShape: boxes in block units (0..1). */
package net.minecraft.world.phys.shapes;

import java.util.List;

public record VoxelShape(List<double[]> boxes) {
}
