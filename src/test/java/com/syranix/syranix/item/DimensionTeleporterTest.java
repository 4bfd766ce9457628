/*
 * Charges the teleporter through use, tick and release lines. A 100-tick charge prints a line
 * every 20 ticks and then moves the player into the frontier, builds a platform and saves a return
 * point; using it inside the frontier returns the player to that point, and releasing early
 * interrupts the charge. It also checks what happens when the return or frontier level is missing,
 * and that the client claims the main hand when the item is used.
 */
package com.syranix.syranix.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.syranix.syranix.ExampleRun;
import com.syranix.syranix.config.ModConfigs;
import com.syranix.syranix.registration.ModBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class DimensionTeleporterTest extends ExampleRun {
    private CompoundTag modTag() {
        return player("Alex").getPersistentData().m_128469_("syranix");
    }

    @Test
    void fullChargeTravelsAndBuildsThePlatform() throws Exception {
        MinecraftServer server = start("Player");
        // With radius 1 the platform is a 3×3 layer at y 79 and another at y 80 plus one block at
        // y 78, so 9 + 9 + 1 = 19 blocks, and nothing is placed in the overworld.
        ModConfigs.SERVER.teleporterPlatformRadius.set(1);
        run("join Alex", "give Alex syranix:dimension_teleporter", "use Alex");
        // 99 ticks give all five countdown lines, and the 100th tick teleports.
        List<String> charge = run("tick 99");
        assertEquals(List.of("[Alex] Teleport in 5...", "[Alex] Teleport in 4...", "[Alex] Teleport in 3...",
                "[Alex] Teleport in 2...", "[Alex] Teleport in 1..."), charge);
        assertEquals(List.of("[Alex] Teleporting to Infinite Frontier", "[Server] Alex is in syranix:infinite at 0.5 81 0.5"),
                run("tick", "where Alex"));
        assertFalse(player("Alex").m_6117_());
        // The return point keeps the overworld and y 64, and the charge-start tag is removed.
        assertEquals("minecraft:overworld", modTag().m_128461_("return_dim"));
        assertEquals(64.0D, modTag().m_128459_("return_y"));
        assertFalse(modTag().m_128441_("tele_start_tick"));

        ServerLevel frontier = (ServerLevel) player("Alex").m_9236_();
        Block floor = ModBlocks.UNBREAKABLE_FLOOR.get();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                assertEquals(floor, frontier.getBlockState(new BlockPos(dx, 79, dz)).getBlock());
                assertEquals(Blocks.f_50080_, frontier.getBlockState(new BlockPos(dx, 80, dz)).getBlock());
            }
        }
        assertEquals(floor, frontier.getBlockState(new BlockPos(0, 78, 0)).getBlock());
        assertEquals(19, frontier.getBlocks().size());
        assertTrue(server.m_129783_().getBlocks().isEmpty());
    }

    @Test
    void theClientClaimsTheMainHandUse() throws Exception {
        // Starting as "Alex" makes the client's own player Alex, so the item's use can be called
        // directly on the client.
        start("Alex");
        run("join Alex", "give Alex syranix:dimension_teleporter", "tick");
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        ItemStack stack = local.m_21205_();
        stack.m_41720_().m_7203_(Minecraft.m_91087_().f_91073_, local, InteractionHand.MAIN_HAND);
        assertTrue(local.m_6117_());
        assertSame(stack, local.m_21211_());
    }

    @Test
    void earlyReleaseInterruptsTheCharge() throws Exception {
        start("Player");
        run("join Alex", "give Alex syranix:dimension_teleporter", "use Alex", "tick 40");
        assertEquals(List.of("[Alex] Charge interrupted."), run("release Alex"));
        assertFalse(modTag().m_128441_("tele_start_tick"));
        assertFalse(modTag().m_128441_("tele_last_second"));
        run("use Alex");
        // After the release, a new use starts the countdown again from 5 within 19 ticks rather
        // than going on from the earlier 40 ticks.
        assertEquals(List.of("[Alex] Teleport in 5..."), run("tick 19"));
    }

    @Test
    void chargingInsideTheFrontierReturnsToTheSavedPoint() throws Exception {
        start("Player");
        run("join Alex", "give Alex syranix:dimension_teleporter", "use Alex", "tick 100");
        // Inside the frontier, the return happens on the next tick to 0.5 64 0.5 and removes
        // return_dim; a later use then charges a new trip.
        assertEquals(List.of("[Alex] Returned to saved location.", "[Server] Alex is in minecraft:overworld at 0.5 64 0.5"),
                run("use Alex", "tick", "where Alex"));
        assertFalse(modTag().m_128441_("return_dim"));
        assertFalse(player("Alex").m_6117_());
        assertEquals("[Alex] Teleport in 5...", run("use Alex", "tick").get(0));
    }

    @Test
    void missingLevelsLeaveThePlayerWhereItIs() throws Exception {
        MinecraftServer server = start("Player");
        run("join Alex", "give Alex syranix:dimension_teleporter", "use Alex", "tick 100");
        // The return level is set to one the server does not have, so Alex stays in place and
        // return_dim is removed.
        modTag().m_128359_("return_dim", "minecraft:the_nether");
        assertEquals(List.of("[Alex] Return destination is unavailable.", "[Server] Alex is in syranix:infinite at 0.5 81 0.5"),
                run("use Alex", "tick", "where Alex"));
        assertFalse(modTag().m_128441_("return_dim"));

        // With the frontier level taken off the server, a full charge prints the teleport line
        // followed by the unavailable line, and the player stays where it is.
        server.levels.keySet().removeIf(key -> key.m_135782_().toString().equals("syranix:infinite"));
        run("use Alex", "tick 99");
        assertEquals(List.of("[Alex] Teleporting to Infinite Frontier", "[Alex] Infinite Frontier is unavailable.",
                "[Server] Alex is in syranix:infinite at 0.5 81 0.5"), run("tick", "where Alex"));
        assertFalse(modTag().m_128441_("return_dim"));
    }
}
