// Stand-in for the host's ParticleTypes: the particle kinds that the mod spawns.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions f_123760_ = new ParticleOptions();
    public static final ParticleOptions f_123810_ = new ParticleOptions();

    private ParticleTypes() {
    }
}
