// Stand-in for the host's Connection: only the type; the client is in the same process.
package net.minecraft.network;

public class Connection {
}
