package com.peltanor.mod.util;

import java.util.Optional;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Utility for detecting whether the player is looking directly at an entity,
 * within a given distance, and not blocked by solid geometry.
 */
public final class EntityAimUtil {

    private EntityAimUtil() {}

    /**
     * Returns true if the player's eye-ray intersects the target entity's
     * bounding box before hitting any collidable block, AND the entity is within maxDistance.
     */
    public static boolean isPlayerAimingAt(Player player, Entity target, double maxDistance) {
        // The block clip and the box test share the same segment, from eyePos to endVec.
        Level level = player.m_9236_();
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 look = player.m_20252_(1.0F);
        Vec3 endVec = eyePos.m_82549_(look.m_82490_(maxDistance));

        // First check if any block blocks the player's view
        BlockHitResult blockHit = level.m_45547_(new ClipContext(
                eyePos, endVec, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        // Distances stay squared so no square root is needed; with maxDistance 8 and no block hit,
        // the limit is 64. Fluids are ignored, so only collidable blocks shorten the range.
        double maxUnobstructedDistSq = blockHit.m_6662_() == HitResult.Type.MISS
                ? maxDistance * maxDistance
                : eyePos.m_82557_(blockHit.m_82450_());

        // Check if the entity's AABB intersects with the player's look ray within the allowed range
        AABB box = target.m_20191_().m_82400_(0.15);
        Optional<Vec3> hit = box.m_82371_(eyePos, endVec);
        // A ray that misses the box on this segment is never aiming, whatever the blocks do.
        if (hit.isEmpty()) return false;

        double hitDistSq = eyePos.m_82557_(hit.get());
        // Ties count as visible: an entity hit at exactly the block's distance still passes.
        return hitDistSq <= maxUnobstructedDistSq;
    }
}
