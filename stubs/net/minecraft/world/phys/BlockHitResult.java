// Stand-in for the game's class net.minecraft.world.phys.BlockHitResult.
package net.minecraft.world.phys;

/**
 * Keeps no block position or face.
 */
public class BlockHitResult extends HitResult {
    private final Type type;

    public BlockHitResult(Type type, Vec3 location) {
        super(location);
        this.type = type;
    }

    @Override
    public Type m_6662_() { return type; }
}
