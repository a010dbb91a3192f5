// Stand-in for the game's class net.minecraft.world.entity.ai.control.LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;
    private Entity target;
    private float maxYaw, maxPitch;

    public LookControl(Mob mob) { this.mob = mob; }

    public void m_24960_(Entity target, float maxYaw, float maxPitch) {
        this.target = target;
        this.maxYaw = maxYaw;
        this.maxPitch = maxPitch;
    }

    /** Turns the mob toward the target's eyes, at most maxYaw and maxPitch degrees a tick. */
    public void tick() {
        if (target == null) return;
        Vec3 d = target.m_20299_(1.0F).m_82546_(mob.m_20299_(1.0F));
        float yaw = (float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_));
        float pitch = (float) -Math.toDegrees(Math.atan2(d.f_82480_, Math.hypot(d.f_82479_, d.f_82481_)));
        float turn = ((yaw - mob.m_6080_()) % 360 + 540) % 360 - 180;
        float head = mob.m_6080_() + Math.max(-maxYaw, Math.min(maxYaw, turn));
        mob.m_5616_(head);
        // Turns the body with the head; in the game a separate body control lags behind.
        mob.setRot(head, mob.m_146909_() + Math.max(-maxPitch, Math.min(maxPitch, pitch - mob.m_146909_())));
    }
}
