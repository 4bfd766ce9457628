/*
 * Records how many times each of six orb tiers has been used, both as one world-wide array and as
 * per-player arrays keyed by UUID. Tiers are numbered 1 to 6 by callers and stored at index tier -
 * 1; each tier-taking method returns 0 or does nothing for tiers outside that range. load rebuilds
 * both tables from the tag that m_7176_ writes, with getTierKey supplying the shared key names,
 * and get fetches or creates the single instance under DATA_NAME.
 */
package com.syranix.syranix.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public class OrbUsageSavedData extends SavedData {
    private static final String DATA_NAME = "syranix_orb_usage";
    private static final String PLAYER_COUNTS_KEY = "playerCounts";

    /**
     * Index tier - 1 holds the world-wide count for that tier, e.g. tier 6 is at index 5.
     */
    private final int[] usedCounts = new int[6];
    private final Map<UUID, int[]> playerUsedCounts = new HashMap<>();

    public static OrbUsageSavedData load(CompoundTag tag) {
        OrbUsageSavedData data = new OrbUsageSavedData();
        for (int tier = 1; tier <= 6; tier++) {
            // Negative stored counts are raised to 0 while loading.
            data.usedCounts[tier - 1] = Math.max(0, tag.m_128451_(getTierKey(tier)));
        }

        // Each entry of this nested tag is keyed by a player's UUID string and holds that player's
        // six tier counts.
        CompoundTag playerCounts = tag.m_128469_(PLAYER_COUNTS_KEY);
        for (String uuidKey : playerCounts.m_128431_()) {
            try {
                UUID playerId = UUID.fromString(uuidKey);
                CompoundTag playerTag = playerCounts.m_128469_(uuidKey);
                // A fresh array per player keeps entries from sharing storage.
                int[] counts = new int[6];
                for (int tier = 1; tier <= 6; tier++) {
                    counts[tier - 1] = Math.max(0, playerTag.m_128451_(getTierKey(tier)));
                }
                data.playerUsedCounts.put(playerId, counts);
            } catch (IllegalArgumentException ignored) {
                // Entries whose key is not a valid UUID are skipped
            }
        }

        return data;
    }

    public static OrbUsageSavedData get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(
                OrbUsageSavedData::load,
                OrbUsageSavedData::new,
                DATA_NAME
        );
    }

    public int getUsedCount(int tier) {
        if (tier < 1 || tier > 6) {
            return 0;
        }
        return usedCounts[tier - 1];
    }

    public void incrementUses(int tier) {
        if (tier < 1 || tier > 6) {
            return;
        }
        // The world-wide count only ever increases here; nothing in this class resets it.
        usedCounts[tier - 1]++;
        m_77762_();
    }

    public int getUsedCount(UUID playerId, int tier) {
        if (tier < 1 || tier > 6) {
            return 0;
        }
        int[] counts = playerUsedCounts.get(playerId);
        return counts == null ? 0 : counts[tier - 1];
    }

    /**
     * Creates a zeroed array for a player seen for the first time, clamps negatives to 0 and
     * returns the stored value, e.g. setUsedCount(id, 2, -4) returns 0.
     */
    public int setUsedCount(UUID playerId, int tier, int usedCount) {
        if (tier < 1 || tier > 6) {
            return 0;
        }
        int[] counts = playerUsedCounts.computeIfAbsent(playerId, ignored -> new int[6]);
        counts[tier - 1] = Math.max(0, usedCount);
        m_77762_();
        return counts[tier - 1];
    }

    /**
     * After removal every tier reads 0 for that player through getUsedCount, since a missing entry
     * is treated as zero.
     */
    public void resetUsedCounts(UUID playerId) {
        playerUsedCounts.remove(playerId);
        m_77762_();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        for (int tier = 1; tier <= 6; tier++) {
            tag.m_128405_(getTierKey(tier), usedCounts[tier - 1]);
        }

        CompoundTag playerCounts = new CompoundTag();
        for (Map.Entry<UUID, int[]> entry : playerUsedCounts.entrySet()) {
            CompoundTag playerTag = new CompoundTag();
            int[] counts = entry.getValue();
            for (int tier = 1; tier <= 6; tier++) {
                playerTag.m_128405_(getTierKey(tier), counts[tier - 1]);
            }
            playerCounts.m_128365_(entry.getKey().toString(), playerTag);
        }
        tag.m_128365_(PLAYER_COUNTS_KEY, playerCounts);
        return tag;
    }

    /**
     * Builds the per-tier key, e.g. tier 3 gives "tier3Uses"; the same key is used for the
     * world-wide counts and inside each player tag.
     */
    private static String getTierKey(int tier) {
        return "tier" + tier + "Uses";
    }
}
