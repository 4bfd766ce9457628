// Stand-in for Forge's BuildCreativeModeTabContentsEvent: posted when a creative tab is listed.
package net.minecraftforge.event;

public class BuildCreativeModeTabContentsEvent {
}
