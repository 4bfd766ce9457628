// Stand-in for the host's Player: its profile, game mode and messages.
package net.minecraft.world.entity.player;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final boolean creative;

    public Player(Level level, GameProfile profile, boolean creative) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
        this.creative = creative;
    }

    public void m_5661_(Component message, boolean actionBar) {
    }

    /**
     * Fixed at construction; Minecraft answers from the current game mode, which can change.
     */
    public boolean m_7500_() {
        return creative;
    }

    public GameProfile m_36316_() {
        return profile;
    }

    @Override
    public UUID m_20148_() {
        return profile.getId();
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(profile.getName());
    }
}
