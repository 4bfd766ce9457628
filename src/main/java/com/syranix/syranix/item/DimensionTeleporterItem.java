/*
 * Provides an item that teleports the holder to a fixed dimension after a timed charge and sends
 * them back on a later use. Starting a use records the server tick in the player's persistent
 * "syranix" tag. The per-tick handler then runs a seconds countdown while this item is in use and,
 * at zero, saves the origin position and teleports the player onto a freshly rebuilt platform. If
 * the player uses it while inside the target dimension with a saved return point, it sends them
 * back at once. Releasing early clears the charge keys. Separately, holding the stack at low
 * health for enough consecutive ticks writes an activation deadline into the stack's own tag, and
 * isActive reads that deadline.
 */
package com.syranix.syranix.item;

import com.syranix.syranix.config.ModConfigs;
import com.syranix.syranix.registration.ModBlocks;
import com.syranix.syranix.registration.ModSounds;
import com.mojang.logging.LogUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;

public class DimensionTeleporterItem extends Item {
    private static final Logger LOGGER = LogUtils.getLogger();
    public static final String ACTIVE_PREDICATE_KEY = "teleporter_active";
    /**
     * Stack-tag counter of consecutive qualifying low-health ticks.
     */
    private static final String RARE_HOLD_TICKS_KEY = "rare_hold_ticks";
    /**
     * Stack-tag game time at which the activation state ends. Only positive values count as set.
     */
    private static final String ACTIVE_UNTIL_TICK_KEY = "active_until_tick";
    
    /**
     * Parsed in getTargetLevel and also compared as a string against the current dimension to
     * choose the return path.
     */
    private static final String DIMENSION_ID = "syranix:infinite";
    private static final String DIMENSION_NAME = "Infinite Frontier";

    public DimensionTeleporterItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Start charging; do not teleport immediately
        // The client starts it too, so it claims the use and the off-hand item is not used as well
        player.m_6672_(hand);
        if (level.f_46443_) {
            return InteractionResultHolder.m_19096_(stack);
        }
        // Record server tick for charge tracking
        MinecraftServer srv = player.m_20194_();
        if (srv != null) {
            CompoundTag pdata = player.getPersistentData();
            // The sub-tag is reused if present, otherwise created. It is written back under the
            // same key so a new tag becomes attached.
            CompoundTag modTag = pdata.m_128441_("syranix") ? pdata.m_128469_("syranix") : new CompoundTag();
            modTag.m_128356_("tele_start_tick", srv.m_129921_());
            pdata.m_128365_("syranix", modTag);
        }
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (level.f_46443_) return;

