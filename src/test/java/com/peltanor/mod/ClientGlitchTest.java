/*
 * Ticks only the client, with no server ticks, until an overlay rolls on. The tests then check the
 * drawn frame and how many client ticks the effect lasts.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltanor.mod.client.overlay.SubliminalTextOverlay;
import com.peltanor.mod.client.overlay.VHSGlitchOverlay;

import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

/** Client ticks alone, as when the integrated server lags: the rolls are the client's own. */
class ClientGlitchTest extends GameTest {
    /**
     * Runs at most 400000 client ticks, fails if the overlay never turns on, and returns only what
     * was printed meanwhile.
     */
    private String clientTicksUntil(BooleanSupplier active) {
        int from = printed().length();
        for (int i = 0; i < 400_000 && !active.getAsBoolean(); i++) Minecraft.m_91087_().clientTick();
        assertTrue(active.getAsBoolean());
        return printed().substring(from);
    }

    @Test
    void vhsGlitchDrawsScanlinesAndNoiseForEightTicks() {
        String frames = clientTicksUntil(VHSGlitchOverlay::isActive);
        // 270 / 4 scanlines and 480 x 270 / 6000 specks.
        assertTrue(frames.endsWith("frame: 89 rectangles\n"), frames.substring(Math.max(0, frames.length() - 200)));
        int ticks = 0;
        // Counts the ticks after the one that turned the effect on, until it turns off.
        for (; VHSGlitchOverlay.isActive(); ticks++) Minecraft.m_91087_().clientTick();
        assertEquals(8, ticks);
        assertTrue(printed().endsWith("frame: nothing\n"));
    }

    @Test
    void subliminalTextFlashesOneTickThreeTimesLargerCentred() {
        String frames = clientTicksUntil(SubliminalTextOverlay::isActive);
        Matcher text = Pattern.compile("frame: text \"(ANGEL GABRIEL IS NOT DIE|LOOK BEHIND YOU|I AM AROUND YOU)\" at (\\d+),135 scale 3.0\n$").matcher(frames);
        assertTrue(text.find(), frames.substring(Math.max(0, frames.length() - 200)));
        // Six pixels per character at scale 1, times the scale of 3; for example, "LOOK BEHIND
        // YOU" is 15 × 18 = 270 wide.
        int width = text.group(1).length() * 6 * 3;
        // Integer division floors the centred x to a multiple of 3: (480 - 270) / 2 = 105, 105 / 3
        // = 35, 35 × 3 = 105.
        assertEquals((480 - width) / 2 / 3 * 3, Integer.parseInt(text.group(2)));
        // A single further tick clears the text, so it shows for one tick.
        Minecraft.m_91087_().clientTick();
        assertTrue(printed().endsWith("frame: nothing\n"));
    }
}
