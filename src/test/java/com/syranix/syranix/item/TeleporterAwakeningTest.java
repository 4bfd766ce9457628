/*
 * Drives the example run through join, give, health and tick commands to check when a dimension
 * teleporter wakes for a player at low health. With the activation time set to one minute, the
 * wake message must first appear on tick 1200. The client's teleporter_active property must then
 * read 1 for a fixed window and 0 after it, and the turn-on sound must be registered under its id.
 * Raising health once resets the count, so a fresh 1200 ticks are needed.
 */
package com.syranix.syranix.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;

import com.syranix.syranix.ExampleRun;
import com.syranix.syranix.config.ModConfigs;
import com.syranix.syranix.registration.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class TeleporterAwakeningTest extends ExampleRun {
    private static final ResourceLocation ACTIVE = ResourceLocation.m_135820_("syranix:teleporter_active");
    /**
     * Holds the client's own map, which each frame clears and refills in place, so this one
     * reference keeps seeing the latest values.
     */
    private final Map<ResourceLocation, Float> property = Minecraft.m_91087_().itemPropertyValues;

    @Test
    void awakensAfterTheConfiguredTicksForItsAnimationWindow() throws Exception {
        start("Alex");
        ModConfigs.SERVER.teleporterLowHealthActivationMinutes.set(1);
        run("join Alex", "give Alex syranix:dimension_teleporter", "health Alex 2");
        // With one minute configured, 1199 ticks pass silently and the next one, the 1200th,
        // brings the wake message.
        assertEquals(List.of(), run("tick 1199"));
        assertEquals(0.0F, property.get(ACTIVE));
        assertEquals(List.of("[Alex] The teleporter flickers awake."), run("tick"));
        assertEquals(1.0F, property.get(ACTIVE));
        // The property stays 1 through 87 more ticks and drops on the one after, an 88-tick window
        // counting the waking tick.
        run("tick 87");
        assertEquals(1.0F, property.get(ACTIVE));
        run("tick");
        assertEquals(0.0F, property.get(ACTIVE));
        assertSame(ModSounds.TELEPORTER_TURNON.get(), ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.m_135820_("syranix:teleporter_turnon")));
    }

    @Test
    void aBrokenHoldStartsTheCountAgain() throws Exception {
        start("Alex");
        ModConfigs.SERVER.teleporterLowHealthActivationMinutes.set(1);
        // One tick at full health undoes the 1000 low-health ticks, so counting restarts from the
        // final health 1.
        run("join Alex", "give Alex syranix:dimension_teleporter", "health Alex 1", "tick 1000", "health Alex 20", "tick", "health Alex 1");
        assertEquals(List.of(), run("tick 1199"));
        assertEquals(List.of("[Alex] The teleporter flickers awake."), run("tick"));
    }
}
