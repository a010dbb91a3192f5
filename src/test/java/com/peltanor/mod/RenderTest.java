/*
 * Summons each entity and reads one printed render frame, checking each billboard's texture and
 * size, and the double's skin quads before and after it is named and made evil.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltanor.mod.entity.GabrielEntity;
import com.peltanor.mod.entity.PlayerDoubleEntity;

import org.junit.jupiter.api.Test;

class RenderTest extends GameTest {
    @Test
    void billboardsOfTheirSizesAndTheDoubleInItsTargetsSkin() {
        int normal = 0;
        for (int i = 0; i < 12; i++) {
            GabrielEntity gabriel = summon("gabriel", 3 + i, 64, 5);
            // Variant 0 draws gabriel_normal, and any other value draws gabriel_scary, so the two
            // counts add up to 12.
            if (gabriel.getVariant() == 0) normal++;
        }
        summon("chasseur", -3, 64, 8);
        summon("observateur", 3, 64, -10);
        PlayerDoubleEntity dbl = summon("player_double", -3, 64, -12);
        String frame = run("tick 1");
        assertTrue(frame.contains("mandelahorror:textures/entity/chasseur.png 1 quad 2.0x3.8"), frame);
        assertTrue(frame.contains("mandelahorror:textures/entity/observateur.png 1 quad 1.4x2.6"), frame);
        // A texture with no Gabriels does not appear, hence the 0 and 12 escapes.
        assertTrue(normal == 0 || frame.contains("mandelahorror:textures/entity/gabriel_normal.png " + normal + " quad"), frame);
        assertTrue(normal == 12 || frame.contains("mandelahorror:textures/entity/gabriel_scary.png " + (12 - normal) + " quad"), frame);
        // 2.9 is Gabriel's quad height.
        assertTrue(frame.contains("x2.9"));
        // Unnamed, the double uses the default wide skin.
        assertTrue(frame.contains("minecraft:textures/entity/player/wide/steve.png 36 quads"), frame);
        assertFalse(frame.contains("(missing)"), frame);

        dbl.setTargetPlayerName("Dev");
        dbl.setEvil(true);
        frame = run("tick 1");
        // Named "Dev", it uses that player's skin, and being evil adds 6 eye quads of 0.5x0.5.
        assertTrue(frame.contains("minecraft:skins/dev 36 quads; mandelahorror:textures/entity/double_malefique_eyes.png 6 quads 0.5x0.5"), frame);
    }
}