        if (entity instanceof ServerPlayer player) {
            // Changes to the stack tag are collected and written back once, at the end of this
            // block.
            CompoundTag stackTag = stack.m_41784_();
            long gameTime = level.m_46467_();
            boolean tagChanged = false;

            long activeUntil = stackTag.m_128454_(ACTIVE_UNTIL_TICK_KEY);
            if (activeUntil > 0L && gameTime >= activeUntil) {
                stackTag.m_128473_(ACTIVE_UNTIL_TICK_KEY);
                tagChanged = true;
            }

            // Compares by identity, so only this exact stack in the main hand or off hand counts.
            boolean heldInHand = player.m_21205_() == stack || player.m_21206_() == stack;
            // The counter advances only while no deadline is set, so a running activation cannot
            // be re-triggered. With an activation threshold of 60, the 60th consecutive qualifying
            // tick sets the deadline to now plus the animation ticks.
            if (heldInHand
                    && ModConfigs.SERVER.teleporterLowHealthActivationEnabled.get()
                    && player.m_21223_() <= ModConfigs.SERVER.teleporterLowHealthMaxHealth.get().floatValue()
                    && !stackTag.m_128441_(ACTIVE_UNTIL_TICK_KEY)) {
                int rareHoldTicks = stackTag.m_128451_(RARE_HOLD_TICKS_KEY) + 1;
                if (rareHoldTicks >= ModConfigs.SERVER.getTeleporterLowHealthActivationTicks()) {
                    stackTag.m_128473_(RARE_HOLD_TICKS_KEY);
                    stackTag.m_128356_(ACTIVE_UNTIL_TICK_KEY, gameTime + ModConfigs.SERVER.teleporterActivationAnimationTicks.get());
                    level.m_5594_(null, player.m_20183_(), ModSounds.TELEPORTER_TURNON.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                    player.m_5661_(Component.m_237113_("The teleporter flickers awake."), true);
                } else {
                    stackTag.m_128405_(RARE_HOLD_TICKS_KEY, rareHoldTicks);
                }
                tagChanged = true;
            } else if (stackTag.m_128441_(RARE_HOLD_TICKS_KEY)) {
                stackTag.m_128473_(RARE_HOLD_TICKS_KEY);
                tagChanged = true;
            }

            if (tagChanged) {
                stack.m_41751_(stackTag);
            }

            // Only tick while charging is actually happening
            if (!player.m_6117_()) {
                return;
            }
            // Extra safety: verify the stack currently in use is this exact item
            ItemStack using = player.m_21211_();
            if (using == null || using.m_41720_() != this) {
                return;
            }

            MinecraftServer srv = player.m_20194_();
            if (srv == null) return;

            // Get persistent data once
            CompoundTag pdata = player.getPersistentData();
            CompoundTag modTag = pdata.m_128441_("syranix") ? pdata.m_128469_("syranix") : new CompoundTag();
            
            String currentDim = level.m_46472_().m_135782_().toString();
            // The return path takes priority and needs no countdown. It fires on the first tick of
            // use inside the target dimension while a return point is saved.
            if (currentDim.equals(DIMENSION_ID) && modTag.m_128441_("return_dim")) {
                String returnDim = modTag.m_128461_("return_dim");
                LOGGER.info("Teleporter return attempt: currentDim={}, returnDim={}, nbt={}", currentDim, returnDim, modTag);
                double rx = modTag.m_128459_("return_x");
                double ry = modTag.m_128459_("return_y");
                double rz = modTag.m_128459_("return_z");
                // An unknown or unloaded return dimension yields null. The return keys are cleared
                // either way, so the saved point is not kept for a retry.
                ServerLevel returnLevel = getTargetLevel(srv, returnDim);
                if (returnLevel != null) {
                    player.m_8999_(returnLevel, rx, ry, rz, player.m_146908_(), player.m_146909_());
                    player.m_5661_(Component.m_237113_("Returned to saved location."), true);
                    // FX at return point using ServerLevel
                    returnLevel.m_8767_(ParticleTypes.f_123760_, rx, ry, rz, 100, 0.5, 0.5, 0.5, 0.05);
                    returnLevel.m_5594_(null, BlockPos.m_274561_(rx, ry, rz), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);
                } else {
                    player.m_5661_(Component.m_237113_("Return destination is unavailable."), true);
                }
                // Clear only this flow's keys
                modTag.m_128473_("return_dim");
                modTag.m_128473_("return_x");
                modTag.m_128473_("return_y");
                modTag.m_128473_("return_z");
                if (modTag.m_128441_("tele_last_second")) modTag.m_128473_("tele_last_second");
                if (modTag.m_128441_("tele_start_tick")) modTag.m_128473_("tele_start_tick");
                pdata.m_128365_("syranix", modTag);
                player.m_5810_(); // Stop using the item if still in use
                return;
            }

            // Ensure start tick is recorded
            long start = modTag.m_128441_("tele_start_tick") ? modTag.m_128454_("tele_start_tick") : -1L;
            if (start < 0) {
                start = srv.m_129921_();
                modTag.m_128356_("tele_start_tick", start);
                pdata.m_128365_("syranix", modTag);
            }

            int elapsed = (int) (srv.m_129921_() - start);
            int remaining = Math.max(0, ModConfigs.SERVER.getTeleporterChargeTicks() - elapsed);
            // Rounds up to whole seconds. With 41 ticks left, (41+19)/20 gives 3. With 40 ticks
            // left it gives 2, and with 0 it gives 0, which triggers the teleport.
            int secondsLeft = (remaining + 19) / 20; // ceil to seconds

            // Storing the last announced second makes the message, particles and click play once
            // per second instead of every tick.
            int lastAnnounced = modTag.m_128441_("tele_last_second") ? modTag.m_128451_("tele_last_second") : -1;
            if (secondsLeft != lastAnnounced) {
                if (secondsLeft > 0) {
                    player.m_5661_(Component.m_237113_("Teleport in " + secondsLeft + "..."), true);
                    // Particle effect using ServerLevel
                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123760_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 8, 0.3, 0.5, 0.3, 0.05);
                        serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_12288_, SoundSource.PLAYERS, 0.7F, 1.0F); // Soft click sound
                    }
                    modTag.m_128405_("tele_last_second", secondsLeft);
                    pdata.m_128365_("syranix", modTag);
                } else {
                    // Reached when the countdown hits zero and differs from the last announcement,
                    // whether that was a positive second or -1 for none yet.
                    player.m_5661_(Component.m_237113_("Teleporting to " + DIMENSION_NAME), true);
                    // FX and sound are in performTeleportAndSaveReturn()
                    performTeleportAndSaveReturn(player, srv, level);
                    // Clear charge-tracking keys after teleport
                    if (modTag.m_128441_("tele_last_second")) modTag.m_128473_("tele_last_second");
                    if (modTag.m_128441_("tele_start_tick")) modTag.m_128473_("tele_start_tick");
                    pdata.m_128365_("syranix", modTag);
                    player.m_5810_(); // Stop using the item if still in use
                }
            }
        }
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof ServerPlayer player) {
            // Ticks actually held, taken as the fixed 72000 minus timeLeft. With 100 charge ticks,
            // a release after 60 ticks gives used = 60 and cancels.
            int used = this.m_8105_(stack) - timeLeft;
            // If released early, cancel and clear charging state
            if (used < ModConfigs.SERVER.getTeleporterChargeTicks()) {
                player.m_5661_(Component.m_237113_("Charge interrupted."), true);
                // Clear associated NBT
                CompoundTag pdata = player.getPersistentData();
                if (pdata.m_128441_("syranix")) {
                    CompoundTag modTag = pdata.m_128469_("syranix");
                    modTag.m_128473_("tele_last_second");
                    modTag.m_128473_("tele_start_tick");
                    pdata.m_128365_("syranix", modTag);
                }
            }
            // If reached full charge, teleportation will occur in inventoryTick based on elapsed ticks; no-op here
        }
    }

    /**
     * The target level is looked up before anything changes, so a missing dimension leaves the
     * player and the saved keys untouched. The return point is saved before the move so it records
     * the source dimension and position.
     */
    private void performTeleportAndSaveReturn(ServerPlayer player, MinecraftServer srv, Level srcLevel) {
        ServerLevel targetLevel = getTargetLevel(srv, DIMENSION_ID);
        if (targetLevel == null) {
            player.m_5661_(Component.m_237113_(DIMENSION_NAME + " is unavailable."), true);
            return;
        }

        // FX on departure
        if (srcLevel instanceof ServerLevel serverSrc) {
            serverSrc.m_8767_(ParticleTypes.f_123760_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 50, 0.5, 1.0, 0.5, 0.2);
            // Use SoundEvent directly for server-side sounds
            serverSrc.m_5594_(null, player.m_20183_(), SoundEvents.f_12287_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }

        // The platform is rebuilt on every teleport, so arrival never depends on what was left
        // there before.
        regenerateSpawnPlatform(targetLevel);

        CompoundTag pdata = player.getPersistentData();
        CompoundTag modTag = pdata.m_128441_("syranix") ? pdata.m_128469_("syranix") : new CompoundTag();
        modTag.m_128359_("return_dim", srcLevel.m_46472_().m_135782_().toString());
        modTag.m_128347_("return_x", player.m_20185_());
        modTag.m_128347_("return_y", player.m_20186_());
        modTag.m_128347_("return_z", player.m_20189_());
        pdata.m_128365_("syranix", modTag);
        LOGGER.info("Saved teleporter return for player {}: {}", player.m_7755_().getString(), modTag);

        int targetX = ModConfigs.SERVER.teleporterTargetX.get();
        int targetY = ModConfigs.SERVER.teleporterTargetY.get();
        int targetZ = ModConfigs.SERVER.teleporterTargetZ.get();
        // Adding 0.5 to X and Z centres the player on the block. Y + 1 places the feet just above
        // the support layer at targetY.
        player.m_8999_(targetLevel, targetX + 0.5, targetY + 1, targetZ + 0.5, player.m_146908_(), player.m_146909_());

        // FX on arrival using ServerLevel
        targetLevel.m_8767_(ParticleTypes.f_123760_, targetX + 0.5, targetY + 1.0, targetZ + 0.5, 100, 0.5, 1.0, 0.5, 0.05);
        targetLevel.m_5594_(null, new BlockPos(targetX, targetY + 1, targetZ), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    /**
     * Builds a square of side 2r+1 around the target. For example, r = 2 gives 25 columns with
     * four blocks set in each. A negative radius skips the loops, leaving only the single block at
     * y-2.
     */
    private void regenerateSpawnPlatform(ServerLevel targetLevel) {
        BlockState support = Blocks.f_50080_.m_49966_();
        BlockState floor = ModBlocks.UNBREAKABLE_FLOOR.get().m_49966_();
        
        int platformRadius = ModConfigs.SERVER.teleporterPlatformRadius.get();
        int targetX = ModConfigs.SERVER.teleporterTargetX.get();
        int targetY = ModConfigs.SERVER.teleporterTargetY.get();
        int targetZ = ModConfigs.SERVER.teleporterTargetZ.get();

        for (int dx = -platformRadius; dx <= platformRadius; dx++) {
            for (int dz = -platformRadius; dz <= platformRadius; dz++) {
                int x = targetX + dx;
                int z = targetZ + dz;
                // Unbreakable floor with a support layer on top
                targetLevel.m_46597_(new BlockPos(x, targetY - 1, z), floor);
                targetLevel.m_46597_(new BlockPos(x, targetY, z), support);
                // Clear two blocks of headroom for the player
                targetLevel.m_46597_(new BlockPos(x, targetY + 1, z), Blocks.f_50016_.m_49966_());
                targetLevel.m_46597_(new BlockPos(x, targetY + 2, z), Blocks.f_50016_.m_49966_());
            }
        }
        // An extra floor block goes directly under the centre column, one layer below the floor.
        targetLevel.m_46597_(new BlockPos(targetX, targetY - 2, targetZ), floor);
    }
    
    private ServerLevel getTargetLevel(MinecraftServer server, String dimensionId) {
        ResourceLocation location = ResourceLocation.m_135820_(dimensionId);
        // A dimension id that fails to parse gives null, which callers report as unavailable.
        if (location == null) {
            return null;
        }
        return server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, location));
    }

    public int m_8105_(ItemStack stack) {
        // The fixed base from which releaseUsing subtracts timeLeft. It also caps how long one use
        // can run.
        return 72000;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Only the item and slot are compared, so the per-tick tag writes on the same stack do not
        // replay the re-equip animation.
        return slotChanged || oldStack.m_41720_() != newStack.m_41720_();
    }

    /**
     * Uses the same level game time that wrote the deadline. A missing level, tag or key counts as
     * inactive.
     */
    public static boolean isActive(ItemStack stack, Level level) {
        if (level == null) {
            return false;
        }
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_(ACTIVE_UNTIL_TICK_KEY) && level.m_46467_() < tag.m_128454_(ACTIVE_UNTIL_TICK_KEY);
    }

}
