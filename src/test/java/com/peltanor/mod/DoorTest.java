/*
 * Builds a roofed room with an oak door and drives DoorEventHandler directly. The tests check the
 * sound, the doors opening 400 ticks later, Gabriel's spot, and who is eligible.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltanor.mod.entity.GabrielEntity;
import com.peltanor.mod.event.DoorEventHandler;

import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class DoorTest extends GameTest {
    /** A roof over the player and a closed door, facing west, two blocks east. */
    private void buildRoom() {
        // A stone roof at y = 67 over x and z from -4 to 4, and both halves of a west-facing door
        // at x = 2.
        run("fill -4 67 -4 4 67 4 stone", "setblock 2 64 0 oak_door west lower", "setblock 2 65 0 oak_door west upper");
    }

    @Test
    void soundThenDoorsOpenAndGabrielStandsBehindOne() throws Exception {
        Entity gabriel = null;
        // Each half of the door is a pick; only the spot behind the lower half has ground to stand on.
        for (int world = 0; world < 30 && gabriel == null; world++) {
            // The first world comes from the setup; printed() keeps output across worlds, so the
            // sound count below grows by one per world.
            if (world > 0) openWorld();
            buildRoom();
            DoorEventHandler.triggerDoorEvent(level, player);
            assertEquals(world + 1, count(printed(), "sound mandelahorror:porte_effet_final hostile at 0 64 0 volume 1.000"));
            // The doors stay closed for 399 ticks and open on the 400th.
            assertFalse(run("tick 399").contains("open=true"));
            String opened = run("tick 1");
            assertTrue(opened.contains("block 2 64 0 oak_door{facing=west, half=lower, open=true}"), opened);
            assertTrue(opened.contains("block 2 65 0 oak_door{facing=west, half=upper, open=true}"), opened);
            // 3.50 64.00 0.50 is the centre of the block east of the door's lower half.
            gabriel = level.entities.stream().filter(e -> e.toString().startsWith("mandelahorror:gabriel at 3.50 64.00 0.50")).findFirst().orElse(null);
        }
        assertNotNull(gabriel);
        // Seen from the east, through the doorway's other side: the door variant's touch.
        assertTrue(run("tp 6 64 0 90 0", "tick 1").contains("sound mandelahorror:gabriel_touch hostile at 3 64 0"));
        // Being seen removes the door variant.
        assertTrue(gabriel instanceof GabrielEntity && gabriel.m_213877_());
    }

    @Test
    void onlyIndoorsWithADoorWithinTwelveBlocksAndOnce() {
        // A door but no roof, so the player is under open sky.
        run("setblock 2 64 0 oak_door west lower", "setblock 2 65 0 oak_door west upper");
        assertFalse(DoorEventHandler.isEligible(level, player), "under open sky");
        // With the roof, the nearby door removed, and a door 13 blocks east, the only door is too
        // far.
        run("fill -4 67 -4 4 67 4 stone", "setblock 2 64 0 air", "setblock 2 65 0 air", "setblock 13 64 0 oak_door");
        assertFalse(DoorEventHandler.isEligible(level, player), "no door within 12 blocks");
        // Twelve blocks east and three below still counts as within reach.
        run("setblock 12 61 0 oak_door");
        assertTrue(DoorEventHandler.isEligible(level, player));
        DoorEventHandler.triggerDoorEvent(level, player);
        assertFalse(DoorEventHandler.isEligible(level, player), "once per player");
    }
}
