// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.phys.shapes;

import java.util.List;

/** A shape as the boxes it is made of, in block units. */
public record VoxelShape(List<double[]> boxes) {
}
