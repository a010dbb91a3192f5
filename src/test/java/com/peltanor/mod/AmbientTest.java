/*
 * Advances the server with console tick commands and counts the printed ambience lines, checking
 * the first delay, the cap of two plays, and that reopening the world resets the cap.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class AmbientTest extends GameTest {
    private static final String AMBIENCE = "sound mandelahorror:ambiance_mandela ambient at 0 64 0 volume 0.600 pitch 1.000";

    @Test
    void ambienceForEveryPlayerAtMostTwiceEachServerStart() throws Exception {
        // Each play comes 1800 to 4799 ticks after the one before.
        assertEquals(0, count(run("tick 1799"), AMBIENCE));
        // Ticks 1800 to 4799 cover the latest a first play can come, so at least one has sounded.
        String played = run("tick 3000");
        assertTrue(count(played, AMBIENCE) >= 1);
        // By tick 14399 a third play would fit the spacing, so the exact count of two shows a cap
        // rather than timing.
        played += run("tick 9600");
        assertEquals(2, count(played, AMBIENCE));
        assertEquals(0, count(run("tick 9600"), AMBIENCE));
        // Reopening the world starts a new server run, and two more plays follow.
        Main.open(Path.of("target/classes"));
        assertEquals(2, count(run("tick 9600"), AMBIENCE));
    }
}
