// Stand-in for the host's ClientGamePacketListener: only the type.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
