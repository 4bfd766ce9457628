/*
 * Registers four server command roots and carries them out. border sets how Barrier Orb uses are
 * counted and how many each tier gets, or resets one player's used counts; orbtiers sets how many
 * border blocks each orb tier adds; borderstatus and borderinfo report those settings and the
 * current border's size. Settings are read and written through BorderSettingsSavedData, and used
 * counts through OrbUsageSavedData, both fetched from the server on each call. Every handler sends
 * its feedback and returns 1.
 */
package com.syranix.syranix.command;

import com.syranix.syranix.data.BorderSettingsSavedData;
import com.syranix.syranix.data.OrbUsageSavedData;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.border.WorldBorder;

public final class BorderCommandHandler {
    /**
     * Shared formatter for border figures with grouping commas and at most two decimals, so
     * 10100.25 prints as 10,100.25 and 50.0 as 50.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#,##0.##");
    /**
     * Key of the compound inside a player's persistent data that may still hold older per-tier use
     * counters.
     */
    private static final String MOD_TAG_KEY = "syranix";

    private BorderCommandHandler() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // solo and multiplayer_personal both set per-player counting and differ only in the name
        // echoed back, while multiplayer_shared sets one shared count; the uses argument accepts 0
        // or more.
        dispatcher.register(Commands.m_82127_("border")
            .requires(source -> source.m_6761_(2))
            .then(Commands.m_82127_("solo")
                .then(Commands.m_82129_("uses", IntegerArgumentType.integer(0))
                    .executes(context -> setBorderMode(
                        context.getSource(),
                        true,
                        IntegerArgumentType.getInteger(context, "uses"),
                        "solo"
                    ))))
            .then(Commands.m_82127_("multiplayer_personal")
                .then(Commands.m_82129_("uses", IntegerArgumentType.integer(0))
                    .executes(context -> setBorderMode(
                        context.getSource(),
                        true,
                        IntegerArgumentType.getInteger(context, "uses"),
                        "multiplayer personal"
                    ))))
            .then(Commands.m_82127_("multiplayer_shared")
                .then(Commands.m_82129_("uses", IntegerArgumentType.integer(0))
                    .executes(context -> setBorderMode(
                        context.getSource(),
                        false,
                        IntegerArgumentType.getInteger(context, "uses"),
                        "multiplayer shared"
                    ))))
            .then(Commands.m_82127_("resetuses")
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                    .executes(context -> resetPlayerOrbUses(
                        context.getSource(),
                        EntityArgument.m_91474_(context, "player")
                    )))));

        // Labels 1 to 5 map to tiers 1 to 5, and both z and Z map to tier 6, which getTierLabel
        // prints as Z.
        dispatcher.register(Commands.m_82127_("orbtiers")
            .requires(source -> source.m_6761_(2))
            .then(buildTierLiteral("1", 1))
            .then(buildTierLiteral("2", 2))
            .then(buildTierLiteral("3", 3))
            .then(buildTierLiteral("4", 4))
            .then(buildTierLiteral("5", 5))
            .then(buildTierLiteral("z", 6))
            .then(buildTierLiteral("Z", 6)));

        dispatcher.register(Commands.m_82127_("borderstatus")
            .requires(source -> source.m_6761_(2))
            .executes(context -> showBorderStatus(context.getSource())));

        // borderinfo has no requires guard, unlike the other three roots, which share the same
        // source.m_6761_(2) check.
        dispatcher.register(Commands.m_82127_("borderinfo")
            .executes(context -> showBorderInfo(context.getSource())));
    }

    private static LiteralArgumentBuilder<CommandSourceStack> buildTierLiteral(String label, int tier) {
        return Commands.m_82127_(label)
            .then(Commands.m_82129_("amount", IntegerArgumentType.integer(0))
                .executes(context -> setOrbTier(context.getSource(), tier, IntegerArgumentType.getInteger(context, "amount"))));
    }

    /**
     * Writes both the mode and the amount before replying; for example, /border solo 3 replies
     * "solo mode selected. Each orb tier now has 3 uses with separate player counts."
     */
    private static int setBorderMode(CommandSourceStack source, boolean perPlayer, int uses, String modeName) {
        MinecraftServer server = source.m_81377_();
        BorderSettingsSavedData settings = BorderSettingsSavedData.get(server);
        settings.setOrbUsesArePerPlayer(perPlayer);
        settings.setOrbUseAmount(uses);

        String scopeText = perPlayer ? "separate player counts" : "one world-shared count";
        source.m_288197_(() -> Component.m_237113_(
            modeName + " mode selected. Each orb tier now has " + uses + " uses with " + scopeText + "."
        ), true);
        return 1;
    }

    /**
     * The amount must be 0 or more, as the amount argument enforces, and is stored for the tier as
     * given.
     */
    private static int setOrbTier(CommandSourceStack source, int tier, int amount) {
        BorderSettingsSavedData settings = BorderSettingsSavedData.get(source.m_81377_());
        settings.setTierDistance(tier, amount);
        source.m_288197_(() -> Component.m_237113_(
            "Barrier Orb " + getTierLabel(tier) + " now adds " + amount + " border blocks."
        ), true);
        return 1;
    }

    /**
     * Clears the used counts stored under the player's m_20148_() id, then any older counters in
     * the player's own data, and messages both the command source and the player.
     */
    private static int resetPlayerOrbUses(CommandSourceStack source, ServerPlayer player) {
        OrbUsageSavedData.get(source.m_81377_()).resetUsedCounts(player.m_20148_());
        clearLegacyPlayerOrbUses(player);
        source.m_288197_(() -> Component.m_237113_("Reset Barrier Orb uses for " + player.m_36316_().getName() + "."), true);
        player.m_5661_(Component.m_237113_("Your Barrier Orb uses have been reset."), true);
        return 1;
    }

    /**
     * Does nothing when the player's data has no syranix compound; otherwise removes
     * orb_uses_tier_1 through orb_uses_tier_6 and stores the compound back under the same key.
     */
    private static void clearLegacyPlayerOrbUses(ServerPlayer player) {
        CompoundTag persistentData = player.getPersistentData();
        if (!persistentData.m_128441_(MOD_TAG_KEY)) {
            return;
        }

        CompoundTag modTag = persistentData.m_128469_(MOD_TAG_KEY);
        for (int tier = 1; tier <= 6; tier++) {
            modTag.m_128473_("orb_uses_tier_" + tier);
        }
        persistentData.m_128365_(MOD_TAG_KEY, modTag);
    }

    /**
     * Reads the settings and the border of the source's level; the area is the diameter squared,
     * so a diameter of 100.5 gives radius 50.25 and area 10,100.25.
     */
    private static int showBorderStatus(CommandSourceStack source) {
        MinecraftServer server = source.m_81377_();
        BorderSettingsSavedData settings = BorderSettingsSavedData.get(server);
        WorldBorder border = source.m_81372_().m_6857_();

        // Per-player counting is reported as covering both solo and multiplayer personal, since
        // those two modes store the same flag.
        source.m_288197_(() -> Component.m_237113_("Border mode: " + (settings.orbUsesArePerPlayer() ? "multiplayer personal / solo" : "multiplayer shared")), false);
        source.m_288197_(() -> Component.m_237113_("Orb use amount: " + settings.getOrbUseAmount() + " per orb tier"), false);
        source.m_288197_(() -> Component.m_237113_(
            settings.orbUsesArePerPlayer()
                ? "Barrier Orb uses are tracked separately for each player on each orb tier."
                : "Barrier Orb uses are shared between all players for each orb tier."
        ), false);
        source.m_288197_(() -> Component.m_237113_(
            "Orb tier values: 1=" + settings.getTierDistance(1)
                + ", 2=" + settings.getTierDistance(2)
                + ", 3=" + settings.getTierDistance(3)
                + ", 4=" + settings.getTierDistance(4)
                + ", 5=" + settings.getTierDistance(5)
                + ", Z=" + settings.getTierDistance(6)
        ), false);
        source.m_288197_(() -> Component.m_237113_(
            "Border diameter: " + DECIMAL_FORMAT.format(border.m_61959_())
                + ", radius: " + DECIMAL_FORMAT.format(border.m_61959_() / 2.0D)
                + ", area: " + DECIMAL_FORMAT.format(border.m_61959_() * border.m_61959_())
        ), false);
        return 1;
    }

    /**
     * Same size figures as borderstatus, without the settings, and reachable through a root with
     * no guard.
     */
    private static int showBorderInfo(CommandSourceStack source) {
        WorldBorder border = source.m_81372_().m_6857_();
        double diameter = border.m_61959_();
        double radius = diameter / 2.0D;
        double area = diameter * diameter;

        source.m_288197_(() -> Component.m_237113_("Current border radius: " + DECIMAL_FORMAT.format(radius)), false);
        source.m_288197_(() -> Component.m_237113_("Current border diameter: " + DECIMAL_FORMAT.format(diameter)), false);
        source.m_288197_(() -> Component.m_237113_("Current border area: " + DECIMAL_FORMAT.format(area)), false);
        return 1;
    }

    /**
     * Turns a tier number back into its command label; any value outside 1 to 6 prints as a
     * question mark.
     */
    private static String getTierLabel(int tier) {
        return switch (tier) {
            case 1 -> "1";
            case 2 -> "2";
            case 3 -> "3";
            case 4 -> "4";
            case 5 -> "5";
            case 6 -> "Z";
            default -> "?";
        };
    }
}
