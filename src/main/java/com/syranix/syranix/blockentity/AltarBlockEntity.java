/*
 * Block entity behind the altar: it holds one spawn egg, counts down, summons that egg's entity on
 * top and then recharges. insertEgg starts the countdown. On the server, tick lowers the cooldown
 * and timer, announces each whole second and spawns when the timer runs out. On the client, tick
 * only draws particles. The egg, timer and cooldown are saved and sent to clients through the
 * update tag and data packet, both read back through the same load method. Clients never run down
 * the timer, so their preview state changes only when a sync arrives.
 */
package com.syranix.syranix.blockentity;

import com.syranix.syranix.config.ModConfigs;
import com.syranix.syranix.registration.ModBlockEntities;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class AltarBlockEntity extends BlockEntity {
    /**
     * Copy of the inserted egg stack; an empty value marks the slot as free.
     */
    private ItemStack storedEgg = ItemStack.f_41583_;
    /**
     * Ticks left before the summon; only meaningful while an egg is stored.
     */
    private int timer = 0;
    private int cooldown = 0;
    /**
     * Last second announced, or -1 so the first second of a countdown is always announced; it is
     * not saved.
     */
    private int lastCountdownSecond = -1;
    /**
     * Value kept only on the client for rendering; it is neither saved nor synced.
     */
    private float clientPreviewProgress = 0f;

    public AltarBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ALTAR_BE.get(), pos, state);
    }

    /**
     * Returns false with no message when an egg is already stored, and with a recharge message
     * when the cooldown is running; player may be null.
     */
    public boolean insertEgg(ItemStack stack, Player player) {
        if (!storedEgg.m_41619_()) return false;
        if (cooldown > 0) {
            if (player != null) {
                player.m_5661_(Component.m_237113_("The altar is recharging."), true);
            }
            return false;
        }
        // The copy keeps the stored egg unaffected when the caller shrinks the player's stack
        // afterwards.
        this.storedEgg = stack.m_41777_();
        this.timer = ModConfigs.SERVER.altarLaunchDelayTicks.get();
        this.lastCountdownSecond = -1;
        // The announcement and sync happen only on the server, so clients learn of the new egg and
        // timer through the sync.
        if (f_58857_ instanceof ServerLevel server) {
            announce(server, f_58858_, Component.m_237113_("The altar hums to life."));
            syncToClients();
        }
        m_6596_();
        return true;
    }

    public ItemStack getStoredEgg() {
        return storedEgg;
    }

    /**
     * On the client the timer stays at its synced value, so this is true from the insert sync
     * until the sync sent after the summon.
     */
    public boolean hasActiveSummonPreview() {
        return !storedEgg.m_41619_() && timer > 0;
    }

    public boolean isReadyForPreview() {
        return storedEgg.m_41619_() && cooldown <= 0;
    }

    public float getClientPreviewProgress() {
        return clientPreviewProgress;
    }

    public void setClientPreviewProgress(float clientPreviewProgress) {
        this.clientPreviewProgress = clientPreviewProgress;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, AltarBlockEntity be) {
        if (level.f_46443_) {
            if (be.hasActiveSummonPreview()) {
                double x = pos.m_123341_() + 0.5D;
                double y = pos.m_123342_() + 1.2D;
                double z = pos.m_123343_() + 0.5D;
                for (int i = 0; i < 3; i++) {
                    double dx = (level.f_46441_.m_188500_() - 0.5D) * 0.3D;
                    double dz = (level.f_46441_.m_188500_() - 0.5D) * 0.3D;
                    double dy = level.f_46441_.m_188500_() * 0.2D;
                    ((ClientLevel) level).m_7106_(ParticleTypes.f_123810_, x + dx, y + dy, z + dz, 0.0D, 0.02D, 0.0D);
                }
            }
            return;
        }
        // The cooldown counts down on every server tick, with or without an egg.
        if (be.cooldown > 0) be.cooldown--;
        if (!be.storedEgg.m_41619_()) {
            // Rounds up to whole seconds: a timer of 100 gives 5, 81 gives 5, 80 gives 4 and 1
            // gives 1.
            int secondsLeft = (be.timer + 19) / 20;
            // Announces only when the second value changes, so each number is shown once instead
            // of on all twenty ticks.
            if (secondsLeft > 0 && secondsLeft != be.lastCountdownSecond && level instanceof ServerLevel server) {
                be.lastCountdownSecond = secondsLeft;
                announce(server, pos, Component.m_237113_("Altar summon in " + secondsLeft + "..."));
            }
            // Decrementing after the announcement means a timer of 1 still shows "1..." and then
            // summons on that same tick; a configured delay of 0 gives no announcement and summons
            // on the next tick.
            be.timer--;
            if (be.timer <= 0) {
                if (level instanceof ServerLevel server) {
                    EntityType<?> type = null;
                    if (be.storedEgg.m_41720_() instanceof SpawnEggItem spawnEgg) {
                        // The entity type is taken from the egg item together with the stack's
                        // tag.
                        type = spawnEgg.m_43228_(be.storedEgg.m_41783_());
                    }
                    if (type != null) {
                        Entity ent = type.m_20615_(server);
                        if (ent != null) {
                            // Places the entity centred on the block, one block above its base.
                            ent.m_6034_(be.m_58899_().m_123341_() + 0.5D, be.m_58899_().m_123342_() + 1.0D, be.m_58899_().m_123343_() + 0.5D);
                            server.m_7967_(ent);
                            announce(server, pos, Component.m_237113_("The altar has summoned " + ent.m_7755_().getString() + "."));
                        }
                    }
                }
                // The egg is cleared and the cooldown starts even when no entity could be spawned.
                be.storedEgg = ItemStack.f_41583_;
                be.cooldown = ModConfigs.SERVER.altarCooldownTicks.get();
                be.lastCountdownSecond = -1;
                be.m_6596_();
                // Without this sync, clients would keep showing the summon preview.
                be.syncToClients();
            }
        }
    }

    /**
     * When altarCountdownUsesChat is set, the message goes to every player on the server through
     * the player list; otherwise it goes only to players in this level whose position passes the
     * altarAnnouncementRange check.
     */
    private static void announce(ServerLevel level, BlockPos altarPos, Component message) {
        if (ModConfigs.SERVER.altarCountdownUsesChat.get()) {
            level.m_7654_().m_6846_().m_240416_(message, false);
            return;
        }
        for (ServerPlayer player : level.m_6907_()) {
            if (player.m_20183_().m_123314_(altarPos, ModConfigs.SERVER.altarAnnouncementRange.get())) {
                player.m_5661_(message, true);
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("storedEgg")) {
            storedEgg = ItemStack.m_41712_(tag.m_128469_("storedEgg"));
        } else {
            // An empty egg slot is not written, so a missing key means the slot is empty
            storedEgg = ItemStack.f_41583_;
        }
        // lastCountdownSecond is not restored, so after a reload the current second is announced
        // again.
        timer = tag.m_128451_("timer");
        cooldown = tag.m_128451_("cooldown");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (!storedEgg.m_41619_()) {
            tag.m_128365_("storedEgg", storedEgg.m_41739_(new CompoundTag()));
        }
        tag.m_128405_("timer", timer);
        tag.m_128405_("cooldown", cooldown);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag carries the full saved data, so clients receive the egg, timer and
        // cooldown.
        CompoundTag tag = super.m_5995_();
        m_183515_(tag);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // Update tags and data packets both go through load, so the client state matches the saved
        // form.
        m_142466_(tag);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        if (pkt.m_131708_() != null) {
            m_142466_(pkt.m_131708_());
        }
    }

    private void syncToClients() {
        // Does nothing on the client or before the entity has a level.
        if (f_58857_ == null || f_58857_.f_46443_) return;
        m_6596_();
        // Sends a block update with flag 3 for the unchanged state, which makes clients request
        // the new block entity data.
        f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        if (f_58857_ instanceof ServerLevel serverLevel) {
            // Marks this position in the chunk source so the changed block entity is sent to
            // players tracking the chunk.
            serverLevel.m_7726_().m_8450_(f_58858_);
        }
    }
}
