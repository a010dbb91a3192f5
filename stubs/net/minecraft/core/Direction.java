// Stand-in for the game's enum net.minecraft.core.Direction.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int dx, dy, dz;

    Direction(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** Opposites stand side by side in the list above. */
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }

    /** The yaw that faces this way: south 0, west 90, north 180, east 270. */
    public float m_122435_() {
        return dy != 0 ? 0.0F : (float) ((Math.toDegrees(Math.atan2(-dx, dz)) + 360.0) % 360.0);
    }

    @Override
    public String toString() { return name().toLowerCase(Locale.ROOT); }
}
