// Stand-in for the host's VoxelShape: a box within the block.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
    final double[] bounds;

    VoxelShape(double... bounds) {
        this.bounds = bounds;
    }
}
