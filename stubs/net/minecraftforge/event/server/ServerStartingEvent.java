// Stand-in for Forge's ServerStartingEvent: posted at each server start.
package net.minecraftforge.event.server;

public class ServerStartingEvent {
}
