/*
 * Posts server END tick events straight to the Forge bus and watches AmbientEffectsHandler's
 * distortion flag and pitch.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peltanor.mod.event.AmbientEffectsHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.Test;

class DistortionTest extends GameTest {
    @Test
    void distortionLowersThePitchForEightyTicks() {
        // One event object is reused; only the END phase is posted, with no world tick behind it.
        TickEvent.ServerTickEvent end = new TickEvent.ServerTickEvent(TickEvent.Phase.END);
        assertEquals(1.0F, AmbientEffectsHandler.currentDistortionPitch());
        int shortest = Integer.MAX_VALUE;
        // A new roll during a distortion lengthens it: the shortest of three is the plain length.
        for (int run = 0; run < 3; run++) {
            // Up to 500000 posts are allowed while waiting for the roll that starts a distortion.
            for (int i = 0; i < 500_000 && !AmbientEffectsHandler.isDistortionActive(); i++) MinecraftForge.EVENT_BUS.post(end);
            assertEquals(0.85F, AmbientEffectsHandler.currentDistortionPitch());
            int length = 0;
            // The 10000 cap stops the loop if the distortion never ends.
            for (; AmbientEffectsHandler.isDistortionActive() && length < 10_000; length++) MinecraftForge.EVENT_BUS.post(end);
            shortest = Math.min(shortest, length);
            assertEquals(1.0F, AmbientEffectsHandler.currentDistortionPitch());
        }
        assertEquals(80, shortest);
    }
}
