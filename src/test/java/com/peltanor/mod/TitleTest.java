/*
 * Checks that the mod's title background, read from what openWorld printed, covers the whole
 * 480x270 title screen, and that the same background event for a plain Screen leaves its frame
 * empty.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

class TitleTest extends GameTest {
    @Test
    void backgroundOverTheTitleScreenOnly() {
        assertTrue(printed().contains("title screen: mandelahorror:textures/gui/title_background.png at 0,0 size 480x270\n"));
        MultiBufferSource.BufferSource frame = new MultiBufferSource.BufferSource();
        // Same size, but a Screen rather than a TitleScreen.
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.BackgroundRendered(new Screen(480, 270), new GuiGraphics(frame)));
        assertEquals("nothing", frame.summary());
    }
}
