// Stand-in for the game's class net.minecraft.client.renderer.entity.EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;

    protected EntityRenderer(EntityRendererProvider.Context context) { this.f_114476_ = context.dispatcher; }

    public abstract ResourceLocation m_5478_(T entity);

    /** The base draws nothing of its own here: the stand-in has no name tags or shadows. */
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack ps, MultiBufferSource buffers, int packedLight) {}
}
