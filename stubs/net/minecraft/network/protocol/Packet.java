// Stand-in for the host's Packet: only the type.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
