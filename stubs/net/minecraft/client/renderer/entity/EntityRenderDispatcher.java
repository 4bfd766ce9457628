// Stand-in for the host's EntityRenderDispatcher: records the entities that a frame asks to draw.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    public final List<Entity> drawn = new ArrayList<>();
    private boolean renderShadow = true;

    public void m_114468_(boolean renderShadow) {
        this.renderShadow = renderShadow;
    }

    public void m_114384_(Entity entity, double x, double y, double z, float yRot, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        drawn.add(entity);
    }
}
