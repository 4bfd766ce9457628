/*
 * Draws the altar's display each frame: a floating orb item that shrinks away as a spawn-egg
 * preview grows in, and the preview itself, shown either as an entity model or as the egg item.
 * The egg is the altar's stored egg while a summon preview is active; otherwise it is an egg held
 * by the local player while targeting this exact altar block. A blend value kept on the altar
 * block entity carries the transition from one frame to the next, so the renderer keeps no
 * per-altar state of its own. The entity preview and the egg fallback turn toward the player
 * through getFacingYaw.
 */
package com.syranix.syranix.client.renderer;

import com.syranix.syranix.blockentity.AltarBlockEntity;
import com.syranix.syranix.registration.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.phys.BlockHitResult;

public class AltarBlockEntityRenderer implements BlockEntityRenderer<AltarBlockEntity> {
    /**
     * Size limits above which an entity is drawn as its egg instead; shouldUseEggFallback compares
     * them against m_20206_ and m_20205_ respectively.
     */
    private static final float MAX_PREVIEW_HEIGHT = 3.0F;
    private static final float MAX_PREVIEW_WIDTH = 2.5F;

    /**
     * Kept so renderPreviewEntity can reach the entity render dispatcher through it.
     */
    private final BlockEntityRendererProvider.Context context;

