// Stand-in for the game's class net.minecraft.client.model.geom.ModelPart: one cube and its children.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class ModelPart {
    public float f_104203_, f_104204_;
    private final float[] pivot;
    /** Lowest corner then size, in pixels (16 to the block); null for a bare group. */
    private final float[] cube;
    private final Map<String, ModelPart> children;

    public ModelPart(float[] pivot, float[] cube, Map<String, ModelPart> children) {
        this.pivot = pivot;
        this.cube = cube;
        this.children = children;
    }

    public ModelPart getChild(String name) { return children.get(name); }

    /** Six faces of four corners each, in turn around the face, turned about the pivot by the part's angles. */
    public void m_104301_(PoseStack ps, VertexConsumer consumer, int light, int overlay) {
        ps.m_85836_();
        ps.m_85837_(pivot[0] / 16, pivot[1] / 16, pivot[2] / 16);
        ps.m_252781_(new Quaternionf().rotationZYX(0, f_104204_, f_104203_));
        Matrix4f pose = ps.m_85850_().m_252922_();
        for (int axis = 0; cube != null && axis < 3; axis++) {
            for (int side = 0; side < 2; side++) {
                for (int corner : new int[] {0, 1, 3, 2}) {
                    float[] at = new float[3];
                    at[axis] = side;
                    at[(axis + 1) % 3] = corner & 1;
                    at[(axis + 2) % 3] = corner >> 1;
                    consumer.m_252986_(pose, (cube[0] + at[0] * cube[3]) / 16, (cube[1] + at[1] * cube[4]) / 16,
                            (cube[2] + at[2] * cube[5]) / 16).m_86008_(overlay).m_85969_(light).m_5752_();
                }
            }
        }
        for (ModelPart child : children.values()) child.m_104301_(ps, consumer, light, overlay);
        ps.m_85849_();
    }
}
