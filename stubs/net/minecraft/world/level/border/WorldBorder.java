// Stand-in for the host's WorldBorder: a level's border diameter.
package net.minecraft.world.level.border;

public class WorldBorder {
    private double size = 5.9999968E7D;

    public double m_61959_() {
        return size;
    }

    public void m_61917_(double size) {
        this.size = size;
    }
}
