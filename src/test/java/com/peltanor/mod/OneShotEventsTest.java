/*
 * Checks the one-shot Signalis and creepy-voice events through their handlers, and that a long
 * stretch of player ticks brings each one-shot event exactly once.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltanor.mod.event.CreepyVoiceEventHandler;
import com.peltanor.mod.event.SignalisEventHandler;

import org.junit.jupiter.api.Test;

class OneShotEventsTest extends GameTest {
    @Test
    void signalisPlaysOncePerPlayer() {
        assertTrue(SignalisEventHandler.isEligible(player));
        // The sound plays at the player's position.
        SignalisEventHandler.triggerSignalisEvent(level, player);
        assertTrue(printed().contains("sound mandelahorror:signalis hostile at 0 64 0 volume 1.000 pitch 1.000"));
        // One trigger uses up this player's single play.
        assertFalse(SignalisEventHandler.isEligible(player));
    }

    @Test
    void creepyVoicePlaysOncePerPlayer() {
        assertTrue(CreepyVoiceEventHandler.isEligible(player));
        CreepyVoiceEventHandler.triggerCreepyVoiceEvent(level, player);
        assertTrue(printed().contains("sound mandelahorror:creepy_voice hostile at 0 64 0 volume 1.000 pitch 1.000"));
        assertFalse(CreepyVoiceEventHandler.isEligible(player));
    }

    @Test
    void playerTicksBringEachEventOnce() {
        // 60000 ticks are enough for every eligible roll to fire, and none fires twice.
        String played = run("tick 60000");
        assertEquals(1, count(played, "sound mandelahorror:signalis"));
        assertEquals(1, count(played, "sound mandelahorror:creepy_voice"));
        // The video event shows up as its packet to the client.
        assertEquals(1, count(played, "packet mandelahorror:main VideoJumpscareTriggerPacket"));
        assertEquals(1, count(played, "sound mandelahorror:sequence_0804_audio"));
        // Under open sky: no door slam.
        assertEquals(0, count(played, "sound mandelahorror:porte_effet_final"));
    }
}
