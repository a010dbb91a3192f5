/*
 * Checks the video jumpscare: triggerVideoEvent leaves the player no longer eligible, and the next
 * tick sends the trigger packet to Dev, plays the audio where the player stands and draws a
 * numbered frame over the whole 480x270 screen.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltanor.mod.event.VideoJumpscareEventHandler;

import org.junit.jupiter.api.Test;

class VideoTest extends GameTest {
    @Test
    void sendsTheVideoOncePerPlayer() {
        assertTrue(VideoJumpscareEventHandler.isEligible(player));
        VideoJumpscareEventHandler.triggerVideoEvent(player);
        assertFalse(VideoJumpscareEventHandler.isEligible(player));
        String tick = run("tick 1");
        assertTrue(tick.contains("packet mandelahorror:main VideoJumpscareTriggerPacket to Dev\n"
                + "sound mandelahorror:video_0804_audio players at 0 64 0 volume 1.000 pitch 1.000\n"), tick);
        assertTrue(tick.matches("(?s).*mandelahorror:textures/video_0804/frame_\\d{4}.png at 0,0 size 480x270.*"), tick);
    }
}
