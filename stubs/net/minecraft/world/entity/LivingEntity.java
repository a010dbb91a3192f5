// Stand-in for the game's class net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.Locale;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    private final AttributeSupplier attributes;
    private float health;
    private Vec3 lastPosition;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("no attributes registered for " + type);
        attributes = type.attributes;
        health = (float) getAttributeValue(Attributes.f_22276_);
    }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }

    public float getHealth() { return health; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        // Subtracts the whole amount, with no armor, invulnerability ticks or death handling.
        health = Math.max(0, health - amount);
        System.out.printf(Locale.ROOT, "damage %.1f to %s from %s, health %.1f%n", amount, this, source, health);
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 position = m_20182_();
        // Counts vertical movement too, unlike the game, which uses horizontal distance unless
        // flying.
        f_267362_.update(lastPosition == null ? 0 : (float) Math.min(1, Math.sqrt(position.m_82557_(lastPosition)) * 4));
        lastPosition = position;
    }
}
