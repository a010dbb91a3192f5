package com.peltanor.mod.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Utility for verifying safe spawn positions — checks for no collision at spawn level
 * and solid ground directly below.
 */
public final class SafeSpawnUtil {

    private SafeSpawnUtil() {}

    /**
     * Returns true if the given position is safe for spawning:
     * - The block below has a sturdy upward face.
     * - The position (spawn level and above, up to entity height) has no
     *   collision shape.
     */
    public static boolean isValidSpawnPosition(Level level, BlockPos pos, int entityHeight) {
        BlockPos below = pos.m_7495_();
        BlockState belowState = level.m_8055_(below);
        // The ground must have a sturdy upper face, or the position is rejected before any block
        // above it is read.
        if (!belowState.m_60783_(level, below, Direction.UP)) return false;

        // Check that the spawn position and above are walkable (no collision)
        for (int y = 0; y < Math.max(entityHeight, 1); y++) {
            // The loop always checks at least pos itself, even for an entityHeight of zero or
            // less; height 2 checks pos and the block above.
            BlockPos check = pos.m_6630_(y);
            BlockState state = level.m_8055_(check);
            // Allows non-air blocks without collision (tall grass, etc.)
            // but rejects anything with collision.
            if (!state.m_60812_(level, check).m_83281_()) return false;
        }
        return true;
    }

    /**
     * Finds a valid spawn position by searching downward from the given start position.
     * Returns null if no valid position is found within {@code maxSearchDown} blocks.
     */
    public static BlockPos findValidGroundBelow(Level level, BlockPos candidate, int maxSearchDown, int entityHeight) {
        BlockPos pos = candidate;
        // Tries candidate first, then each block lower; maxSearchDown 3 tests candidate and the
        // two below it. Zero or less returns null without any check.
        for (int i = 0; i < maxSearchDown; i++) {
            if (isValidSpawnPosition(level, pos, entityHeight)) {
                return pos;
            }
            pos = pos.m_7495_();
        }
        return null;
    }
}
