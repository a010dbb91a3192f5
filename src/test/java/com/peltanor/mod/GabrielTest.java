/*
 * Summons Gabriel and ticks the world, checking when it vanishes, the vanish-sound cap that is
 * kept in data, the door variant's own sound, and that the variant survives a reload.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltanor.mod.entity.GabrielEntity;

import org.junit.jupiter.api.Test;

class GabrielTest extends GameTest {
    @Test
    void vanishesWhenLookedAt() {
        // Five blocks ahead of the player at the origin, in plain sight.
        summon("gabriel", 0, 64, 5);
        String tick = run("tick 1");
        assertTrue(tick.contains("sound mandelahorror:gabriel_vanish hostile at 0 64 5 volume 1.000 pitch 1.000\n"
                + "removed mandelahorror:gabriel at 0.00 64.00 5.00"), tick);
    }

    @Test
    void vanishSoundForTheFirstFiveOnlyButAlwaysForTheDoorVariant() {
        // Six Gabriels in a row at z = 5 to 10, all seen within six ticks.
        for (int i = 0; i < 6; i++) summon("gabriel", 0, 64, 5 + i);
        String ticks = run("tick 6");
        assertEquals(6, count(ticks, "removed mandelahorror:gabriel"));
        assertEquals(5, count(ticks, "sound mandelahorror:gabriel_vanish"));
        // The cap of five is counted in saved data under this key.
        assertTrue(run("data").contains("mandelahorror_gabriel_vanish_sound_count=5"));

        GabrielEntity door = summon("gabriel", 0, 64, 5);
        // The door variant plays the touch sound even after the vanish cap is spent.
        door.setDoorVariant(true);
        assertTrue(run("tick 1").contains("sound mandelahorror:gabriel_touch hostile at 0 64 5"));
    }

    @Test
    void doorVariantAndLookOutliveItsChunkBeingSavedAndLoaded() {
        for (int i = 0; i < 20; i++) {
            GabrielEntity door = summon("gabriel", 0, 64, -5);
            door.setDoorVariant(true);
            // Each reload must keep the variant value the entity had before it.
            assertEquals(door.getVariant(), ((GabrielEntity) door.reload()).getVariant());
        }
        // Turning to face -z brings all twenty reloaded door variants into view at once.
        String seen = run("tp 0 64 0 180 0", "tick 1");
        assertEquals(20, count(seen, "sound mandelahorror:gabriel_touch"), seen);
    }

    @Test
    void staysUnlessSeenWithinSixteenBlocksWithNothingBetween() {
        // One block past 16, one behind the player, and one with stone at 0 65 4 in the line of
        // sight.
        GabrielEntity far = summon("gabriel", 0, 64, 17);
        GabrielEntity behind = summon("gabriel", 0, 64, -5);
        run("setblock 0 65 4 stone");
        GabrielEntity walled = summon("gabriel", 0, 64, 8);
        run("tick 1");
        assertFalse(far.m_213877_() || behind.m_213877_() || walled.m_213877_());
        // Clearing the stone frees the sight line for the walled one only.
        run("setblock 0 65 4 air", "tick 1");
        assertTrue(walled.m_213877_());
        assertFalse(far.m_213877_());
    }
}
