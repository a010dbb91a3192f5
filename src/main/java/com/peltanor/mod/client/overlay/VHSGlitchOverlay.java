package com.peltanor.mod.client.overlay;

import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;

/**
 * Effet VHS corrompu : décalage vertical entre trames + lignes de
 * scanlines + bruit aleatoire.
 */
public class VHSGlitchOverlay {

    private static boolean active = false;
    private static int ticksRemaining = 0;

    private static final int GLITCH_DURATION_TICKS = 8; // ~0.4s

    public static void trigger() {
        active = true;
        ticksRemaining = GLITCH_DURATION_TICKS;
    }

    public static void tick() {
        if (active) {
            ticksRemaining--;
            if (ticksRemaining <= 0) active = false;
        }
    }

    public static void render(GuiGraphics graphics, int screenW, int screenH) {
        if (!active) return;

        // Graine basée sur l'horloge temps réel : le motif change
        // toutes les 16 ms, indépendamment des ticks
        long seed = System.currentTimeMillis() / 16L;
        // The seed is constant within a 16 ms window, so frames in that window draw the same
        // pattern.
        Random r = new Random(seed);

        // === Décalage vertical global entre trames (-1 à +1 pixel) ===
        int jitterY = r.nextInt(3) - 1;

        // === Scanlines horizontales (toutes les 4 lignes) ===
        int lineSpacing = 4;
        int scanColor = 0x22000000; // noir très transparent
        // When jitterY is -1, the first line starts one pixel above the screen.
        for (int y = jitterY; y < screenH; y += lineSpacing) {
            graphics.m_280509_(0, y, screenW, y + 1, scanColor);
        }

        // === Bruit aleatoire (quelques pixels aleatoires) ===
        int noiseCount = (screenW * screenH) / 6000;
        // One speck per 6000 pixels: 1920x1080 gives 345. Screens smaller than 6000 pixels get
        // none.
        for (int i = 0; i < noiseCount; i++) {
            // The bounds are positive here, because noiseCount > 0 needs both dimensions to be
            // nonzero.
            int x = r.nextInt(screenW);
            int y = r.nextInt(screenH);
            int size = 1 + r.nextInt(2);
            int shade = r.nextBoolean() ? 0x18FFFFFF : 0x18000000;
            graphics.m_280509_(x, y, x + size, y + size, shade);
        }
    }

    public static boolean isActive() { return active; }
}