    public AltarBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.context = context;
    }

    @Override
    public void m_6922_(AltarBlockEntity altar, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // A stored egg wins over a held one; the held egg is only looked up when no stored egg
        // applies and the altar reports it is ready.
        ItemStack egg = altar.hasActiveSummonPreview() ? altar.getStoredEgg() : ItemStack.f_41583_;
        ItemStack heldEggPreview = ItemStack.f_41583_;

        if (egg.m_41619_() && altar.isReadyForPreview()) {
            heldEggPreview = getHeldEggPreview(altar);
        }

        boolean showPreview = !egg.m_41619_() || !heldEggPreview.m_41619_();

        // The target is 1 while there is something to show and 0 otherwise, with 0.18 as the
        // weight; writing the result back onto the altar lets the next frame continue from this
        // value instead of jumping.
        float progress = Mth.m_14179_(0.18F, altar.getClientPreviewProgress(), showPreview ? 1.0F : 0.0F);
        altar.setClientPreviewProgress(progress);

        // From here on, egg holds whichever stack is shown, stored or held.
        if (egg.m_41619_()) {
            egg = heldEggPreview;
        }

        // The orb shrinks as progress rises: at progress 0.4 it gets scale factor 0.6, so its
        // final scale is 0.65 × 0.6 = 0.39. Between 0.001 and 0.999 the orb and the preview are
        // both drawn.
        if (progress < 0.999F) {
            renderFloatingOrb(altar, partialTick, poseStack, buffer, packedLight, 1.0F - progress);
        }

        // Stops once the orb is drawn when the preview has barely started, the stack is not a
        // spawn egg, or the altar has no level to build an entity in.
        if (progress <= 0.001F || !(egg.m_41720_() instanceof SpawnEggItem spawnEgg) || altar.m_58904_() == null) {
            return;
        }

        // A new entity is built from the egg's type on every frame; a null result, or one that
        // shouldUseEggFallback rejects, is shown as the egg item instead.
        EntityType<?> type = spawnEgg.m_43228_(egg.m_41783_());
        Entity preview = type.m_20615_(altar.m_58904_());
        if (preview == null) {
            renderEggFallback(altar, egg, partialTick, poseStack, buffer, packedLight, progress);
            return;
        }

        if (shouldUseEggFallback(preview)) {
            renderEggFallback(altar, egg, partialTick, poseStack, buffer, packedLight, progress);
            return;
        }

        renderPreviewEntity(altar, preview, partialTick, poseStack, buffer, packedLight, progress);
    }

    /**
     * The orb uses the altar's level time, so with no level it holds still at time equal to
     * partialTick; the bob has amplitude 0.04 and a period of about 2π / 0.04 ≈ 157 ticks.
     */
    private void renderFloatingOrb(AltarBlockEntity altar, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, float scaleFactor) {
        Minecraft minecraft = Minecraft.m_91087_();
        float time = (altar.m_58904_() == null ? 0.0F : altar.m_58904_().m_46467_()) + partialTick;
        float bob = (float) Math.sin(time * 0.04F) * 0.04F;
        // Faces 180 minus the yaw of minecraft.f_91074_; when that is null, the orb instead spins
        // at 3 degrees per tick.
        float facingYaw = minecraft.f_91074_ != null
                ? 180.0F - minecraft.f_91074_.m_146908_()
                : time * 3.0F;

        poseStack.m_85836_();
        poseStack.m_85837_(0.5D, 0.98D + bob, 0.5D);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(facingYaw));

        // scaleFactor is clamped to zero or more, so the orb's scale never goes negative.
        float scale = 0.65F * Math.max(scaleFactor, 0.0F);
        poseStack.m_85841_(scale, scale, scale);

        minecraft.m_91291_().m_269128_(
            ModItems.BARRIER_ORB_Z.get().m_7968_(),
            ItemDisplayContext.GROUND,
            packedLight,
            OverlayTexture.f_118083_,
            poseStack,
            buffer,
            altar.m_58904_(),
            0
        );

        poseStack.m_85849_();
    }

    /**
     * Time here comes from minecraft.f_91073_ rather than the altar's level, and the bob is half
     * the orb's amplitude (0.02).
     */
    private void renderPreviewEntity(AltarBlockEntity altar, Entity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, float scaleFactor) {
        Minecraft minecraft = Minecraft.m_91087_();
        float time = (minecraft.f_91073_ == null ? 0.0F : minecraft.f_91073_.m_46467_()) + partialTick;
        float facingYaw = getFacingYaw(altar);

        poseStack.m_85836_();
        poseStack.m_85837_(0.5D, 0.94D + Math.sin(time * 0.04F) * 0.02F, 0.5D);

        float maxDimension = Math.max(entity.m_20206_(), entity.m_20205_());
        // Fits the larger dimension into 0.9 blocks, capped at 0.45: a largest dimension of 2.0
        // gives 0.45 and 3.0 gives 0.3, while a near-zero size falls back to 0.35. The result is
        // then multiplied by the blend progress.
        float scale = maxDimension > 0.001F ? Math.min(0.45F, 0.9F / maxDimension) : 0.35F;
        scale *= scaleFactor;
        poseStack.m_85841_(scale, scale, scale);

        EntityRenderDispatcher dispatcher = this.context.m_234446_();
        // f_19797_ is zeroed, and yaw and pitch are set both through their setters and the paired
        // fields f_19859_ and f_19860_, so the model always faces facingYaw with zero pitch.
        entity.f_19797_ = 0;
        entity.m_146922_(facingYaw);
        entity.f_19859_ = facingYaw;
        entity.m_146926_(0.0F);
        entity.f_19860_ = 0.0F;

        // Living entities get two more setters and their paired fields set to the same yaw.
        if (entity instanceof LivingEntity livingEntity) {
            livingEntity.m_5618_(facingYaw);
            livingEntity.f_20884_ = facingYaw;
            livingEntity.m_5616_(facingYaw);
            livingEntity.f_20886_ = facingYaw;
        }

        // m_114468_ is switched to false only for this draw and set back to true right after it.
        dispatcher.m_114468_(false);
        // Drawn at the pose origin because poseStack already holds the move to the block's top
        // centre and the scale.
        dispatcher.m_114384_(entity, 0.0D, 0.0D, 0.0D, 0.0F, partialTick, poseStack, buffer, packedLight);
        dispatcher.m_114468_(true);
        poseStack.m_85849_();
    }

    /**
     * The egg bobs with amplitude 0.03, is drawn at 0.9 × progress scale, and is turned toward the
     * player like the entity preview.
     */
    private void renderEggFallback(AltarBlockEntity altar, ItemStack egg, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, float scaleFactor) {
        Minecraft minecraft = Minecraft.m_91087_();
        float time = (altar.m_58904_() == null ? 0.0F : altar.m_58904_().m_46467_()) + partialTick;
        float bob = (float) Math.sin(time * 0.04F) * 0.03F;
        float facingYaw = getFacingYaw(altar);

        poseStack.m_85836_();
        poseStack.m_85837_(0.5D, 0.98D + bob, 0.5D);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(facingYaw));
        float scale = 0.9F * scaleFactor;
        poseStack.m_85841_(scale, scale, scale);

        minecraft.m_91291_().m_269128_(
            egg,
            ItemDisplayContext.GROUND,
            packedLight,
            OverlayTexture.f_118083_,
            poseStack,
            buffer,
            altar.m_58904_(),
            0
        );

        poseStack.m_85849_();
    }

    /**
     * Entities of type EntityType.f_20565_ or beyond either limit are shown as their egg; for
     * example, an m_20206_ of 3.5 exceeds MAX_PREVIEW_HEIGHT of 3.0.
     */
    private boolean shouldUseEggFallback(Entity entity) {
        return entity.m_6095_() == EntityType.f_20565_
            || entity.m_20206_() > MAX_PREVIEW_HEIGHT
            || entity.m_20205_() > MAX_PREVIEW_WIDTH;
    }

    /**
     * Measures from the block's centre (x + 0.5, z + 0.5); the angle from Mth.m_14136_(dz, dx) is
     * converted from radians to degrees and shifted by 90. With minecraft.f_91074_ null it returns
     * 180.
     */
    private float getFacingYaw(AltarBlockEntity altar) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) {
            return 180.0F;
        }

        double centerX = altar.m_58899_().m_123341_() + 0.5D;
        double centerZ = altar.m_58899_().m_123343_() + 0.5D;
        double dx = minecraft.f_91074_.m_20185_() - centerX;
        double dz = minecraft.f_91074_.m_20189_() - centerZ;
        return (float) (Mth.m_14136_(dz, dx) * (180.0D / Math.PI)) - 90.0F;
    }

    /**
     * Only returns a held egg while minecraft.f_91077_ is a block hit on this altar's own
     * position; the main hand is checked before the off hand, so with eggs in both hands the
     * main-hand egg is shown. Every other case yields ItemStack.f_41583_.
     */
    private ItemStack getHeldEggPreview(AltarBlockEntity altar) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) {
            return ItemStack.f_41583_;
        }

        if (!(minecraft.f_91077_ instanceof BlockHitResult blockHitResult)) {
            return ItemStack.f_41583_;
        }

        if (!blockHitResult.m_82425_().equals(altar.m_58899_())) {
            return ItemStack.f_41583_;
        }

        ItemStack mainHand = minecraft.f_91074_.m_21120_(InteractionHand.MAIN_HAND);
        if (mainHand.m_41720_() instanceof SpawnEggItem) {
            return mainHand;
        }

        ItemStack offHand = minecraft.f_91074_.m_21120_(InteractionHand.OFF_HAND);
        if (offHand.m_41720_() instanceof SpawnEggItem) {
            return offHand;
        }

        return ItemStack.f_41583_;
    }
}
