// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

public final class Shapes {
    public static VoxelShape m_83040_() { return new VoxelShape(List.of()); }
    public static VoxelShape m_83110_(VoxelShape first, VoxelShape second) { return m_83124_(first, second); }

    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        List<double[]> boxes = new ArrayList<>(first.boxes());
        for (VoxelShape other : others) boxes.addAll(other.boxes());
        return new VoxelShape(boxes);
    }
}
