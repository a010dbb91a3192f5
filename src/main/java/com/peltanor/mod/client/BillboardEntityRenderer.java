/*
 * Draws an entity as one flat quad whose texture and size come from three methods each subclass
 * supplies. On each draw, m_7392_ reads the width and height once, takes the matrices from the
 * pose stack, and writes four corners through the vertex helper. It then passes the original
 * arguments on to the superclass. m_5478_ reports the same texture that the quad is drawn with.
 */
package com.peltanor.mod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Rend une entité en billboard 2D : un seul quad texturé, posé sur les pieds de l'entité et
 * tourné vers la caméra. Les sous-classes donnent la texture et la taille du quad.
 */
public abstract class BillboardEntityRenderer<T extends Entity> extends EntityRenderer<T> {

    protected BillboardEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Used both for the render type built in m_7392_ and as the result of m_5478_.
     */
    protected abstract ResourceLocation getTexture(T entity);

    /**
     * Full width in world units; m_7392_ halves it to centre the quad on the entity, so 2.0 puts
     * the corners at x = -1.0 and x = 1.0.
     */
    protected abstract float getQuadWidth(T entity);

    /**
     * Height in world units; the bottom edge sits at y = 0 and the top edge at this value, so 3.8
     * gives a quad 3.8 tall.
     */
    protected abstract float getQuadHeight(T entity);

    @Override
    public ResourceLocation m_5478_(T entity) {
        return getTexture(entity);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks,
                        PoseStack ps, MultiBufferSource bufferSource, int packedLight) {
        ps.m_85836_();
        // Le quad pivote autour des pieds pour faire face à la caméra
        ps.m_252781_(this.f_114476_.m_253208_());
        Matrix4f pose = ps.m_85850_().m_252922_();
        Matrix3f normal = ps.m_85850_().m_252943_();
        // These are read after the rotation, so they size the quad in the rotated frame.
        float half = getQuadWidth(entity) / 2.0F;
        float height = getQuadHeight(entity);

        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110458_(getTexture(entity)));
        // Corners run bottom-left, bottom-right, top-right, top-left as seen from +z. v is 1 on
        // the bottom edge and 0 on the top, so the texture's first row lands at the top of the
        // quad.
        vertex(consumer, pose, normal, packedLight, -half, 0.0F, 0.0F, 1.0F);
        vertex(consumer, pose, normal, packedLight, half, 0.0F, 1.0F, 1.0F);
        vertex(consumer, pose, normal, packedLight, half, height, 1.0F, 0.0F);
        vertex(consumer, pose, normal, packedLight, -half, height, 0.0F, 0.0F);
        ps.m_85849_();
        // Runs after all four corners have been written, with the arguments this method received.
        super.m_7392_(entity, entityYaw, partialTicks, ps, bufferSource, packedLight);
    }

    private static void vertex(VertexConsumer consumer, Matrix4f pose, Matrix3f normal, int packedLight,
                               float x, float y, float u, float v) {
        // Every corner gets z = 0, full white opaque colour (255 on each channel) and the same
        // 0,0,1 normal, so only position and u,v differ between corners.
        consumer.m_252986_(pose, x, y, 0.0F)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0.0F, 0.0F, 1.0F)
                .m_5752_();
    }
}
