// Stand-in for the game's class net.minecraft.world.phys.Vec3.
package net.minecraft.world.phys;

import java.util.Locale;

public class Vec3 {
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) {
        f_82479_ = x;
        f_82480_ = y;
        f_82481_ = z;
    }

    public Vec3 m_82549_(Vec3 v) { return new Vec3(f_82479_ + v.f_82479_, f_82480_ + v.f_82480_, f_82481_ + v.f_82481_); }

    public Vec3 m_82492_(double x, double y, double z) { return new Vec3(f_82479_ - x, f_82480_ - y, f_82481_ - z); }

    public Vec3 m_82546_(Vec3 v) { return m_82492_(v.f_82479_, v.f_82480_, v.f_82481_); }

    public Vec3 m_82490_(double factor) { return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor); }

    public double m_82557_(Vec3 v) {
        Vec3 d = m_82546_(v);
        return d.f_82479_ * d.f_82479_ + d.f_82480_ * d.f_82480_ + d.f_82481_ * d.f_82481_;
    }

    public double m_82553_() { return Math.sqrt(m_82557_(new Vec3(0, 0, 0))); }

    /** The unit vector, or zero for a vector too short to have a direction. */
    public Vec3 m_82541_() {
        double length = m_82553_();
        return length < 1.0E-4 ? new Vec3(0, 0, 0) : m_82490_(1.0 / length);
    }

    /**
     * Rounds to two decimals here; the game's vector prints each coordinate in full inside
     * brackets.
     */
    @Override
    public String toString() { return String.format(Locale.ROOT, "%.2f %.2f %.2f", f_82479_, f_82480_, f_82481_); }
}
