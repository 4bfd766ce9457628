// Stand-in for the host's CollisionContext: only the type.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
