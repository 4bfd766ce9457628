// Stand-in for the host's LocalPlayer: the client's copy of the user's player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    /**
     * Copied from the server player; the host's is updated by packets.
     */
    public LocalPlayer(ClientLevel level, Player source) {
        super(level, source.m_36316_(), source.m_7500_());
        m_6034_(source.m_20185_(), source.m_20186_(), source.m_20189_());
        m_146922_(source.m_146908_());
        m_146926_(source.m_146909_());
        setItemInHand(InteractionHand.MAIN_HAND, source.m_21205_().m_41777_());
        setItemInHand(InteractionHand.OFF_HAND, source.m_21206_().m_41777_());
    }
}
