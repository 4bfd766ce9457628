// Stand-in for the host's particle options: a particle kind, never drawn.
package net.minecraft.core.particles;

public class ParticleOptions {
}
