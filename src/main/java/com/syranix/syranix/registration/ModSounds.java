/*
 * Registers one sound event, teleporter_turnon, in a deferred sound register under the "syranix"
 * namespace.
 */
package com.syranix.syranix.registration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "syranix");

    /**
     * The registry id and the ResourceLocation given to m_262824_ are both
     * syranix:teleporter_turnon. They are written separately, so renaming one without the other
     * leaves them disagreeing.
     */
    public static final RegistryObject<SoundEvent> TELEPORTER_TURNON =
            SOUND_EVENTS.register("teleporter_turnon",
                    () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("syranix", "teleporter_turnon"))
            );
}
