package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltanor.mod.event.AmbientEffectsHandler;

import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.Test;

class AmbientTest extends GameTest {
    private static final String AMBIENCE = "sound mandelahorror:ambiance_mandela ambient at 0 64 0 volume 0.600 pitch 1.000";

    @Test
    void ambienceForEveryPlayerAtMostTwiceEachServerStart() throws Exception {
        // Each play comes 1800 to 4799 ticks after the one before.
        assertEquals(0, count(run("tick 1799"), AMBIENCE));
        String played = run("tick 3000");
        assertTrue(count(played, AMBIENCE) >= 1);
        played += run("tick 9600");
        assertEquals(2, count(played, AMBIENCE));
        assertEquals(0, count(run("tick 9600"), AMBIENCE));
        Main.open(Path.of("target/classes"));
        assertEquals(2, count(run("tick 9600"), AMBIENCE));
    }

    @Test
    void distortionLowersThePitchForEightyTicks() {
        TickEvent.ServerTickEvent end = new TickEvent.ServerTickEvent(TickEvent.Phase.END);
        assertEquals(1.0F, AmbientEffectsHandler.currentDistortionPitch());
        int shortest = Integer.MAX_VALUE;
        // A new roll during a distortion lengthens it: the shortest of three is the plain length.
        for (int run = 0; run < 3; run++) {
            for (int i = 0; i < 500_000 && !AmbientEffectsHandler.isDistortionActive(); i++) MinecraftForge.EVENT_BUS.post(end);
            assertEquals(0.85F, AmbientEffectsHandler.currentDistortionPitch());
            int length = 0;
            for (; AmbientEffectsHandler.isDistortionActive() && length < 10_000; length++) MinecraftForge.EVENT_BUS.post(end);
            shortest = Math.min(shortest, length);
            assertEquals(1.0F, AmbientEffectsHandler.currentDistortionPitch());
        }
        assertEquals(80, shortest);
    }
}
