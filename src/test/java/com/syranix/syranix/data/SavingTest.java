/*
 * Restarts the example on the same temporary world folder and checks what survives: border
 * settings, orb counts, border size, game time, the player's level and return point, and an altar
 * partway through its countdown. It also writes a server config file in which valid values take
 * effect while invalid ones keep their defaults.
 */
package com.syranix.syranix.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.syranix.syranix.ExampleRun;
import com.syranix.syranix.config.ModConfigs;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class SavingTest extends ExampleRun {
    @Test
    void aRestartKeepsSettingsCountsPlayersAndAnAltarMidCountdown() throws Exception {
        start("Player");
        // The 100-tick teleporter charge puts Alex in the frontier, so the altar goes at y 81
        // there; the egg is then loaded and 30 ticks pass before "stop" saves.
        run("/border multiplayer_shared 4", "/orbtiers 2 25", "/worldborder set 100", "join Alex", "give Alex syranix:barrier_orb_tier_2",
                "use Alex", "give Alex syranix:dimension_teleporter", "use Alex", "tick 100", "give Alex syranix:altar", "useon Alex 3 81 0",
                "give Alex minecraft:pig_spawn_egg", "useon Alex 3 81 0", "tick 30", "stop");

        // The second start reopens the saved folder, and the border reads 100 plus the 25-block
        // tier 2 use, giving 125, radius 62.5 and area 15,625.
        MinecraftServer server = start("Player");
        assertEquals(List.of("[Server] Border mode: multiplayer shared", "[Server] Orb use amount: 4 per orb tier",
                "[Server] Barrier Orb uses are shared between all players for each orb tier.",
                "[Server] Orb tier values: 1=5, 2=25, 3=15, 4=20, 5=50, Z=50000",
                "[Server] Border diameter: 125, radius: 62.5, area: 15,625"), run("/borderstatus"));
        assertEquals(1, OrbUsageSavedData.get(server).getUsedCount(2));
        // The game time of 130 is the 100 ticks plus the 30 ticks run before the stop.
        assertEquals(130L, server.m_129783_().m_46467_());
        assertEquals(List.of("[Server] Alex is in syranix:infinite at 0.5 81 0.5"), run("join Alex", "where Alex"));
        assertEquals("minecraft:overworld", player("Alex").getPersistentData().m_128469_("syranix").m_128461_("return_dim"));
        // The "in 5" line came before the restart, so the remaining four lines and the summon fit
        // within 70 more ticks, 100 in all.
        assertEquals(List.of("[Alex] Altar summon in 4...", "[Alex] Altar summon in 3...", "[Alex] Altar summon in 2...",
                "[Alex] Altar summon in 1...", "[Alex] The altar has summoned Pig."), run("tick 70"));
    }

    @Test
    void theConfigFileSetsValuesAndKeepsDefaultsForBadOnes() throws Exception {
        Path config = world.resolve("serverconfig/syranix-server.toml");
        Files.createDirectories(config.getParent());
        // tier2Distance -3 and orbUseAmount "lots" fall back to 10 and 20, and
        // teleporterLowHealthMaxHealth 0 reads back as 2.0.
        Files.writeString(config, "[permissions]\norbsRequireOp = true\n[barrier_orbs]\ntier1Distance = 40\ntier2Distance = -3\n"
                + "orbUseAmount = \"lots\"\n[teleporter]\nteleporterLowHealthMaxHealth = 0\nteleporterChargeSeconds = 2\n");
        start("Player");
        assertEquals(true, ModConfigs.SERVER.orbsRequireOp.get());
        assertEquals(10, ModConfigs.SERVER.tier2Distance.get());
        assertEquals(20, ModConfigs.SERVER.orbUseAmount.get());
        assertEquals(2.0D, ModConfigs.SERVER.teleporterLowHealthMaxHealth.get());
        run("join Alex", "join Op op", "/worldborder set 100", "give Alex syranix:barrier_orb_tier_1", "give Op syranix:barrier_orb_tier_1");
        assertEquals(List.of("[Alex] You must be OP to use Barrier Orbs."), run("use Alex"));
        // The op's use grows the border by the configured 40 and leaves 20 - 1 = 19 uses.
        assertEquals("[Op] World border expanded by 40 blocks. Remaining player uses for Barrier Orb I: 19.", run("use Op").get(0));
        run("give Op syranix:dimension_teleporter", "use Op");
        // A 2-second charge teleports at tick 40, after the "in 2" and "in 1" lines.
        assertEquals("[Op] Teleporting to Infinite Frontier", run("tick 40").get(2));

        Files.delete(config);
        start("Player");
        // With the file deleted, the next start brings orbsRequireOp back to false.
        assertFalse(ModConfigs.SERVER.orbsRequireOp.get());
    }
}
