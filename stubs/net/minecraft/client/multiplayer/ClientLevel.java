// Stand-in for the host's ClientLevel: the client's copy of a level, counting the particles it is given.
package net.minecraft.client.multiplayer;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public int particles;

    public ClientLevel(ResourceKey<Level> key) {
        super(key, true);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles++;
    }
}
