/*
 * Gives the BillboardEntityRenderer base a constant texture and a constant 2.0 by 3.8 quad for the
 * Chasseur entity. None of the overrides read the entity, so every Chasseur is drawn the same way.
 */
package com.peltanor.mod.client;

import com.peltanor.mod.MandelaHorrorMod;
import com.peltanor.mod.entity.ChasseurEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class ChasseurRenderer extends BillboardEntityRenderer<ChasseurEntity> {

    /**
     * Built once in the static initializer and returned by every getTexture call.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation(MandelaHorrorMod.MOD_ID, "textures/entity/chasseur.png");

    public ChasseurRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected ResourceLocation getTexture(ChasseurEntity entity) {
        return TEXTURE;
    }

    @Override
    protected float getQuadWidth(ChasseurEntity entity) {
        return 2.0F;
    }

    @Override
    protected float getQuadHeight(ChasseurEntity entity) {
        return 3.8F;
    }
}
