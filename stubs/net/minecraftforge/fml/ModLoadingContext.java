// Stand-in for Forge's ModLoadingContext: records each mod's server config and loads it at a server start.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private final Map<String, ForgeConfigSpec> serverConfigs = new LinkedHashMap<>();
    String activeModId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /**
     * The type is ignored and every config is filed as a server config, unlike Forge.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        serverConfigs.put(activeModId, spec);
    }

    public void loadServerConfigs(Path folder) {
        serverConfigs.forEach((modId, spec) -> spec.load(folder.resolve(modId + "-server.toml")));
    }
}
