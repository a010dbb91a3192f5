package com.peltanor.mod.event;

import com.peltanor.mod.client.overlay.SubliminalTextOverlay;
import com.peltanor.mod.client.overlay.VHSGlitchOverlay;

import java.util.Random;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Manages per-tick client-side overlays:
 * - VHS/CRT glitch frequency.
 * - Subliminal text frequency.
 *
 * Ambient sound is handled server-side by AmbientEffectsHandler.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientTickHandler {

    /**
     * Per-tick odds at 20 tps: 1 in 18000 is 15 minutes on average, and 1 in 12000 is 10 minutes.
     */
    private static final Random RANDOM = new Random();

    // 1 in 18000 ticks (~15 min) for VHS glitch flash
    private static final int VHS_GLITCH_CHANCE_DENOMINATOR = 18000;
    // 1 in 12000 ticks (~10 min) for subliminal text
    private static final int SUBLIMINAL_TEXT_CHANCE_DENOMINATOR = 12000;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so each roll happens once per client tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // Running overlays are ticked before the rolls. An overlay triggered on this tick is first
        // ticked on the next one.
        VHSGlitchOverlay.tick();
        SubliminalTextOverlay.tick();

        if (RANDOM.nextInt(VHS_GLITCH_CHANCE_DENOMINATOR) == 0) {
            VHSGlitchOverlay.trigger();
        }

        if (RANDOM.nextInt(SUBLIMINAL_TEXT_CHANCE_DENOMINATOR) == 0) {
            SubliminalTextOverlay.trigger(RANDOM);
        }
    }
}
