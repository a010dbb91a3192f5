/*
 * Checks the 08:04 sequence: eligible only from game time 12000, once per player, audio at once,
 * and the video packet 480 ticks later unless the player is gone.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltanor.mod.event.Sequence0804EventHandler;

import org.junit.jupiter.api.Test;

class SequenceTest extends GameTest {
    @Test
    void audioThenTheVideo480TicksLaterOnlyAfterGameTime12000() {
        // 11999 advances fall short; the 12000th makes the player eligible.
        for (int i = 0; i < 11999; i++) level.advanceTime();
        assertFalse(Sequence0804EventHandler.isEligible(level, player));
        level.advanceTime();
        assertTrue(Sequence0804EventHandler.isEligible(level, player));
        Sequence0804EventHandler.triggerSequenceEvent(level, player);
        assertFalse(Sequence0804EventHandler.isEligible(level, player));
        assertTrue(printed().contains("sound mandelahorror:sequence_0804_audio hostile at 0 64 0 volume 1.000 pitch 1.000"));
        // No packet in the first 479 ticks; it is sent on the 480th.
        assertFalse(run("tick 479").contains("SequenceVideoTriggerPacket"));
        assertTrue(run("tick 1").contains("packet mandelahorror:main SequenceVideoTriggerPacket to Dev"));
    }

    @Test
    void noVideoForAPlayerWhoLeft() {
        Sequence0804EventHandler.triggerSequenceEvent(level, player);
        // After m_146870_ on the player, no packet follows at the 480-tick mark.
        player.m_146870_();
        assertFalse(run("tick 480").contains("SequenceVideoTriggerPacket"));
    }
}
