// Stand-in for Forge's ForgeRegistries: the registries that the mod fills, in the order the host fills them.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Five fixed registries in the host's fill order; get matches a key by location and throws for any
 * other.
 */
public final class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>(ResourceLocation.m_135820_("block"));
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(ResourceLocation.m_135820_("item"));
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new IForgeRegistry<>(ResourceLocation.m_135820_("block_entity_type"));
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>(ResourceLocation.m_135820_("sound_event"));
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new IForgeRegistry<>(Registries.f_279569_.m_135782_());
    public static final List<IForgeRegistry<?>> ALL = List.of(BLOCKS, ITEMS, BLOCK_ENTITY_TYPES, SOUND_EVENTS, CREATIVE_MODE_TABS);

    private ForgeRegistries() {
    }

    static IForgeRegistry<?> get(ResourceKey<?> key) {
        return ALL.stream().filter(registry -> registry.getName().equals(key.m_135782_())).findFirst().orElseThrow();
    }
}
