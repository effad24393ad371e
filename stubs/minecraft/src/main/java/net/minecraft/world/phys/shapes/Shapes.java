/* Stand-in for Minecraft's Shapes. */
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

public final class Shapes {
    public static VoxelShape block() { return box(0, 0, 0, 1, 1, 1); }
    public static VoxelShape empty() { return new VoxelShape(List.of()); }
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(List.of(new double[]{x1, y1, z1, x2, y2, z2})); }

    /**
     * This only appends boxes and keeps overlaps; the game joins them into one shape.
     */
    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        List<double[]> boxes = new ArrayList<>(first.boxes());
        for (VoxelShape s : others) boxes.addAll(s.boxes());
        return new VoxelShape(boxes);
    }

    private Shapes() {}
}
