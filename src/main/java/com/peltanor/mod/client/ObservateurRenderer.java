/*
 * Gives the BillboardEntityRenderer base a constant texture and a constant 1.4 by 2.6 quad for the
 * Observateur entity. Every instance looks the same, because none of the overrides read the
 * entity.
 */
package com.peltanor.mod.client;

import com.peltanor.mod.MandelaHorrorMod;
import com.peltanor.mod.entity.ObservateurEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class ObservateurRenderer extends BillboardEntityRenderer<ObservateurEntity> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation(MandelaHorrorMod.MOD_ID, "textures/entity/observateur.png");

    public ObservateurRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected ResourceLocation getTexture(ObservateurEntity entity) {
        return TEXTURE;
    }

    @Override
    protected float getQuadWidth(ObservateurEntity entity) {
        // This width and the 2.6 height below are fixed for all instances, so they cannot depend
        // on entity state.
        return 1.4F;
    }

    @Override
    protected float getQuadHeight(ObservateurEntity entity) {
        return 2.6F;
    }
}
