// Stand-in for the game's class net.minecraft.world.entity.ai.navigation.PathNavigation: a straight path.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Entity target;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public boolean m_5624_(Entity target, double speed) {
        this.target = target;
        this.speed = speed;
        return true;
    }

    /** Moves the mob straight toward the target by its movement speed times the path's speed. */
    public void tick() {
        if (target == null || target.m_213877_()) return;
        Vec3 toTarget = target.m_20182_().m_82546_(mob.m_20182_());
        double step = Math.min(toTarget.m_82553_(), mob.getAttributeValue(Attributes.f_22279_) * speed);
        Vec3 next = mob.m_20182_().m_82549_(toTarget.m_82541_().m_82490_(step));
        mob.m_6021_(next.f_82479_, next.f_82480_, next.f_82481_);
    }
}
