/*
 * Entry point of the mod "syranix". The constructor registers the server config and attaches the
 * deferred registers for creative tabs, blocks, items, block entities and sounds to the mod event
 * bus. It also registers this instance on the Forge game bus, so the instance handlers for server
 * start and command registration receive their events. The creative tab and its item list are
 * defined last, in the constructor. ClientModEvents is loaded only on the client, where it binds
 * the altar renderer and the teleporter's model property during client setup.
 */
package com.syranix.syranix;

import com.syranix.syranix.client.renderer.AltarBlockEntityRenderer;
import com.syranix.syranix.command.BorderCommandHandler;
import com.syranix.syranix.config.ModConfigs;
import com.syranix.syranix.item.DimensionTeleporterItem;
import com.syranix.syranix.registration.ModBlockEntities;
import com.syranix.syranix.registration.ModBlocks;
import com.syranix.syranix.registration.ModItems;
import com.syranix.syranix.registration.ModSounds;
import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * Mod id "syranix" must match MODID, which also names the creative tab registry and the
 * item property namespace.
 */
@Mod(SyraNix.MODID)
public class SyraNix {
    public static final String MODID = "syranix";

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Tabs are created under the MODID namespace, so the tab registered below gets the id
     * syranix:frontier_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);
    /**
     * Assigned only inside the constructor and null before the mod is constructed; it holds a
     * handle whose value exists once the registry event has fired.
     */
    public static RegistryObject<CreativeModeTab> CREATIVE_TAB;
    public SyraNix(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(this::commonSetup);
        // SERVER type makes this config apply per world on the server side, which is where the
        // altar delay, cooldown and announcement settings are read.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ModConfigs.SERVER_SPEC);

        // Each register must be attached to the mod bus before registry events fire, or its
        // entries are never created and every later get() on them fails.
        CREATIVE_MODE_TABS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);

        // Only instance methods marked @SubscribeEvent are picked up here, which are
        // onServerStarting and onRegisterCommands; the static ClientModEvents is found through its
        // own annotation instead.
        MinecraftForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::addCreative);


        // The builder is wrapped in a supplier, so the ModItems get() calls inside it run only
        // when the tab is built, after the items have been registered.
        CREATIVE_TAB = CREATIVE_MODE_TABS.register("frontier_tab",
                () -> CreativeModeTab.builder()
                        .m_257737_(() -> ModItems.BARRIER_ORB_TIER_1.get().m_7968_()) // Displayed in creative tab sidebar
                        .m_257941_(Component.m_237115_("itemGroup.syranix"))
                        .m_257501_((parameters, output) -> {
                            // Items appear in the tab in the order they are added: altar, orbs by
                            // tier, then frames, cores, catalysts and stabilizers, each group from
                            // TEMP up to Z.
                            output.m_246326_(ModItems.ALTAR_ITEM.get());

                            output.m_246326_(ModItems.BARRIER_ORB_TIER_1.get());

                            output.m_246326_(ModItems.BARRIER_ORB_TIER_2.get());
                            output.m_246326_(ModItems.BARRIER_ORB_TIER_3.get());
                            output.m_246326_(ModItems.BARRIER_ORB_TIER_4.get());
                            output.m_246326_(ModItems.BARRIER_ORB_TIER_5.get());
                            output.m_246326_(ModItems.BARRIER_ORB_Z.get());

                            output.m_246326_(ModItems.ORB_FRAME_TEMP.get());
                            output.m_246326_(ModItems.ORB_FRAME_3.get());
                            output.m_246326_(ModItems.ORB_FRAME_4.get());
                            output.m_246326_(ModItems.ORB_FRAME_5.get());
                            output.m_246326_(ModItems.ORB_FRAME_Z.get());

                            output.m_246326_(ModItems.ORB_CORE_TEMP.get());
                            output.m_246326_(ModItems.ORB_CORE_3.get());
                            output.m_246326_(ModItems.ORB_CORE_4.get());
                            output.m_246326_(ModItems.ORB_CORE_5.get());
                            output.m_246326_(ModItems.ORB_CORE_Z.get());

                            output.m_246326_(ModItems.ORB_CATALYST_TEMP.get());
                            output.m_246326_(ModItems.ORB_CATALYST_3.get());
                            output.m_246326_(ModItems.ORB_CATALYST_4.get());
                            output.m_246326_(ModItems.ORB_CATALYST_5.get());
                            output.m_246326_(ModItems.ORB_CATALYST_Z.get());

                            output.m_246326_(ModItems.ORB_STABILIZER_TEMP.get());
                            output.m_246326_(ModItems.ORB_STABILIZER_3.get());
                            output.m_246326_(ModItems.ORB_STABILIZER_4.get());
                            output.m_246326_(ModItems.ORB_STABILIZER_5.get());
                            output.m_246326_(ModItems.ORB_STABILIZER_Z.get());

                            output.m_246326_(ModItems.DIMENSION_TELEPORTER.get());

                            output.m_246326_(ModItems.UNBREAKABLE_FLOOR_ITEM.get());
                        })
                        .m_257652_()
        );
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Frontier Ascension common setup");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {

    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Server starting for Frontier Ascension");
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Runs every time commands are registered, so the border commands are added again to each
        // new dispatcher.
        BorderCommandHandler.register(event.getDispatcher());
    }

    /**
     * value = Dist.CLIENT keeps this class off dedicated servers, where the renderer and client
     * classes it touches do not exist.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(final FMLClientSetupEvent event) {
            LOGGER.info("Frontier Ascension client setup: {}", Minecraft.m_91087_().m_91094_().m_92546_());
            // enqueueWork defers the registrations to the main client thread instead of the
            // parallel setup thread that delivers this event.
            event.enqueueWork(() -> {
                BlockEntityRenderers.m_173590_(ModBlockEntities.ALTAR_BE.get(), AltarBlockEntityRenderer::new);
                // Item models can read the property syranix:ACTIVE_PREDICATE_KEY to switch
                // appearance; it is 1.0 when isActive reports true and 0.0 otherwise.
                ItemProperties.register(
                        ModItems.DIMENSION_TELEPORTER.get(),
                        ResourceLocation.fromNamespaceAndPath(MODID, DimensionTeleporterItem.ACTIVE_PREDICATE_KEY),
                        (stack, level, entity, seed) -> {
                            // The renderer may pass no level, for example for items drawn outside
                            // a world; the code then takes the holding entity's world, and with
                            // neither it passes null to isActive.
                            var world = level != null ? level : entity != null ? entity.m_9236_() : null;
                            return DimensionTeleporterItem.isActive(stack, world) ? 1.0F : 0.0F;
                        }
                );
            });
        }
    }
}
