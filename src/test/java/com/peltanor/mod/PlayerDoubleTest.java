/*
 * Summons the player double and ticks the world, checking the plain double's vanish timing and
 * head jerks, and the evil double's weapon, chase, strike, timeout, and survival across a reload.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltanor.mod.entity.PlayerDoubleEntity;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class PlayerDoubleTest extends GameTest {
    @Test
    void vanishesThirtyTicksAfterThePlayerComesWithinTen() {
        PlayerDoubleEntity dbl = summon("player_double", 0, 64, 15);
        // One tick first, then the player moves to z = 5.5, which is 9.5 blocks away and within
        // ten.
        run("tick 1", "tp 0 64 5.5");
        // The disappearance sound plays at the double's own spot on the next tick.
        assertTrue(run("tick 1").contains("sound mandelahorror:double_disparition hostile at 0 64 15"));
        run("tick 29");
        assertFalse(dbl.m_213877_());
        run("tick 1");
        // It lasts 29 ticks past the sound and is removed on the 30th.
        assertTrue(dbl.m_213877_());
    }

    @Test
    void jerksItsHeadByThirtyFiveDegrees() {
        PlayerDoubleEntity dbl = summon("player_double", 0, 64, 15);
        int jerks = 0;
        // Over 90 ticks, every change of yaw must be exactly 35 degrees either way, and at least
        // one must occur.
        for (int i = 0; i < 90; i++) {
            float before = dbl.m_6080_();
            run("tick 1");
            float turn = dbl.m_6080_() - before;
            if (turn != 0) {
                assertEquals(35, Math.abs(turn), 1e-4);
                jerks++;
            }
        }
        assertTrue(jerks > 0);
    }

    @Test
    void evilDoubleArmedChasesAndStrikes() {
        PlayerDoubleEntity dbl = summon("player_double", 0, 64, 15);
        dbl.setEvil(true);
        // Becoming evil puts this item in the main hand.
        assertSame(Items.f_42386_, dbl.m_6844_(EquipmentSlot.MAINHAND).getItem());
        run("tp 0 64 5.5");
        assertTrue(run("tick 1").contains("sound mandelahorror:double_malefique hostile at 0 64 15"));
        run("tick 10");
        // 15 - 9 × 0.3 = 12.3, so it covered at least 0.3 blocks per tick over nine of the ten
        // ticks.
        assertTrue(dbl.m_20182_().f_82481_ < 15 - 9 * 0.3, "it walks toward the player");
        // Normalised to 0-360; the player sits toward -z, which is yaw 180, within 1 degree.
        assertEquals(180, (dbl.m_6080_() % 360 + 360) % 360, 1, "it faces the player");
        String hunt = run("tick 20");
        // 8 damage brings 20 health to 12.
        assertTrue(hunt.contains("damage 8.0 to Dev from mandelahorror:player_double, health 12.0"), hunt);
        assertTrue(dbl.m_213877_());
        // The evil double is removed without its disappearance sound.
        assertEquals(0, count(printed(), "sound mandelahorror:double_disparition"));
    }

    @Test
    void evilDoubleStaysEvilAndNamedWhenItsChunkIsSavedAndLoaded() {
        PlayerDoubleEntity dbl = summon("player_double", 0, 64, 15);
        dbl.setTargetPlayerName("Dev");
        dbl.setEvil(true);
        // reload goes through a save and load of the chunk, giving a new entity.
        dbl = (PlayerDoubleEntity) dbl.reload();
        assertEquals("Dev", dbl.getTargetPlayerName());
        assertTrue(run("tp 0 64 5.5", "tick 1").contains("sound mandelahorror:double_malefique hostile at 0 64 15"));
    }

    @Test
    void evilDoubleGivesUpAfterNinetySeconds() {
        PlayerDoubleEntity dbl = summon("player_double", 0, 64, 15);
        dbl.setEvil(true);
        // 1800 ticks is 90 seconds at 20 ticks a second; it is still present then and removed on
        // the next tick.
        run("tp 0 64 5.5", "tick 1", "tp 1000 64 0", "tick 1800");
        assertFalse(dbl.m_213877_());
        run("tick 1");
        assertTrue(dbl.m_213877_());
    }
}
