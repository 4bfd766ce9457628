/*
 * Uses barrier orbs through use lines and checks how the border grows, how uses are counted per
 * player or for the whole world, how old per-player tag counts are added in, and how the op
 * requirement, creative bypass and disabled limits change the result. Settings come from /border,
 * /orbtiers and /worldborder lines or are set on ModConfigs after start.
 */
package com.syranix.syranix.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.syranix.syranix.ExampleRun;
import com.syranix.syranix.config.ModConfigs;
import com.syranix.syranix.data.OrbUsageSavedData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class BarrierOrbTest extends ExampleRun {
    private double diameter(MinecraftServer server) {
        // Tests compare this against sizes set by /worldborder, so two 5-block uses on 100 give
        // 110.
        return server.m_129783_().m_6857_().m_61959_();
    }

    @Test
    void perPlayerUsesGrowTheBorderUntilTheLimitKeepsTheOrb() throws Exception {
        MinecraftServer server = start("Player");
        // Solo 2 gives Alex two uses of tier 1; the third use is refused, the saved count stays at
        // 2, and the one orb left after two are spent is not taken by a fourth use.
        run("join Alex", "/worldborder set 100", "/border solo 2", "give Alex syranix:barrier_orb_tier_1 3");
        assertEquals(List.of(
                "[Alex] World border expanded by 5 blocks. Remaining player uses for Barrier Orb I: 1.",
                "[Alex] World border expanded by 5 blocks. Remaining player uses for Barrier Orb I: 0.",
                "[Alex] No player uses remain for Barrier Orb I."), run("use Alex", "use Alex", "use Alex"));
        assertEquals(110.0D, diameter(server));
        assertEquals(2, OrbUsageSavedData.get(server).getUsedCount(player("Alex").m_20148_(), 1));
        run("use Alex");
        assertFalse(player("Alex").m_21205_().m_41619_());
    }

    @Test
    void legacyPlayerCountsCountTowardsTheLimit() throws Exception {
        MinecraftServer server = start("Player");
        run("join Alex", "/border solo 3", "give Alex syranix:barrier_orb_tier_2 2");
        CompoundTag modTag = new CompoundTag();
        // An old tag count of 2 plus this use reaches the limit of 3, and the saved count becomes
        // 3, so the tag's count is carried into the saved data.
        modTag.m_128405_("orb_uses_tier_2", 2);
        player("Alex").getPersistentData().m_128365_("syranix", modTag);
        assertEquals(List.of("[Alex] World border expanded by 10 blocks. Remaining player uses for Barrier Orb II: 0."), run("use Alex"));
        assertEquals(3, OrbUsageSavedData.get(server).getUsedCount(player("Alex").m_20148_(), 2));
    }

    @Test
    void worldSharedUsesDrawOnOnePool() throws Exception {
        MinecraftServer server = start("Player");
        // Multiplayer_shared 2 gives one pool: Alex and Bea each use one Z orb, a third is
        // refused, the border reaches 100 + 7 + 7 = 114, and the count for tier 6 is 2.
        run("join Alex", "join Bea", "/border multiplayer_shared 2", "give Alex syranix:barrier_orb_z 1", "give Bea syranix:barrier_orb_z 1");
        run("/orbtiers z 7", "/worldborder set 100");
        assertEquals(List.of("[Alex] World border expanded by 7 blocks. Remaining world uses for Barrier Orb Z: 1."), run("use Alex"));
        assertTrue(player("Alex").m_21205_().m_41619_());
        assertEquals(List.of("[Bea] World border expanded by 7 blocks. Remaining world uses for Barrier Orb Z: 0."), run("use Bea"));
        run("give Alex syranix:barrier_orb_z 1");
        assertEquals(List.of("[Alex] No world uses remain for Barrier Orb Z."), run("use Alex"));
        assertEquals(114.0D, diameter(server));
        assertEquals(2, OrbUsageSavedData.get(server).getUsedCount(6));
    }

    @Test
    void opRequirementRefusesNonOps() throws Exception {
        MinecraftServer server = start("Player");
        // The op setting takes effect without a restart; Alex is refused and keeps the orb, while
        // the op grows the border by the default 5.
        ModConfigs.SERVER.orbsRequireOp.set(true);
        run("join Alex", "join Op op", "/worldborder set 100", "give Alex syranix:barrier_orb_tier_1", "give Op syranix:barrier_orb_tier_1");
        assertEquals(List.of("[Alex] You must be OP to use Barrier Orbs."), run("use Alex"));
        assertFalse(player("Alex").m_21205_().m_41619_());
        run("use Op");
        assertEquals(105.0D, diameter(server));
    }

    @Test
    void creativeBypassRecordsNothingAndKeepsTheOrb() throws Exception {
        MinecraftServer server = start("Player");
        // In creative, two uses grow the border by 10, record nothing and leave the orb in hand.
        run("join Alex creative", "/border solo 1", "/worldborder set 100", "give Alex syranix:barrier_orb_tier_1");
        run("use Alex", "use Alex");
        assertEquals(110.0D, diameter(server));
        assertEquals(0, OrbUsageSavedData.get(server).getUsedCount(player("Alex").m_20148_(), 1));
        assertFalse(player("Alex").m_21205_().m_41619_());

        // With the bypass off, the single solo use is spent first and the next use is refused.
        ModConfigs.SERVER.creativeBypassesOrbUseLimit.set(false);
        run("use Alex");
        assertEquals(List.of("[Alex] No player uses remain for Barrier Orb I."), run("use Alex"));
    }

    @Test
    void disabledLimitsAndFeedbackGiveThePlainMessage() throws Exception {
        start("Player");
        // With limits off, even solo 0 allows a use, and the reply leaves out any remaining count.
        ModConfigs.SERVER.orbUsesEnabled.set(false);
        run("join Alex", "/border solo 0", "give Alex syranix:barrier_orb_tier_5 1");
        assertEquals(List.of("[Alex] World border expanded by 50 blocks."), run("use Alex"));
    }
}
