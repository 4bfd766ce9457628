/*
 * Lets a player spend a tiered Barrier Orb to widen the current level's world border by a distance
 * that depends on the tier. The optional operator check runs first, then the use-limit check, then
 * the border change, and only after that is one use recorded. Use counts live in
 * OrbUsageSavedData, either per player or shared per world, depending on BorderSettingsSavedData.
 * The per-player path also reads an older count from the player's persistent tag and keeps the
 * larger of the two. The player gets action-bar feedback for every outcome.
 */
package com.syranix.syranix.item;

import com.syranix.syranix.config.ModConfigs;
import com.syranix.syranix.data.BorderSettingsSavedData;
import com.syranix.syranix.data.OrbUsageSavedData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.border.WorldBorder;

public class BarrierOrbItem extends Item {

    /**
     * Key of the sub-tag in the player's persistent data that holds the older per-player counts.
     */
    private static final String MOD_TAG_KEY = "syranix";

    /**
     * Selects the expansion distance, the usage counter and the label shown in messages.
     */
    private final int tier;

    public BarrierOrbItem(int tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    public int getTier() {
        return tier;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        // Bow-style charge animation
        return UseAnim.BOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // All work happens only for a ServerPlayer. Otherwise the method falls through to the
        // final result without touching the border.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            try {
                ServerLevel serverLevel = (ServerLevel) level;

                // When the server is null, the operator gate is skipped instead of refusing the
                // use.
                if (ModConfigs.SERVER.orbsRequireOp.get()) {
                    MinecraftServer srv = serverLevel.m_7654_();
                    if (srv != null) {
                        boolean isOp = srv.m_6846_().m_11303_(serverPlayer.m_36316_());
                        if (!isOp) {
                            player.m_5661_(Component.m_237113_("You must be OP to use Barrier Orbs."), true);
                            return InteractionResultHolder.m_19100_(stack);
                        }
                    }
                }

                // canUseOrb sends its own message, so a refusal here returns without adding any
                // text.
                if (!canUseOrb(serverPlayer)) {
                    return InteractionResultHolder.m_19100_(stack);
                }

                WorldBorder border = serverLevel.m_6857_();
                // The message truncates the distance with an int cast, so a tier distance of 12.7
                // is reported as 12 blocks.
                double increase = BorderSettingsSavedData.get(serverPlayer.f_8924_).getTierDistance(tier);
                border.m_61917_(border.m_61959_() + increase);

                // The use is recorded only after the border change, so an exception during
                // expansion skips to the catch block and no use is counted.
                int remainingUses = consumeOrbUse(serverPlayer);
                String message = "World border expanded by " + (int) increase + " blocks.";
                // When limits are off, consumeOrbUse returns Integer.MAX_VALUE. That value never
                // reaches the message because this same flag guards the suffix.
                if (ModConfigs.SERVER.orbUsesEnabled.get() && ModConfigs.SERVER.orbUseFeedback.get()) {
                    String scopeLabel = usesArePerPlayer(serverPlayer) ? "player" : "world";
                    message += " Remaining " + scopeLabel + " uses for Barrier Orb " + getTierLabel() + ": " + remainingUses + ".";
                }
                player.m_5661_(Component.m_237113_(message), true);

                if (!player.m_7500_()) {
                    stack.m_41774_(1);
                }
            } catch (Exception e) {
                // The stack is left unshrunk if anything throws before the shrink.
                player.m_5661_(Component.m_237113_("Failed to expand border: " + e.getMessage()), true);
            }
        }

        // The hand stack is read again so the result reflects the shrink.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }

    private boolean canUseOrb(ServerPlayer player) {
        if (!ModConfigs.SERVER.orbUsesEnabled.get()) {
            return true;
        }
        if (player.m_7500_() && ModConfigs.SERVER.creativeBypassesOrbUseLimit.get()) {
            return true;
        }

        int usedCount = getUsedOrbCount(player);
        // Clamped at zero. With a limit of 3 and 5 recorded uses, remaining is 0 and the orb is
        // refused.
        int remaining = Math.max(0, getOrbUseLimit(player) - usedCount);
        if (remaining > 0) {
            return true;
        }

        String scopeLabel = usesArePerPlayer(player) ? "player" : "world";
        player.m_5661_(Component.m_237113_("No " + scopeLabel + " uses remain for Barrier Orb " + getTierLabel() + "."), true);
        return false;
    }

    private int consumeOrbUse(ServerPlayer player) {
        if (!ModConfigs.SERVER.orbUsesEnabled.get()) {
            return Integer.MAX_VALUE;
        }
        // The bypass reports what is left without recording a use.
        if (player.m_7500_() && ModConfigs.SERVER.creativeBypassesOrbUseLimit.get()) {
            return Math.max(0, getOrbUseLimit(player) - getUsedOrbCount(player));
        }

        OrbUsageSavedData savedData = OrbUsageSavedData.get(player.f_8924_);
        int used;
        if (usesArePerPlayer(player)) {
            // Writes max(saved, legacy) + 1, which moves the older count into saved data. With
            // saved 1 and legacy 3, this stores 4, and a limit of 5 leaves 1.
            used = savedData.setUsedCount(player.m_20148_(), tier, getUsedOrbCount(player) + 1);
        } else {
            savedData.incrementUses(tier);
            used = savedData.getUsedCount(tier);
        }
        return Math.max(0, getOrbUseLimit(player) - used);
    }

    private int getUsedOrbCount(ServerPlayer player) {
        if (usesArePerPlayer(player)) {
            int savedCount = OrbUsageSavedData.get(player.f_8924_).getUsedCount(player.m_20148_(), tier);
            int legacyCount = getPlayerModData(player).m_128451_(getPlayerTierKey());
            return Math.max(savedCount, legacyCount);
        }
        return OrbUsageSavedData.get(player.f_8924_).getUsedCount(tier);
    }

    private boolean usesArePerPlayer(ServerPlayer player) {
        return BorderSettingsSavedData.get(player.f_8924_).orbUsesArePerPlayer();
    }

    private int getOrbUseLimit(ServerPlayer player) {
        return BorderSettingsSavedData.get(player.f_8924_).getOrbUseAmount();
    }

    private CompoundTag getPlayerModData(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        // If the sub-tag is absent, a fresh empty tag is returned, so the legacy lookup falls back
        // to the tag's default.
        return data.m_128441_(MOD_TAG_KEY) ? data.m_128469_(MOD_TAG_KEY) : new CompoundTag();
    }

    private String getPlayerTierKey() {
        return "orb_uses_tier_" + tier;
    }

    /**
     * Tiers 1 to 6 have labels, and any other tier shows "?".
     */
    private String getTierLabel() {
        return switch (tier) {
            case 1 -> "I";
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            case 6 -> "Z";
            default -> "?";
        };
    }
}
