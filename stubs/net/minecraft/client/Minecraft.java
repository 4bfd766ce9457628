// Stand-in for the host's Minecraft client: the user's view, refreshed and drawn (as records) after each server tick.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

public class Minecraft {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Minecraft INSTANCE = new Minecraft();
    private static final int FULL_BRIGHT = 15728880;

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public HitResult f_91077_;
    public final Map<ResourceLocation, Float> itemPropertyValues = new HashMap<>();
    public final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
    private User user;
    private List<String> lastDraws = List.of();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public User m_91094_() {
        return user;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public void start(String userName) {
        user = new User(userName);
        f_91074_ = null;
        f_91073_ = null;
        f_91077_ = null;
        renderers.clear();
        lastDraws = List.of();
    }

    @SuppressWarnings("unchecked")
    public void frame(MinecraftServer server) {
        ServerPlayer player = server.m_6846_().getPlayerByName(user.m_92546_());
        if (player == null) {
            return;
        }
        // The client level is taken straight from the server level, not synced over a connection
        // as in the host.
        f_91073_ = player.serverLevel().client;
        f_91074_ = new LocalPlayer(f_91073_, player);
        f_91077_ = player.getLastHit();
        f_91073_.tickBlockEntities();

        itemRenderer.drawn.clear();
        entityRenderDispatcher.drawn.clear();
        BlockEntityRendererProvider.Context context = new BlockEntityRendererProvider.Context(entityRenderDispatcher);
        for (BlockEntity blockEntity : f_91073_.getBlockEntities()) {
            BlockEntityRendererProvider<?> provider = BlockEntityRenderers.PROVIDERS.get(blockEntity.getType());
            if (provider != null) {
                // Every block entity is drawn with partial tick 0, full-bright light and the plain
                // overlay, where the host passes the real frame's values.
                PoseStack poseStack = new PoseStack();
                ((BlockEntityRenderer<BlockEntity>) renderers.computeIfAbsent(blockEntity.getType(), type -> provider.create(context)))
                        .m_6922_(blockEntity, 0.0F, poseStack, new MultiBufferSource() { }, FULL_BRIGHT, OverlayTexture.f_118083_);
                if (!poseStack.isBalanced()) {
                    throw new IllegalStateException("Pose stack not empty after drawing " + blockEntity.getType());
                }
            }
        }

        // Unlike the host, which evaluates properties while rendering models, this reads only the
        // two held stacks once per frame, main hand last, so its values overwrite off-hand ones
        // with the same id.
        itemPropertyValues.clear();
        ItemProperties.read(f_91074_.m_21206_(), f_91073_, f_91074_, itemPropertyValues);
        ItemProperties.read(f_91074_.m_21205_(), f_91073_, f_91074_, itemPropertyValues);

        List<String> draws = new ArrayList<>();
        itemRenderer.drawn.forEach(stack -> draws.add(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()))));
        entityRenderDispatcher.drawn.forEach(entity -> draws.add(entity.m_7755_().getString()));
        if (!draws.equals(lastDraws)) {
            LOGGER.info("Client frame draws: {}", draws);
            lastDraws = draws;
        }
    }
}
