// Stand-in for the host's MultiBufferSource: only the type; nothing is drawn.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
