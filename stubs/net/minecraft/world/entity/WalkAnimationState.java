// Stand-in for the game's class net.minecraft.world.entity.WalkAnimationState.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed, position;

    /** Eases the speed toward how fast the entity moved this tick (0 to 1) and advances the swing. */
    public void update(float target) {
        speed += (target - speed) * 0.4F;
        position += speed;
    }

    public float m_267711_(float partialTicks) { return speed; }

    public float m_267590_(float partialTicks) { return position; }
}
