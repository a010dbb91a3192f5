// Stand-in for the game's class net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    private final GameProfile gameProfile;

    protected Player(Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
    }

    public GameProfile m_36316_() { return gameProfile; }

    /**
     * Fixed here; the game's player lowers it when crouching, swimming or sleeping.
     */
    @Override
    public double getEyeHeight() { return 1.62; }

    @Override
    public String toString() { return gameProfile.getName(); }
}
