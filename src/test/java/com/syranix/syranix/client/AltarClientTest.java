/*
 * Checks what the client copy of an altar draws, through the lists of drawn items and entities
 * recorded by the client's renderers. An idle altar shows the Z orb, a loaded egg previews its mob
 * as the preview grows toward full, a large mob shows its egg instead, and a held egg is previewed
 * only while aimed at a ready altar. Each test starts as "Alex", and Alex then joins, so the
 * client's own player takes part.
 */
package com.syranix.syranix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.syranix.syranix.ExampleRun;
import com.syranix.syranix.blockentity.AltarBlockEntity;
import com.syranix.syranix.registration.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class AltarClientTest extends ExampleRun {
    /**
     * One client instance serves every test.
     */
    private final Minecraft client = Minecraft.m_91087_();

    private AltarBlockEntity clientAltar() {
        // Reads the altar from the client's level at the position where the tests place it.
        return (AltarBlockEntity) client.f_91073_.m_7702_(new BlockPos(3, 64, 0));
    }

    private List<String> drawnEntities() {
        return client.entityRenderDispatcher.drawn.stream().map(entity -> entity.m_7755_().getString()).toList();
    }

    private List<Object> drawnItems() {
        // Stacks are mapped to their items so that they compare with registry entries.
        return client.m_91291_().drawn.stream().map(ItemStack::m_41720_).map(Object.class::cast).toList();
    }

    @Test
    void theClientCopyPreviewsTheStoredEggThenTheOrbReturns() throws Exception {
        start("Alex");
        run("join Alex", "give Alex syranix:altar", "useon Alex 3 64 0", "tick");
        assertEquals(List.of(ModItems.BARRIER_ORB_Z.get()), drawnItems());
        run("give Alex minecraft:zombie_spawn_egg", "useon Alex 3 64 0", "tick");
        AltarBlockEntity altar = clientAltar();
        assertEquals("minecraft:zombie_spawn_egg", altar.getStoredEgg().m_41739_(new CompoundTag()).m_128461_("id"));
        // One tick after loading the egg, the preview progress is 0.18; 40 ticks later it is past
        // 0.999, and 120 particles have been added along the way.
        assertEquals(0.18F, altar.getClientPreviewProgress(), 1e-6);
        assertEquals(List.of("Zombie"), drawnEntities());
        int particles = client.f_91073_.particles;
        run("tick 40");
        assertTrue(altar.getClientPreviewProgress() > 0.999F);
        assertEquals(List.of(), drawnItems());
        assertEquals(particles + 120, client.f_91073_.particles);

        // Loading plus 1, 40 and 58 ticks makes 99 ticks, so the preview is still active; the
        // 100th tick summons, clears the stored egg, restarts the preview progress, brings back
        // the orb and removes the mob.
        run("tick 58");
        assertTrue(altar.hasActiveSummonPreview());
        run("tick");
        assertTrue(altar.getStoredEgg().m_41619_());
        assertTrue(altar.getClientPreviewProgress() < 0.999F);
        assertEquals(List.of(ModItems.BARRIER_ORB_Z.get()), drawnItems());
        assertEquals(List.of(), drawnEntities());
    }

    @Test
    void aLargeMobDrawsItsEgg() throws Exception {
        start("Alex");
        run("join Alex", "give Alex syranix:altar", "useon Alex 3 64 0", "give Alex minecraft:ghast_spawn_egg", "useon Alex 3 64 0", "tick 40");
        // A ghast is drawn as its egg item, with no entity.
        assertEquals("minecraft:ghast_spawn_egg", client.m_91291_().drawn.get(0).m_41739_(new CompoundTag()).m_128461_("id"));
        assertEquals(List.of(), drawnEntities());
    }

    @Test
    void aHeldEggIsPreviewedOnlyWhileLookingAtAReadyAltar() throws Exception {
        start("Alex");
        run("join Alex", "give Alex syranix:altar", "useon Alex 3 64 0", "give Alex minecraft:pig_spawn_egg", "tick");
        assertEquals(List.of("Pig"), drawnEntities());
        Entity pig = client.entityRenderDispatcher.drawn.get(0);
        // The previewed pig's rotation value is 90.
        assertEquals(90.0F, pig.m_146908_(), 1e-4);
        // After a useon aimed at a block two along from the altar and a tick, no mob is previewed.
        run("useon Alex 5 64 0", "tick");
        assertEquals(List.of(), drawnEntities());
    }
}
