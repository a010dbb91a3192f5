/*
 * Plays clips through JumpscareOverlay and single client ticks, checking against wall-clock time.
 * The tests cover that a second clip or a glitch is held back while one plays, the 15 fps pace,
 * the full-screen size, and that a new clip starts once the first ends.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltanor.mod.client.overlay.JumpscareOverlay;
import com.peltanor.mod.client.overlay.VHSGlitchOverlay;
import com.peltanor.mod.network.NetworkHandler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class ClipTest extends GameTest {
    /**
     * Returns only what one client tick printed.
     */
    private String clientTick() {
        int from = printed().length();
        Minecraft.m_91087_().clientTick();
        return printed().substring(from);
    }

    @Test
    void oneClipAtATimeFifteenFramesASecondOverTheWholeScreen() throws Exception {
        // Taken before the clip starts, so the elapsed time is an upper bound on what it can have
        // shown.
        long start = System.currentTimeMillis();
        JumpscareOverlay.playJumpscareUnique();
        assertTrue(printed().endsWith("sound mandelahorror:jumpscare_unique_audio players at 0 64 0 volume 1.000 pitch 1.000\n"));
        // A clip asked for while one plays is dropped; the glitches wait behind the clip.
        NetworkHandler.sendScreamerTo(player);
        VHSGlitchOverlay.trigger();
        String first = clientTick();
        // The tick logs the screamer packet, yet still ends on a jumpscare_unique frame.
        assertTrue(Pattern.compile("packet mandelahorror:main ScreamerTriggerPacket to Dev\n"
                + "frame: mandelahorror:textures/jumpscare_unique/frame_\\d{4}.png at 0,0 size 480x270\n$").matcher(first).find(), first);

        Thread.sleep(200);
        Matcher frame = Pattern.compile("jumpscare_unique/frame_(\\d{4})").matcher(clientTick());
        assertTrue(frame.find());
        // Frame files count from 0001, so the number minus one is how many frames have gone by.
        long shown = Integer.parseInt(frame.group(1)) - 1, elapsed = System.currentTimeMillis() - start;
        // At 15 fps a frame lasts about 66 ms, so no more than elapsed / 66 frames can have
        // passed; after the 200 ms sleep, at least 3 have.
        assertTrue(shown >= 3 && shown <= elapsed / 66, shown + " frames in " + elapsed + " ms");

        // 139 frames: about 9.2 s, then the next clip may play; this one has no sound.
        while (System.currentTimeMillis() - start < 139 * 66 + 50) Thread.sleep(50);
        clientTick();
        assertFalse(JumpscareOverlay.isPlaying());
        NetworkHandler.sendSequenceVideoTo(player);
        String sequence = clientTick();
        // The sequence clip starts on the very tick its packet arrives.
        assertTrue(Pattern.compile("packet mandelahorror:main SequenceVideoTriggerPacket to Dev\n"
                + "frame: mandelahorror:textures/sequence_0804_video/frame_\\d{4}.png at 0,0 size 480x270\n$").matcher(sequence).find(), sequence);
    }
}
