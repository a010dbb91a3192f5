// Stand-in for the game's class net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    public int f_19797_;
    public boolean f_19794_;
    protected final RandomSource f_19796_ = new RandomSource();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private double x, y, z;
    private float yRot, xRot, yHeadRot;
    private boolean removed;
    private Component customName;
    private boolean customNameVisible;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    public EntityType<?> getType() { return type; }

    public Level m_9236_() { return level; }

    protected void m_8097_() {}

    /**
     * Only counts the tick; the game's also handles fire, water, portals and more.
     */
    public void m_8119_() { f_19797_++; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    public double m_20186_() { return y; }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public float m_6080_() { return yHeadRot; }

    public void m_5616_(float yaw) { yHeadRot = yaw; }

    public void setRot(float yaw, float pitch) {
        yRot = yaw;
        xRot = pitch;
    }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6021_(x, y, z);
        setRot(yaw, pitch);
    }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Yaw 0 looks south (+z), 90 west; pitch 90 looks down. */
    public Vec3 m_20252_(float partialTicks) {
        // Ignores partialTicks; the game blends last and current rotation.
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() { return m_20252_(1.0F); }

    public double getEyeHeight() { return type.height * 0.85; }

    public Vec3 m_20299_(float partialTicks) { return new Vec3(x, y + getEyeHeight(), z); }

    public AABB m_20191_() {
        double half = type.width / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20182_().m_82557_(other.m_20182_())); }

    /**
     * Only flags the entity; the game's also takes it out of the level.
     */
    public void m_146870_() { removed = true; }

    public boolean m_213877_() { return removed; }

    public boolean m_6084_() { return !removed; }

    public void m_6593_(Component name) { customName = name; }

    public void m_20340_(boolean visible) { customNameVisible = visible; }

    public boolean m_6087_() { return false; }

    protected boolean m_7341_(Entity passenger) { return false; }

    public DamageSources m_269291_() { return new DamageSources(); }

    public CompoundTag getPersistentData() { return persistentData; }

    protected void m_7380_(CompoundTag tag) {}

    protected void m_7378_(CompoundTag tag) {}

    /** Its chunk is saved and loaded again: a new entity of its type, in its place, reads the data this one wrote. */
    public Entity reload() {
        CompoundTag saved = new CompoundTag();
        m_7380_(saved);
        Entity loaded = type.create(level);
        loaded.m_7678_(x, y, z, yRot, xRot);
        loaded.m_7378_(saved);
        level.entities.set(level.entities.indexOf(this), loaded);
        return loaded;
    }

    @Override
    public String toString() {
        return type + " at " + m_20182_() + (customNameVisible && customName != null ? " named " + customName : "");
    }
}
