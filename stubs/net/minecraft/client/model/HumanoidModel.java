// Stand-in for the game's class net.minecraft.client.model.HumanoidModel: head, body, two arms, two legs.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    public final ModelPart f_102808_;
    private final ModelPart rightArm, leftArm, rightLeg, leftLeg;
    private final List<ModelPart> parts;
    public float f_102608_;
    public boolean f_102609_, f_102610_;

    public HumanoidModel(ModelPart root) {
        f_102808_ = root.getChild("head");
        rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
        parts = List.of(f_102808_, root.getChild("body"), rightArm, leftArm, rightLeg, leftLeg);
    }

    /** A body two blocks tall, in pixels, y down from the neck. */
    public static ModelPart createMesh() {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        parts.put("head", part(0, 0, -4, -8, -4, 8, 8, 8));
        parts.put("body", part(0, 0, -4, 0, -2, 8, 12, 4));
        parts.put("right_arm", part(-5, 2, -3, -2, -2, 4, 12, 4));
        parts.put("left_arm", part(5, 2, -1, -2, -2, 4, 12, 4));
        parts.put("right_leg", part(-1.9F, 12, -2, 0, -2, 4, 12, 4));
        parts.put("left_leg", part(1.9F, 12, -2, 0, -2, 4, 12, 4));
        return new ModelPart(new float[3], null, parts);
    }

    private static ModelPart part(float x, float y, float... cube) {
        return new ModelPart(new float[] {x, y, 0}, cube, Map.of());
    }

    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTicks) {}

    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        f_102808_.f_104204_ = (float) Math.toRadians(netHeadYaw);
        f_102808_.f_104203_ = (float) Math.toRadians(headPitch);
        // Arms and legs swing by cos(limbSwing) times limbSwingAmount here; the game's model
        // scales limbSwing by 0.6662 and gives legs a wider swing than arms.
        float swing = (float) Math.cos(limbSwing) * limbSwingAmount;
        rightArm.f_104203_ = leftLeg.f_104203_ = swing;
        leftArm.f_104203_ = rightLeg.f_104203_ = -swing;
    }

    /**
     * The color and alpha arguments go unused here, where the game passes them on to each part.
     */
    public void m_7695_(PoseStack ps, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        for (ModelPart part : parts) part.m_104301_(ps, consumer, light, overlay);
    }
}
