package com.peltanor.mod.client.overlay;

import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Texte subliminal qui clignote (1 tick) tres brièvement au milieu de
 * l'ecran.
 */
public class SubliminalTextOverlay {

    private static final List<String> PHRASES = List.of(
            "ANGEL GABRIEL IS NOT DIE",
            "LOOK BEHIND YOU",
            "I AM AROUND YOU"
    );

    private static boolean active = false;
    private static int ticksRemaining = 0;
    private static String currentPhrase = "";

    // === Duree d'apparition (en ticks, ~ tres courte pour l'effet "flash subliminal") ===
    private static final int DISPLAY_DURATION_TICKS = 1;

    public static void trigger(Random random) {
        // random must not be null. The phrase is picked uniformly from the list.
        currentPhrase = PHRASES.get(random.nextInt(PHRASES.size()));
        active = true;
        // With a duration of 1, the next tick clears the text, so it appears only in frames
        // rendered before that tick.
        ticksRemaining = DISPLAY_DURATION_TICKS;
    }

    public static void tick() {
        if (active) {
            ticksRemaining--;
            if (ticksRemaining <= 0) active = false;
        }
    }

    public static void render(GuiGraphics graphics, int screenW, int screenH) {
        if (!active) return;
        Font font = Minecraft.m_91087_().f_91062_;

        // Texte blanc TRES GRAND (scale x3, sans ombre), centre
        int textWidth = font.m_92895_(currentPhrase) * 3;
        // x is computed for the width after scaling, then divided by 3 in the scaled pose.
        // Example: on a 960-wide screen a 100 px phrase becomes 300, x = 330, drawn at 110.
        // Integer division can move the text by up to 2 px.
        int x = (screenW - textWidth) / 2;
        int y = screenH / 2;

        // Scale x3 pour effet impactant
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_85841_(3.0F, 3.0F, 1.0F);
        graphics.m_280614_(font, Component.m_237113_(currentPhrase), x / 3, y / 3, 0xFFFFFFFF, false);
        graphics.m_280168_().m_85849_();
    }

    public static boolean isActive() { return active; }
}
