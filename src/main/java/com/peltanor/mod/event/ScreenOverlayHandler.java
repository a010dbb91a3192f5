package com.peltanor.mod.event;

import com.peltanor.mod.client.overlay.JumpscareOverlay;
import com.peltanor.mod.client.overlay.SubliminalTextOverlay;
import com.peltanor.mod.client.overlay.VHSGlitchOverlay;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Renders all screen-space overlays (jumpscare, VHS glitch, subliminal text)
 * on the GUI layer after every frame.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT)
public class ScreenOverlayHandler {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // The size is read every frame, so overlays follow window resizes.
        int width = mc.m_91268_().m_85445_();
        int height = mc.m_91268_().m_85446_();

        // Jumpscare is rendered alone (highest priority)
        if (JumpscareOverlay.isPlaying()) {
            // While the jumpscare plays, the VHS and subliminal overlays are not drawn.
            // ClientTickHandler still ticks them, so they can expire unseen.
            JumpscareOverlay.renderIfPlaying(event.getGuiGraphics(), width, height);
            return;
        }

        // VHS and subliminal text can coexist
        VHSGlitchOverlay.render(event.getGuiGraphics(), width, height);
        SubliminalTextOverlay.render(event.getGuiGraphics(), width, height);
    }
}
