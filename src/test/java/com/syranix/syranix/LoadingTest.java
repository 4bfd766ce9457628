/*
 * Boots the mod and checks that the tabs line lists the mod's tab with 29 items, from the altar to
 * the unbreakable floor, that the console knows all four border commands, and that the altar block
 * entity has a renderer provider.
 */
package com.syranix.syranix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.syranix.syranix.registration.ModBlockEntities;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;

import org.junit.jupiter.api.Test;

class LoadingTest extends ExampleRun {
    @Test
    void loadingRegistersTheTabAndTheFourCommands() throws Exception {
        start("Player");
        String tab = run("tabs").get(0);
        assertTrue(tab.startsWith("[Server] syranix:frontier_tab itemGroup.syranix: syranix:altar syranix:barrier_orb_tier_1 "), tab);
        assertTrue(tab.endsWith(" syranix:dimension_teleporter syranix:unbreakable_floor"), tab);
        // Items are counted by splitting on spaces whatever follows the first ": ".
        assertEquals(29, tab.substring(tab.indexOf(": ") + 2).split(" ").length);

        for (String command : List.of("/border solo 3", "/orbtiers 2 10", "/borderstatus", "/borderinfo")) {
            // Only the first reply line is checked, because an unknown command would say "Unknown"
            // there.
            assertFalse(run(command).get(0).contains("Unknown"), command);
        }
        assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(ModBlockEntities.ALTAR_BE.get()));
    }
}
