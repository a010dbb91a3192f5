// Stand-in for the game's class net.minecraft.client.renderer.entity.EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    /** Sky and block light both at their highest. */
    private static final int FULL_BRIGHT = 0xF000F0;

    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    private Entity camera;

    public <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        renderers.put(type, provider.create(new EntityRendererProvider.Context(this)));
    }

    /** Turns what faces +z toward the camera's view. */
    public Quaternionf m_253208_() {
        return new Quaternionf().rotationYXZ((float) Math.toRadians(-camera.m_146908_()), (float) Math.toRadians(camera.m_146909_()), 0);
    }

    /** Draws each entity that has a renderer, placed relative to the camera's eyes. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render(List<Entity> entities, Entity camera, MultiBufferSource buffers) {
        this.camera = camera;
        Vec3 eyes = camera.m_20299_(1.0F);
        for (Entity entity : entities) {
            EntityRenderer renderer = renderers.get(entity.getType());
            if (renderer == null) continue;
            PoseStack ps = new PoseStack();
            Vec3 at = entity.m_20182_().m_82546_(eyes);
            ps.m_85837_(at.f_82479_, at.f_82480_, at.f_82481_);
            // Passes full light and partial tick 1; the game uses the light at the entity and the
            // frame's partial tick.
            renderer.m_7392_(entity, entity.m_146908_(), 1.0F, ps, buffers, FULL_BRIGHT);
        }
    }

    @Override
    public String toString() { return "renderers for " + renderers.keySet(); }
}
