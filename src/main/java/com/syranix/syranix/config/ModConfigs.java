/*
 * Defines the mod's server configuration as one Forge config spec with four sections (permissions,
 * barrier orbs, teleporter, altar) and exposes the typed value handles through the static SERVER
 * instance. The static initializer creates a builder, lets the Server constructor define every
 * entry on it, and only then builds SERVER_SPEC from those entries. Callers read live values
 * through each handle's get() or through the Server helpers, which map orb tier numbers to border
 * distances and turn the teleporter's seconds and minutes into ticks at 20 per second.
 */
package com.syranix.syranix.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfigs {
    public static final ForgeConfigSpec SERVER_SPEC;
    public static final Server SERVER;

    static {
        // The Server constructor must run before build(), because the spec is built from the
        // entries already defined on the builder; building first would give a spec with none of
        // the values below.
        final ForgeConfigSpec.Builder SERVER_BUILDER = new ForgeConfigSpec.Builder();
        SERVER = new Server(SERVER_BUILDER);
        SERVER_SPEC = SERVER_BUILDER.build();
    }

    /**
     * Holds one handle per config entry rather than plain values, so each get() reflects the
     * currently loaded config file instead of a copy taken at startup.
     */
    public static class Server {
        public final ForgeConfigSpec.BooleanValue orbsRequireOp;
        public final ForgeConfigSpec.BooleanValue orbUsesEnabled;
        public final ForgeConfigSpec.BooleanValue orbUsesArePerPlayer;
        public final ForgeConfigSpec.IntValue orbUseAmount;
        public final ForgeConfigSpec.BooleanValue creativeBypassesOrbUseLimit;
        public final ForgeConfigSpec.BooleanValue orbUseFeedback;

        /**
         * Tiers 1 to 5 use the numbered distances and tier 6 uses tierZDistance, as mapped in
         * getOrbDistanceForTier and in BorderSettingsSavedData.
         */
        public final ForgeConfigSpec.IntValue tier1Distance;
        public final ForgeConfigSpec.IntValue tier2Distance;
        public final ForgeConfigSpec.IntValue tier3Distance;
        public final ForgeConfigSpec.IntValue tier4Distance;
        public final ForgeConfigSpec.IntValue tier5Distance;
        public final ForgeConfigSpec.IntValue tierZDistance;

        /**
         * Time-based teleporter settings are stored in the units players edit (seconds, minutes,
         * ticks); the helper methods at the end convert the first two into ticks.
         */
        public final ForgeConfigSpec.IntValue teleporterChargeSeconds;
        public final ForgeConfigSpec.BooleanValue teleporterLowHealthActivationEnabled;
        public final ForgeConfigSpec.IntValue teleporterLowHealthActivationMinutes;
        public final ForgeConfigSpec.DoubleValue teleporterLowHealthMaxHealth;
        public final ForgeConfigSpec.IntValue teleporterActivationAnimationTicks;
        public final ForgeConfigSpec.IntValue teleporterPlatformRadius;
        public final ForgeConfigSpec.IntValue teleporterTargetX;
        public final ForgeConfigSpec.IntValue teleporterTargetY;
        public final ForgeConfigSpec.IntValue teleporterTargetZ;

        public final ForgeConfigSpec.BooleanValue altarCountdownUsesChat;
        public final ForgeConfigSpec.IntValue altarLaunchDelayTicks;
        public final ForgeConfigSpec.IntValue altarCooldownTicks;
        public final ForgeConfigSpec.DoubleValue altarAnnouncementRange;

        public Server(ForgeConfigSpec.Builder builder) {
            // Each push opens a named section and must be matched by a pop before the next
            // section, otherwise the following keys would be nested inside the previous section.
            builder.push("permissions");
            this.orbsRequireOp = builder
                    .comment("Require server OP to use Barrier Orbs")
                    .define("orbsRequireOp", false);
            builder.pop();

            builder.push("barrier_orbs");
            this.orbUsesEnabled = builder
                    .comment("Enable usage limits for each Barrier Orb tier. Disable for unlimited uses.")
                    .define("orbUsesEnabled", true);
            this.orbUsesArePerPlayer = builder
                    .comment("If true, each player has separate Barrier Orb use counts for each orb tier. If false, each orb tier shares one world-wide use pool.")
                    .define("orbUsesArePerPlayer", true);
            // The range starts at 0, so a limit of zero is accepted while negative values fall
            // outside the range the spec allows.
            this.orbUseAmount = builder
                    .comment("How many times each Barrier Orb tier can be used for a player or for the whole world, depending on orbUsesArePerPlayer.")
                    .defineInRange("orbUseAmount", 20, 0, Integer.MAX_VALUE);
            this.creativeBypassesOrbUseLimit = builder
                    .comment("Allow creative-mode players to bypass the Barrier Orb use limit.")
                    .define("creativeBypassesOrbUseLimit", true);
            this.orbUseFeedback = builder
                    .comment("Show players the remaining Barrier Orb uses for that tier after a successful use.")
                    .define("orbUseFeedback", true);

            this.tier1Distance = builder
                    .comment("World border increase for Barrier Orb I.")
                    .defineInRange("tier1Distance", 5, 0, Integer.MAX_VALUE);
            this.tier2Distance = builder
                    .comment("World border increase for Barrier Orb II.")
                    .defineInRange("tier2Distance", 10, 0, Integer.MAX_VALUE);
            this.tier3Distance = builder
                    .comment("World border increase for Barrier Orb III.")
                    .defineInRange("tier3Distance", 15, 0, Integer.MAX_VALUE);
            this.tier4Distance = builder
                    .comment("World border increase for Barrier Orb IV.")
                    .defineInRange("tier4Distance", 20, 0, Integer.MAX_VALUE);
            this.tier5Distance = builder
                    .comment("World border increase for Barrier Orb V.")
                    .defineInRange("tier5Distance", 50, 0, Integer.MAX_VALUE);
            // Tier Z defaults to 50000, far larger than tiers 1 to 5 (5, 10, 15, 20, 50).
            this.tierZDistance = builder
                    .comment("World border increase for Barrier Orb Z.")
                    .defineInRange("tierZDistance", 50000, 0, Integer.MAX_VALUE);
            builder.pop();

            builder.push("teleporter");
            // The lower bound of 1 means getTeleporterChargeTicks never returns less than 20
            // ticks.
            this.teleporterChargeSeconds = builder
                    .comment("Seconds the teleporter must be held before teleporting.")
                    .defineInRange("teleporterChargeSeconds", 5, 1, Integer.MAX_VALUE);
            this.teleporterLowHealthActivationEnabled = builder
                    .comment("Allow the teleporter to awaken after being held at low health.")
                    .define("teleporterLowHealthActivationEnabled", true);
            // With the minimum of 1 minute, getTeleporterLowHealthActivationTicks returns at least
            // 1200 ticks; the default of 30 minutes gives 36000.
            this.teleporterLowHealthActivationMinutes = builder
                    .comment("Minutes the teleporter must be held at low health before awakening.")
                    .defineInRange("teleporterLowHealthActivationMinutes", 30, 1, Integer.MAX_VALUE);
            // Health threshold as a double between 0.1 and 1024, defaulting to 2.0.
            this.teleporterLowHealthMaxHealth = builder
                    .comment("Maximum player health required for low-health teleporter activation.")
                    .defineInRange("teleporterLowHealthMaxHealth", 2.0D, 0.1D, 1024.0D);
            this.teleporterActivationAnimationTicks = builder
                    .comment("How long the teleporter stays visually active after awakening.")
                    .defineInRange("teleporterActivationAnimationTicks", 88, 1, Integer.MAX_VALUE);
            // Radius is capped at 64; 0 is allowed.
            this.teleporterPlatformRadius = builder
                    .comment("Radius of the teleporter spawn platform in the Infinite Frontier.")
                    .defineInRange("teleporterPlatformRadius", 2, 0, 64);
            // Target coordinates accept the whole int range, so no value is rejected by the spec.
            this.teleporterTargetX = builder
                    .comment("Target X position in the Infinite Frontier.")
                    .defineInRange("teleporterTargetX", 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
            this.teleporterTargetY = builder
                    .comment("Target Y position in the Infinite Frontier.")
                    .defineInRange("teleporterTargetY", 80, Integer.MIN_VALUE, Integer.MAX_VALUE);
            this.teleporterTargetZ = builder
                    .comment("Target Z position in the Infinite Frontier.")
                    .defineInRange("teleporterTargetZ", 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
            builder.pop();

            builder.push("altar");
            this.altarCountdownUsesChat = builder
                    .comment("Broadcast altar countdown updates in chat to all players")
                    .define("altarCountdownUsesChat", false);
            // Defaults to 20 * 5 = 100 ticks; the minimum of 1 keeps at least one tick between
            // insertion and spawning.
            this.altarLaunchDelayTicks = builder
                    .comment("Ticks between inserting an egg and spawning the entity.")
                    .defineInRange("altarLaunchDelayTicks", 20 * 5, 1, Integer.MAX_VALUE);
            // Defaults to 20 * 20 = 400 ticks; unlike the launch delay, 0 is allowed here.
            this.altarCooldownTicks = builder
                    .comment("Ticks the altar must recharge after completing a summon.")
                    .defineInRange("altarCooldownTicks", 20 * 20, 0, Integer.MAX_VALUE);
            // Defaults to 32.0 blocks within 1.0 to 1024.0; per its text it only matters when
            // altarCountdownUsesChat is false.
            this.altarAnnouncementRange = builder
                    .comment("Range in blocks for local altar countdown announcements when global chat is disabled.")
                    .defineInRange("altarAnnouncementRange", 32.0D, 1.0D, 1024.0D);
            builder.pop();
        }

        /**
         * Maps tier numbers 1 to 5 to their own distance and 6 to tierZDistance; any other number,
         * such as 0 or 7, yields 0. With defaults, tier 3 returns 15 and tier 6 returns 50000.
         */
        public int getOrbDistanceForTier(int tier) {
            return switch (tier) {
                case 1 -> tier1Distance.get();
                case 2 -> tier2Distance.get();
                case 3 -> tier3Distance.get();
                case 4 -> tier4Distance.get();
                case 5 -> tier5Distance.get();
                case 6 -> tierZDistance.get();
                default -> 0;
            };
        }

        /**
         * Returns orbUseAmount directly and does not look at orbUsesEnabled, so callers must check
         * that flag themselves.
         */
        public int getActiveOrbUseLimit() {
            return orbUseAmount.get();
        }

        /**
         * Converts seconds to ticks at 20 per second, e.g. the default 5 seconds gives 100 ticks.
         */
        public int getTeleporterChargeTicks() {
            return teleporterChargeSeconds.get() * 20;
        }

        /**
         * Converts minutes to ticks as minutes * 60 * 20, e.g. the default 30 minutes gives 30 *
         * 1200 = 36000 ticks.
         */
        public int getTeleporterLowHealthActivationTicks() {
            return teleporterLowHealthActivationMinutes.get() * 60 * 20;
        }
    }
}
