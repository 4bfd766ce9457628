/*
 * Drives an altar through join, give and useon lines: the altar is placed, an egg is loaded, a
 * 100-tick countdown prints a line every 20 ticks, the mob is summoned and the altar recharges for
 * 400 ticks. It also checks that creative players keep their egg and that chat mode reaches a
 * player whom local mode does not.
 */
package com.syranix.syranix.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.syranix.syranix.ExampleRun;
import com.syranix.syranix.blockentity.AltarBlockEntity;
import com.syranix.syranix.config.ModConfigs;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class AltarTest extends ExampleRun {
    @Test
    void anEggIsSummonedThenTheAltarRecharges() throws Exception {
        MinecraftServer server = start("Player");
        run("join Alex", "give Alex syranix:altar", "useon Alex 3 64 0");
        assertTrue(player("Alex").m_21205_().m_41619_());
        assertTrue(server.m_129783_().m_7702_(new BlockPos(3, 64, 0)) instanceof AltarBlockEntity);

        run("give Alex syranix:barrier_orb_tier_1");
        // A barrier orb is not taken by the altar, and nothing is printed.
        assertEquals(List.of(), run("useon Alex 3 64 0"));
        run("give Alex minecraft:zombie_spawn_egg 2");
        assertEquals(List.of("[Alex] The altar hums to life."), run("useon Alex 3 64 0"));
        // With an egg already loaded, a second useon prints nothing and the second egg stays in
        // hand.
        assertEquals(List.of(), run("useon Alex 3 64 0"));
        assertFalse(player("Alex").m_21205_().m_41619_());
        assertEquals(List.of("[Alex] Altar summon in 5...", "[Alex] Altar summon in 4...", "[Alex] Altar summon in 3...",
                "[Alex] Altar summon in 2...", "[Alex] Altar summon in 1...", "[Alex] The altar has summoned Zombie."), run("tick 100"));

        Entity zombie = server.m_129783_().entities.get(0);
        assertEquals("Zombie", zombie.m_7755_().getString());
        // The mob appears at the centre of the block above the altar: 3+0.5, 64+1 and 0+0.5.
        assertEquals(List.of(3.5D, 65.0D, 0.5D), List.of(zombie.m_20185_(), zombie.m_20186_(), zombie.m_20189_()));
        assertEquals(List.of("[Alex] The altar is recharging."), run("useon Alex 3 64 0"));
        // The summon ends the 100th tick, so 399 more ticks still leave the altar recharging and
        // one more makes it ready, which is 400 ticks in all; the second egg is then used up.
        assertEquals(List.of("[Alex] The altar is recharging."), run("tick 399", "useon Alex 3 64 0"));
        assertEquals(List.of("[Alex] The altar hums to life."), run("tick", "useon Alex 3 64 0"));
        assertTrue(player("Alex").m_21205_().m_41619_());
    }

    @Test
    void creativeKeepsTheEgg() throws Exception {
        start("Player");
        run("join Alex creative", "give Alex syranix:altar", "useon Alex 3 64 0", "give Alex minecraft:pig_spawn_egg", "useon Alex 3 64 0");
        assertFalse(player("Alex").m_21205_().m_41619_());
        // Index 5 is the summon line, after the five countdown lines.
        assertEquals("[Alex] The altar has summoned Pig.", run("tick 100").get(5));
    }

    @Test
    void chatModeReachesAFarPlayerWhomLocalModeDoesNot() throws Exception {
        start("Player");
        // A zero cooldown lets the altar be reused at once, and a 20-tick delay shortens the
        // countdown to the single "in 1" line.
        ModConfigs.SERVER.altarCooldownTicks.set(0);
        ModConfigs.SERVER.altarLaunchDelayTicks.set(20);
        run("join Alex", "give Alex syranix:altar", "useon Alex 40 64 0", "give Alex minecraft:zombie_spawn_egg 2");
        // The altar stands about 40 blocks from where Alex joined, and in local mode Alex receives
        // none of its lines.
        assertEquals(List.of(), run("useon Alex 40 64 0", "tick 20"));

        ModConfigs.SERVER.altarCountdownUsesChat.set(true);
        assertEquals(List.of("[Alex] The altar hums to life.", "[Alex] Altar summon in 1...", "[Alex] The altar has summoned Zombie."),
                run("useon Alex 40 64 0", "tick 20"));
    }
}
