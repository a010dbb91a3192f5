/*
 * Registers a renderer for each of the four custom entity types when the client-side mod-bus
 * renderer registration event fires. The event never fires on a dedicated server, so the
 * client-only renderer classes are not touched there.
 */
package com.peltanor.mod.client;

import com.peltanor.mod.MandelaHorrorMod;
import com.peltanor.mod.entity.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MandelaHorrorMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEntityRenderers {

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each constructor reference is a factory that the game calls later with its own context.
        // No renderer is created at this point.
        event.registerEntityRenderer(ModEntities.GABRIEL.get(), GabrielRenderer::new);
        event.registerEntityRenderer(ModEntities.CHASSEUR.get(), ChasseurRenderer::new);
        event.registerEntityRenderer(ModEntities.OBSERVATEUR.get(), ObservateurRenderer::new);
        event.registerEntityRenderer(ModEntities.PLAYER_DOUBLE.get(), PlayerDoubleRenderer::new);
    }
}
