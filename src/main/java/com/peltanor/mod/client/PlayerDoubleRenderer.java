/*
 * Draws the double as a humanoid model that wears the skin of a player looked up by name in the
 * client world. The model is posed from the entity's limb, head and age values at each draw, then
 * drawn with that skin. An extra head-only pass adds an eye texture when the entity is evil. The
 * skin lookup also serves as the texture getter, so both paths share the same fallback.
 */
package com.peltanor.mod.client;

import com.peltanor.mod.MandelaHorrorMod;
import com.peltanor.mod.entity.PlayerDoubleEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Rend le Double Malefique avec la skin du joueur ciblé
 * (retrouvé par son nom parmi les joueurs du monde client).
 *
 * Fallback : Steve si le joueur n'est pas présent.
 *
 * En mode maléfique, un second pass ajoute un calque d'yeux sur la tête.
 */
public class PlayerDoubleRenderer extends EntityRenderer<PlayerDoubleEntity> {

    private static final ResourceLocation DEFAULT_SKIN =
            new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");

    // === Calque des yeux, rendu par-dessus la skin ===
    private static final ResourceLocation EVIL_EYES =
            new ResourceLocation(MandelaHorrorMod.MOD_ID, "textures/entity/double_malefique_eyes.png");

    /**
     * One model instance is shared by every double drawn by this renderer, and each draw
     * overwrites its pose fields before use.
     */
    private final HumanoidModel<PlayerDoubleEntity> model;

    public PlayerDoubleRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_));
    }

    @Override
    public ResourceLocation m_5478_(PlayerDoubleEntity entity) {
        String name = entity.getTargetPlayerName();
        // A null or empty name falls back to the default skin without searching, as does an absent
        // client level below.
        if (name == null || name.isEmpty()) return DEFAULT_SKIN;

        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return DEFAULT_SKIN;

        for (AbstractClientPlayer player : level.m_6907_()) {
            // Names are compared without regard to case and the first match wins, so a target of
            // "alex" matches a player named "Alex". If no player matches, the loop ends and the
            // default skin is returned.
            if (player.m_36316_().getName().equalsIgnoreCase(name)) {
                return player.m_108560_();
            }
        }
        return DEFAULT_SKIN;
    }

    @Override
    public void m_7392_(PlayerDoubleEntity entity, float entityYaw, float partialTicks,
                        PoseStack ps, MultiBufferSource bufferSource, int packedLight) {
        ps.m_85836_();
        // The pose is rotated by 180 minus the entity yaw and mirrored with a (-1, -1, 1) scale.
        // It is then shifted by -1.501 on the vertical axis so the model lines up with the entity
        // position.
        ps.m_252781_(Axis.f_252436_.m_252977_(180.0F - entityYaw));
        ps.m_85841_(-1.0F, -1.0F, 1.0F);
        ps.m_85837_(0.0, -1.501F, 0.0);

        float limbSwingAmount = entity.f_267362_.m_267711_(partialTicks);
        // The interpolated swing amount is capped at 1, so a value of 1.3 becomes 1.0 before the
        // model animates with it.
        if (limbSwingAmount > 1.0F) limbSwingAmount = 1.0F;
        float limbSwing = entity.f_267362_.m_267590_(partialTicks);
        float ageInTicks = entity.f_19797_ + partialTicks;
        float netHeadYaw = entity.m_6080_() - entity.m_146908_();
        float headPitch = entity.m_146909_();

        model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
        model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The head angles are set again from the entity, converting degrees to radians. For
        // example, a 90 degree head-minus-body yaw becomes about 1.571.
        model.f_102808_.f_104204_ = (entity.m_6080_() - entity.m_146908_()) * ((float) Math.PI / 180F);
        model.f_102808_.f_104203_ = entity.m_146909_() * ((float) Math.PI / 180F);
        model.f_102608_ = 0.0F;
        model.f_102609_ = false;
        model.f_102610_ = false;

        // The skin comes from the same lookup as the texture getter, so a missing player draws as
        // the default skin here too.
        ResourceLocation skin = m_5478_(entity);
        VertexConsumer skinConsumer = bufferSource.m_6299_(RenderType.m_110458_(skin));
        model.m_7695_(ps, skinConsumer, packedLight, OverlayTexture.f_118083_,
                1.0F, 1.0F, 1.0F, 1.0F);

        // The eye pass reuses the pose just computed, so it follows the head exactly.
        if (entity.isEvil()) {
            VertexConsumer eyesConsumer = bufferSource.m_6299_(
                    RenderType.m_110488_(EVIL_EYES));
            // Seule la tête reçoit le calque des yeux
            model.f_102808_.m_104301_(ps, eyesConsumer, packedLight, OverlayTexture.f_118083_);
        }

        ps.m_85849_();
        // The superclass is called after the local pose calls end, so it works on the untouched
        // pose.
        super.m_7392_(entity, entityYaw, partialTicks, ps, bufferSource, packedLight);
    }
}
