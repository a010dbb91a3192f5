/*
 * Picks one of two constant textures from the entity's variant each time a texture is asked for.
 * It reports a fixed 1.6 by 2.9 quad size to the BillboardEntityRenderer base, which does the
 * drawing with these values.
 */
package com.peltanor.mod.client;

import com.peltanor.mod.MandelaHorrorMod;
import com.peltanor.mod.entity.GabrielEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Rend Gabriel en billboard 2D.
 *
 * Selon le variant de l'entité, charge :
 *   - gabriel_normal.png (variant 0)
 *   - gabriel_scary.png  (tout autre variant)
 */
public class GabrielRenderer extends BillboardEntityRenderer<GabrielEntity> {

    private static final ResourceLocation TEXTURE_NORMAL =
            new ResourceLocation(MandelaHorrorMod.MOD_ID, "textures/entity/gabriel_normal.png");
    private static final ResourceLocation TEXTURE_SCARY =
            new ResourceLocation(MandelaHorrorMod.MOD_ID, "textures/entity/gabriel_scary.png");

    public GabrielRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected ResourceLocation getTexture(GabrielEntity entity) {
        // The variant is read on every call, so a change takes effect at the next call. Any
        // non-zero value selects the scary texture, negatives too: 1 and -1 both give
        // TEXTURE_SCARY.
        return entity.getVariant() == 0 ? TEXTURE_NORMAL : TEXTURE_SCARY;
    }

    @Override
    protected float getQuadWidth(GabrielEntity entity) {
        return 1.6F;
    }

    @Override
    protected float getQuadHeight(GabrielEntity entity) {
        return 2.9F;
    }
}
