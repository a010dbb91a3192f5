/*
 * Drives the Chasseur through console commands and checks the printed log and the entity's
 * position. The tests cover its jump and strike on being seen, the 20-block sight limit, and its
 * hunt timeout.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltanor.mod.client.overlay.JumpscareOverlay;
import com.peltanor.mod.entity.ChasseurEntity;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class ChasseurTest extends GameTest {
    @Test
    void seenItJumpsToThePlayerThenStrikesAndScreams() throws InterruptedException {
        // A clip left playing by a longer test in this JVM (a random video) would hold the screamer back.
        while (JumpscareOverlay.isPlaying()) {
            Thread.sleep(50);
            Minecraft.m_91087_().clientTick();
        }
        // Ten blocks along +z from the player at the origin, the way the player faces on opening.
        ChasseurEntity chasseur = summon("chasseur", 0, 64, 10);
        run("tick 2");
        // Seen on the first tick, on the second it jumps 7 blocks, stopping short of the player.
        assertEquals(3.0, chasseur.m_20182_().f_82481_, 1e-6);
        String hunt = run("tick 30");
        // The order matters: the strike (20 health down to 12), the removal one block short of the
        // player, the screamer packet, then the screamer sound.
        assertTrue(hunt.contains("damage 8.0 to Dev from mandelahorror:chasseur, health 12.0\n"
                + "removed mandelahorror:chasseur at 0.00 64.00 1.00\n"
                + "packet mandelahorror:main ScreamerTriggerPacket to Dev\n"
                + "sound mandelahorror:screamer_chasseur_audio players at 0 64 0 volume 1.000 pitch 1.000\n"), hunt);
        // The screamer clip is drawn at 0,0 over the whole 480x270 screen.
        assertTrue(hunt.matches("(?s).*mandelahorror:textures/screamer_chasseur/frame_\\d{4}.png at 0,0 size 480x270.*"), hunt);
        assertTrue(ChasseurEntity.hasDeliveredPunition(player));
        // The Chasseur is removed after its strike, so 30 ticks hold only one.
        assertEquals(1, count(hunt, "damage"));
    }

    @Test
    void standsStillUntilLookedAtWithinTwentyBlocks() {
        // One block past the 20-block limit.
        ChasseurEntity far = summon("chasseur", 0, 64, 21);
        // Yaw 180 turns the player toward -z, so the Chasseur placed next at z = 10 is behind
        // them.
        run("tp 0 64 0 180 0");
        ChasseurEntity behind = summon("chasseur", 0, 64, 10);
        run("tick 60");
        assertFalse(far.isHunting() || behind.isHunting());
        // Not looked at means not moved at all.
        assertEquals(10.0, behind.m_20182_().f_82481_, 1e-9);
        // Facing +z again starts the hunt within one tick for the one at 10 blocks, but not for
        // the one at 21.
        run("tp 0 64 0 0 0", "tick 1");
        assertTrue(behind.isHunting());
        assertFalse(far.isHunting());
    }

    @Test
    void huntEndsAfterItsTimeout() {
        ChasseurEntity chasseur = summon("chasseur", 0, 64, 10);
        run("tick 1");
        assertTrue(chasseur.isHunting());
        // Nobody within 64 blocks: no jump, only the clock.
        run("tp 1000 64 0", "tick 1200");
        // The hunt began one tick earlier, so 1201 ticks are not yet its timeout; 2401 ticks are.
        assertFalse(chasseur.m_213877_());
        run("tick 1200");
        assertTrue(chasseur.m_213877_());
    }
}
