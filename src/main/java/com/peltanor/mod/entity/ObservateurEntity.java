package com.peltanor.mod.entity;

import com.peltanor.mod.sound.ModSounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * L'Observateur.
 *
 * Mob immobile qui joue périodiquement un son d'ambiance dont le volume dépend de la distance
 * du joueur le plus proche :
 *   - Distance >= 6 blocs : son joué, d'autant plus faible que le joueur est loin
 *   - Distance < 6 blocs : le mob s'auto-détruit (despawn)
 */
public class ObservateurEntity extends Mob {

    private static final double DESPAWN_DISTANCE   = 6.0;  // auto-destruction en dessous
    /**
     * Also the search radius for the nearest player. Beyond 48 blocks nothing plays and the sound
     * counter does not advance.
     */
    private static final double MAX_HEARING_DISTANCE = 48.0; // au-delà, silence total
    private int soundTickCounter = 0;

    public ObservateurEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.m_21557_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1.0)
                .m_22268_(Attributes.f_22279_, 0.0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) return;

        Player nearest = this.m_9236_().m_45930_(this, MAX_HEARING_DISTANCE);
        if (nearest == null) return;

        double dist = this.m_20270_(nearest);

        // Auto-destruction si trop proche
        if (dist < DESPAWN_DISTANCE) {
            // Checked before the sound timer, so an approaching player removes it without a final
            // play.
            this.m_146870_();
            return;
        }

        // Joue le son toutes les 4 secondes (80 ticks)
        soundTickCounter++;
        // The counter advances only on ticks with a player between 6 and 48 blocks, so gaps
        // between plays can exceed 80 ticks.
        if (soundTickCounter >= 80) {
            soundTickCounter = 0;
            // Plus proche = plus fort
            float volume = computeVolumeForDistance(dist);
            this.m_9236_().m_5594_(
                    null,
                    this.m_20183_(),
                    ModSounds.OBSERVATEUR_AMAZING_GRACE.get(),
                    SoundSource.AMBIENT,
                    volume,
                    1.0f
            );
        }
    }

    /**
     * Volume décroît entre DESPAWN_DISTANCE et MAX_HEARING_DISTANCE.
     * À distance minimale (6 blocs) : volume = 1.0
     * À distance maximale (48 blocs) : volume = 0.0
     */
    private float computeVolumeForDistance(double dist) {
        double clamped = Math.max(DESPAWN_DISTANCE, Math.min(dist, MAX_HEARING_DISTANCE));
        // Clamping keeps t within 0 to 1. At 27 blocks, t = 1 - 21/42 = 0.5 and the volume is
        // 0.25; at 6 blocks it is 1.0.
        double t = 1.0 - (clamped - DESPAWN_DISTANCE) / (MAX_HEARING_DISTANCE - DESPAWN_DISTANCE);
        return (float) (t * t); // courbe quadratique pour être moins linéaire
    }
}
