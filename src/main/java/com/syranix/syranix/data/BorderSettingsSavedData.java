/*
 * Keeps per-world copies of the orb use mode, use limit and the six tier distances, seeded from
 * the server config and changeable at runtime through the setters. get fetches or creates the
 * single instance stored under DATA_NAME via m_164861_, passing load for existing data and the
 * constructor otherwise. load starts from a fresh instance, so any key missing from the tag keeps
 * its config value, and m_7176_ writes every field back under the same keys load reads. Each
 * setter calls m_77762_ after a change.
 */
package com.syranix.syranix.data;

import com.syranix.syranix.config.ModConfigs;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public class BorderSettingsSavedData extends SavedData {
    private static final String DATA_NAME = "syranix_border_settings";

    /**
     * Field initializers read ModConfigs.SERVER each time an instance is created, including inside
     * load, so the server config has to be loaded before the first get.
     */
    private boolean orbUsesArePerPlayer = ModConfigs.SERVER.orbUsesArePerPlayer.get();
    private int orbUseAmount = ModConfigs.SERVER.orbUseAmount.get();
    private int tier1Distance = ModConfigs.SERVER.tier1Distance.get();
    private int tier2Distance = ModConfigs.SERVER.tier2Distance.get();
    private int tier3Distance = ModConfigs.SERVER.tier3Distance.get();
    private int tier4Distance = ModConfigs.SERVER.tier4Distance.get();
    private int tier5Distance = ModConfigs.SERVER.tier5Distance.get();
    private int tierZDistance = ModConfigs.SERVER.tierZDistance.get();

    public static BorderSettingsSavedData load(CompoundTag tag) {
        BorderSettingsSavedData data = new BorderSettingsSavedData();
        // Each field is replaced only when the m_128441_ check on its key passes; a tag lacking a
        // key leaves that field at its config default instead of zero.
        if (tag.m_128441_("orbUsesArePerPlayer")) {
            data.orbUsesArePerPlayer = tag.m_128471_("orbUsesArePerPlayer");
        }
        if (tag.m_128441_("orbUseAmount")) {
            data.orbUseAmount = tag.m_128451_("orbUseAmount");
        }
        if (tag.m_128441_("tier1Distance")) {
            data.tier1Distance = tag.m_128451_("tier1Distance");
        }
        if (tag.m_128441_("tier2Distance")) {
            data.tier2Distance = tag.m_128451_("tier2Distance");
        }
        if (tag.m_128441_("tier3Distance")) {
            data.tier3Distance = tag.m_128451_("tier3Distance");
        }
        if (tag.m_128441_("tier4Distance")) {
            data.tier4Distance = tag.m_128451_("tier4Distance");
        }
        if (tag.m_128441_("tier5Distance")) {
            data.tier5Distance = tag.m_128451_("tier5Distance");
        }
        if (tag.m_128441_("tierZDistance")) {
            data.tierZDistance = tag.m_128451_("tierZDistance");
        }
        return data;
    }

    /**
     * Both suppliers are handed to m_164861_ together with DATA_NAME; load is used for a saved tag
     * and the no-argument constructor for a world without one.
     */
    public static BorderSettingsSavedData get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(
                BorderSettingsSavedData::load,
                BorderSettingsSavedData::new,
                DATA_NAME
        );
    }

    public boolean orbUsesArePerPlayer() {
        return orbUsesArePerPlayer;
    }

    public void setOrbUsesArePerPlayer(boolean orbUsesArePerPlayer) {
        this.orbUsesArePerPlayer = orbUsesArePerPlayer;
        m_77762_();
    }

    public int getOrbUseAmount() {
        return orbUseAmount;
    }

    public void setOrbUseAmount(int orbUseAmount) {
        // Negative input is clamped, e.g. setOrbUseAmount(-3) stores 0.
        this.orbUseAmount = Math.max(0, orbUseAmount);
        m_77762_();
    }

    /**
     * Uses the same tier numbering as ModConfigs: 6 is tier Z and anything outside 1 to 6 returns
     * 0.
     */
    public int getTierDistance(int tier) {
        return switch (tier) {
            case 1 -> tier1Distance;
            case 2 -> tier2Distance;
            case 3 -> tier3Distance;
            case 4 -> tier4Distance;
            case 5 -> tier5Distance;
            case 6 -> tierZDistance;
            default -> 0;
        };
    }

    /**
     * Each case clamps negatives to 0; an unknown tier returns early, so nothing changes and
     * m_77762_ is skipped.
     */
    public void setTierDistance(int tier, int distance) {
        switch (tier) {
            case 1 -> tier1Distance = Math.max(0, distance);
            case 2 -> tier2Distance = Math.max(0, distance);
            case 3 -> tier3Distance = Math.max(0, distance);
            case 4 -> tier4Distance = Math.max(0, distance);
            case 5 -> tier5Distance = Math.max(0, distance);
            case 6 -> tierZDistance = Math.max(0, distance);
            default -> {
                return;
            }
        }
        m_77762_();
    }

    /**
     * Key names here must stay identical to those checked in load, or saved values would be
     * ignored on the next load and replaced by config defaults.
     */
    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("orbUsesArePerPlayer", orbUsesArePerPlayer);
        tag.m_128405_("orbUseAmount", orbUseAmount);
        tag.m_128405_("tier1Distance", tier1Distance);
        tag.m_128405_("tier2Distance", tier2Distance);
        tag.m_128405_("tier3Distance", tier3Distance);
        tag.m_128405_("tier4Distance", tier4Distance);
        tag.m_128405_("tier5Distance", tier5Distance);
        tag.m_128405_("tierZDistance", tierZDistance);
        return tag;
    }
}
