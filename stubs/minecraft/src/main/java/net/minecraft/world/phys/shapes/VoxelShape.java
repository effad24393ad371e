/* Stand-in for Minecraft's VoxelShape: boxes in block units (0..1). */
package net.minecraft.world.phys.shapes;

import java.util.List;

public record VoxelShape(List<double[]> boxes) {
    public double max(int axis) { return boxes.stream().mapToDouble(b -> b[axis + 3]).max().orElse(0); }
}
