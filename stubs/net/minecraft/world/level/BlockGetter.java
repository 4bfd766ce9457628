// Stand-in for the host's BlockGetter: only the type.
package net.minecraft.world.level;

public interface BlockGetter {
}
