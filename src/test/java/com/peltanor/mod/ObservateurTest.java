/*
 * Places Observateurs at set distances and ticks the world, checking the 80-tick song, its falloff
 * with distance, and that the entity leaves when approached.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltanor.mod.entity.ObservateurEntity;

import org.junit.jupiter.api.Test;

class ObservateurTest extends GameTest {
    @Test
    void playsAmazingGraceEveryEightyTicksLouderWhenCloser() {
        summon("observateur", 0, 64, 6);
        summon("observateur", 0, 64, 27);
        summon("observateur", 0, 64, 48);
        summon("observateur", 0, 64, -49);
        // Silent for 79 ticks; the song plays on the 80th.
        assertEquals(0, count(run("tick 79"), "observateur_amazing_grace"));
        String played = run("tick 1");
        assertTrue(played.contains("sound mandelahorror:observateur_amazing_grace ambient at 0 64 6 volume 1.000 pitch 1.000"), played);
        // 1.000 at 6 blocks and 0.250 at 27 blocks.
        assertTrue(played.contains("sound mandelahorror:observateur_amazing_grace ambient at 0 64 27 volume 0.250 pitch 1.000"), played);
        assertTrue(played.contains("sound mandelahorror:observateur_amazing_grace ambient at 0 64 48 volume 0.000 pitch 1.000"), played);
        // The one at 48 still plays at volume 0.000; the one 49 blocks behind plays nothing, so
        // three plays in all.
        assertEquals(3, count(played, "observateur_amazing_grace"));
    }

    @Test
    void leavesWhenApproachedCloserThanSixBlocks() {
        ObservateurEntity obs = summon("observateur", 0, 64, 10);
        // 10 - 4.1 = 5.9 blocks, inside six.
        run("tp 0 64 4.1", "tick 1");
        assertTrue(obs.m_213877_());
        // It leaves before its first play.
        assertEquals(0, count(printed(), "sound mandelahorror:observateur_amazing_grace"));
    }
}
