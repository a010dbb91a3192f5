/*
 * Listens on the Forge client bus for the background-rendered screen event. On the title screen
 * only, it draws one fixed image stretched across the whole screen. Other screens are left
 * unchanged.
 */
package com.peltanor.mod.client;

import com.peltanor.mod.MandelaHorrorMod;

import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Recouvre le fond du TitleScreen par notre image
 * de fond maison. Déclenché via {@link ScreenEvent.BackgroundRendered},
 * l'image recouvre tout l'écran.
 */
@Mod.EventBusSubscriber(modid = MandelaHorrorMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class TitleScreenBackgroundHandler {

    private static final ResourceLocation BACKGROUND =
            new ResourceLocation(MandelaHorrorMod.MOD_ID, "textures/gui/title_background.png");

    @SubscribeEvent
    public static void onBackgroundRendered(ScreenEvent.BackgroundRendered event) {
        // Other screens return at once, so their backgrounds are never covered.
        if (!(event.getScreen() instanceof TitleScreen)) return;

        int w = event.getScreen().f_96543_;
        int h = event.getScreen().f_96544_;
        // The 1920 by 1080 figures are passed both as the source region and as the texture size,
        // so the full image is scaled to the screen's w by h, whatever its aspect ratio.
        event.getGuiGraphics().m_280411_(BACKGROUND, 0, 0, w, h, 0, 0, 1920, 1080, 1920, 1080);
    }
}
