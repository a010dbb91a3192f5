// Stand-in for the game's interface net.minecraft.client.renderer.MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** What one frame drew: vertices per texture, pictures and text in order, and filled rectangles. */
    class BufferSource implements MultiBufferSource {
        private final Map<String, List<Vector3f>> vertices = new LinkedHashMap<>();
        private final List<String> drawn = new ArrayList<>();
        public int rectangles;

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            // Unlike the game's buffer source, whose buffers write every part of a vertex for
            // drawing, each buffer here keeps only positions, transformed by the pose and listed
            // under the texture's description; colour, texture coordinates, light and normals are
            // dropped.
            List<Vector3f> list = vertices.computeIfAbsent(describe(type.texture()), k -> new ArrayList<>());
            return new VertexConsumer() {
                private final Vector3f position = new Vector3f();

                @Override
                public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
                    pose.transformPosition(x, y, z, position);
                    return this;
                }

                @Override
                public void m_5752_() { list.add(new Vector3f(position)); }
            };
        }

        /** The texture's id, marked missing where the resources do not hold it. */
        public String describe(ResourceLocation texture) {
            return texture + (texture.isHeld(texture.getPath()) ? "" : " (missing)");
        }

        public void draw(String what) { drawn.add(what); }

        /** Each texture's quads, with their size where all share one, then the rest in order. */
        public String summary() {
            List<String> parts = new ArrayList<>();
            vertices.forEach((texture, list) -> {
                Set<List<Integer>> sizes = new HashSet<>();
                for (int i = 0; i + 3 < list.size(); i += 4) {
                    sizes.add(List.of(Math.round(list.get(i).distance(list.get(i + 1)) * 10), Math.round(list.get(i + 1).distance(list.get(i + 2)) * 10)));
                }
                List<Integer> size = sizes.size() == 1 ? sizes.iterator().next() : null;
                parts.add(texture + " " + list.size() / 4 + (list.size() == 4 ? " quad" : " quads")
                        + (size == null ? "" : String.format(Locale.ROOT, " %.1fx%.1f", size.get(0) / 10.0, size.get(1) / 10.0)));
            });
            parts.addAll(drawn);
            if (rectangles > 0) parts.add(rectangles + " rectangles");
            return parts.isEmpty() ? "nothing" : String.join("; ", parts);
        }
    }
}
