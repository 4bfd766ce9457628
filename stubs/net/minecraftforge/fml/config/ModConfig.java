// Stand-in for Forge's ModConfig: the config kinds.
package net.minecraftforge.fml.config;

public final class ModConfig {
    public enum Type {
        SERVER
    }

    private ModConfig() {
    }
}
