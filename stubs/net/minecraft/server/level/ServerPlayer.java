// Stand-in for the host's ServerPlayer: a joined player, what it does and what it is told.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private BlockHitResult lastHit;

    public ServerPlayer(MinecraftServer server, GameProfile profile, boolean creative) {
        super(server.m_129783_(), profile, creative);
        this.f_8924_ = server;
        m_6034_(0.5D, 64.0D, 0.5D);
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        f_8924_.say(m_36316_().getName(), message.getString());
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) m_9236_();
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        setLevel(level);
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public CommandSourceStack createCommandSourceStack() {
        // Ops get level 4 and all others 0; Minecraft gives an op the level stored for it in the
        // ops list.
        int permission = f_8924_.m_6846_().m_11303_(m_36316_()) ? 4 : 0;
        return new CommandSourceStack(f_8924_, serverLevel(), permission, this);
    }

    public BlockHitResult getLastHit() {
        return lastHit;
    }

    public void use() {
        if (!m_21205_().m_41619_()) {
            m_21205_().m_41720_().m_7203_(m_9236_(), this, InteractionHand.MAIN_HAND);
        }
    }

    public void useOn(BlockPos pos) {
        lastHit = new BlockHitResult(pos);
        BlockState state = m_9236_().getBlockState(pos);
        ItemStack stack = m_21205_();
        if (state.getBlock() != Blocks.f_50016_) {
            state.getBlock().m_6227_(state, m_9236_(), pos, this, InteractionHand.MAIN_HAND, lastHit);
        } else if (stack.m_41720_() instanceof BlockItem blockItem) {
            m_9236_().m_46597_(pos, blockItem.getBlock().m_49966_());
            if (!m_7500_()) {
                stack.m_41774_(1);
            }
        }
    }

    public void tick() {
        ItemStack mainHand = m_21205_();
        ItemStack offHand = m_21206_();
        if (!mainHand.m_41619_()) {
            mainHand.m_41720_().m_6883_(mainHand, m_9236_(), this, 0, true);
        }
        if (!offHand.m_41619_()) {
            offHand.m_41720_().m_6883_(offHand, m_9236_(), this, 40, false);
        }
        tickUsingItem();
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("data", persistentData);
        tag.m_128359_("level", m_9236_().m_46472_().m_135782_().toString());
        tag.m_128347_("x", m_20185_());
        tag.m_128347_("y", m_20186_());
        tag.m_128347_("z", m_20189_());
        return tag;
    }

    public void load(CompoundTag tag) {
        persistentData = tag.m_128469_("data");
        ServerLevel level = f_8924_.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.m_135820_(tag.m_128461_("level"))));
        m_8999_(level == null ? f_8924_.m_129783_() : level, tag.m_128459_("x"), tag.m_128459_("y"), tag.m_128459_("z"), 0.0F, 0.0F);
    }
}
