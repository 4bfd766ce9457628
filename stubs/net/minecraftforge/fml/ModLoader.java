// Stand-in for Forge's mod loading: puts in the vanilla entries, constructs the mod and posts the loading events.
package net.minecraftforge.fml;

import java.lang.reflect.InvocationTargetException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final IEventBus MOD_EVENT_BUS = new IEventBus();
    private static boolean loaded;

    private ModLoader() {
    }

    public static synchronized void load(Class<?> modClass) throws ReflectiveOperationException {
        if (loaded) {
            return;
        }
        loaded = true;
        ForgeRegistries.BLOCKS.register(ResourceLocation.m_135820_("air"), Blocks.f_50016_);
        ForgeRegistries.BLOCKS.register(ResourceLocation.m_135820_("obsidian"), Blocks.f_50080_);
        ForgeRegistries.ITEMS.register(ResourceLocation.m_135820_("zombie_spawn_egg"), new SpawnEggItem(EntityType.ZOMBIE, new Item.Properties()));
        ForgeRegistries.ITEMS.register(ResourceLocation.m_135820_("pig_spawn_egg"), new SpawnEggItem(EntityType.PIG, new Item.Properties()));
        ForgeRegistries.ITEMS.register(ResourceLocation.m_135820_("ghast_spawn_egg"), new SpawnEggItem(EntityType.GHAST, new Item.Properties()));

        ModLoadingContext.get().activeModId = modClass.getAnnotation(Mod.class).value();
        try {
            modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(MOD_EVENT_BUS));
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException cause) {
                throw cause;
            }
            throw e;
        }
        // Only classes nested in the mod class are scanned and their Dist list is ignored, whereas
        // Forge finds annotated classes anywhere in the mod and skips those for the other side.
        for (Class<?> nested : modClass.getDeclaredClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_EVENT_BUS : MinecraftForge.EVENT_BUS).register(nested);
            }
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            MOD_EVENT_BUS.post(new RegisterEvent(registry));
        }
        MOD_EVENT_BUS.post(new FMLCommonSetupEvent());
        // Client setup is posted on every load, whereas Forge posts it only on the physical
        // client.
        MOD_EVENT_BUS.post(new FMLClientSetupEvent());
    }

    public static void postModEvent(Object event) {
        MOD_EVENT_BUS.post(event);
    }
}
