// Stand-in for the host's MapColor: the colours that the mod's blocks name.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor f_283906_ = new MapColor();
    public static final MapColor f_283927_ = new MapColor();
}
