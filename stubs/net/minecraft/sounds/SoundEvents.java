// Stand-in for the host's SoundEvents: the vanilla sounds that the mod plays, under plain ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11852_ = SoundEvent.m_262824_(ResourceLocation.m_135820_("teleport_arrival"));
    public static final SoundEvent f_12287_ = SoundEvent.m_262824_(ResourceLocation.m_135820_("teleport_departure"));
    public static final SoundEvent f_12288_ = SoundEvent.m_262824_(ResourceLocation.m_135820_("teleport_click"));

    private SoundEvents() {
    }
}
