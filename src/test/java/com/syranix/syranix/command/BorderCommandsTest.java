/*
 * Runs /border, /orbtiers, /borderstatus and /borderinfo from the console and as players, and
 * checks both the exact reply lines and the values kept in BorderSettingsSavedData and
 * OrbUsageSavedData. The settings object is fetched once and read again after later commands.
 */
package com.syranix.syranix.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.syranix.syranix.ExampleRun;
import com.syranix.syranix.data.BorderSettingsSavedData;
import com.syranix.syranix.data.OrbUsageSavedData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class BorderCommandsTest extends ExampleRun {
    @Test
    void borderModesSaveScopeAndAmount() throws Exception {
        MinecraftServer server = start("Player");
        assertEquals(List.of("[Server] multiplayer shared mode selected. Each orb tier now has 3 uses with one world-shared count."),
                run("/border multiplayer_shared 3"));
        BorderSettingsSavedData settings = BorderSettingsSavedData.get(server);
        assertFalse(settings.orbUsesArePerPlayer());
        assertEquals(3, settings.getOrbUseAmount());

        assertEquals(List.of("[Server] multiplayer personal mode selected. Each orb tier now has 7 uses with separate player counts."),
                run("/border multiplayer_personal 7"));
        assertTrue(settings.orbUsesArePerPlayer());
        // Solo keeps the per-player scope that multiplayer_personal set, and it accepts an amount
        // of 0.
        run("/border solo 0");
        assertTrue(settings.orbUsesArePerPlayer());
        assertEquals(0, settings.getOrbUseAmount());
    }

    @Test
    void orbTiersSetsTheTierDistanceWithBothZLabels() throws Exception {
        MinecraftServer server = start("Player");
        // Lower and upper case z both name the sixth tier, and a distance of 0 is accepted.
        assertEquals(List.of("[Server] Barrier Orb Z now adds 7 border blocks."), run("/orbtiers z 7"));
        run("/orbtiers Z 9", "/orbtiers 3 0");
        assertEquals(9, BorderSettingsSavedData.get(server).getTierDistance(6));
        assertEquals(0, BorderSettingsSavedData.get(server).getTierDistance(3));
    }

    @Test
    void borderStatusPrintsItsFiveLines() throws Exception {
        start("Player");
        run("/worldborder set 100", "/border multiplayer_shared 3", "/orbtiers z 7");
        // Tiers 1 to 5 keep 5, 10, 15, 20 and 50 while Z shows the set 7; a diameter of 100 gives
        // radius 50 and area 100 × 100, printed as 10,000.
        assertEquals(List.of(
                "[Server] Border mode: multiplayer shared",
                "[Server] Orb use amount: 3 per orb tier",
                "[Server] Barrier Orb uses are shared between all players for each orb tier.",
                "[Server] Orb tier values: 1=5, 2=10, 3=15, 4=20, 5=50, Z=7",
                "[Server] Border diameter: 100, radius: 50, area: 10,000"), run("/borderstatus"));
    }

    @Test
    void borderInfoAnswersAnyPlayerForItsLevel() throws Exception {
        start("Player");
        assertEquals(List.of("[Server] Set the world border to 25 blocks wide"), run("/worldborder set 25"));
        run("join Alex");
        // Diameter 25 gives radius 12.5 and area 25² = 625, and the lines go to the player who
        // asked.
        assertEquals(List.of("[Alex] Current border radius: 12.5", "[Alex] Current border diameter: 25",
                "[Alex] Current border area: 625"), run("Alex /borderinfo"));
    }

    @Test
    void resetUsesClearsSavedAndLegacyCounts() throws Exception {
        MinecraftServer server = start("Player");
        run("join Alex");
        ServerPlayer alex = player("Alex");
        OrbUsageSavedData usage = OrbUsageSavedData.get(server);
        // Alex is given a saved count of 4 for tier 2, plus an old per-player tag of 3 under
        // "orb_uses_tier_6" beside an unrelated key.
        usage.setUsedCount(alex.m_20148_(), 2, 4);
        CompoundTag modTag = new CompoundTag();
        modTag.m_128405_("orb_uses_tier_6", 3);
        modTag.m_128405_("other", 1);
        alex.getPersistentData().m_128365_("syranix", modTag);

        assertEquals(List.of("[Server] Reset Barrier Orb uses for Alex.", "[Alex] Your Barrier Orb uses have been reset."),
                run("/border resetuses Alex"));
        assertEquals(0, usage.getUsedCount(alex.m_20148_(), 2));
        CompoundTag after = alex.getPersistentData().m_128469_("syranix");
        assertFalse(after.m_128441_("orb_uses_tier_6"));
        assertTrue(after.m_128441_("other"));
    }

    @Test
    void refusalsReachTheIssuerAsOneLine() throws Exception {
        MinecraftServer server = start("Player");
        run("join Alex", "join Op op");
        // Players who are not ops get the unknown-command reply, while the op gets all five status
        // lines.
        assertEquals(List.of("[Alex] Unknown or incomplete command: borderstatus"), run("Alex /borderstatus"));
        assertEquals(List.of("[Alex] Unknown or incomplete command: border solo 2"), run("Alex /border solo 2"));
        assertEquals(5, run("Op /borderstatus").size());
        // A negative distance fails argument parsing, and tier 1 keeps its 5.
        assertEquals(List.of("[Server] Integer must not be less than 0, found -5"), run("/orbtiers 1 -5"));
        assertEquals(5, BorderSettingsSavedData.get(server).getTierDistance(1));
        assertEquals(List.of("[Server] Invalid integer 'many'"), run("/border solo many"));
        assertEquals(List.of("[Server] No player was found"), run("/border resetuses Nobody"));
        // Leaving out the amount makes the command incomplete.
        assertEquals(List.of("[Server] Unknown or incomplete command: border solo"), run("/border solo"));
    }
}
