package com.peltanor.mod.entity;

import com.peltanor.mod.sound.ModSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Double of a named player. In normal mode it jerks its head and vanishes once someone comes
 * within 10 blocks. In evil mode the same approach starts a pursuit that ends in a hit or a
 * 90-second timeout.
 */
public class PlayerDoubleEntity extends Mob {

    /**
     * Synced entity data, so values set on the server reach clients.
     */
    private static final EntityDataAccessor<String> TARGET_PLAYER_NAME =
            SynchedEntityData.m_135353_(PlayerDoubleEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Boolean> IS_EVIL =
            SynchedEntityData.m_135353_(PlayerDoubleEntity.class, EntityDataSerializers.f_135035_);

    /**
     * The first delay is 20 plus a random part below 60 ticks; after each jerk it is 40 plus a
     * random part below 100.
     */
    private int headJerkCooldown;
    private boolean despawnSequenceStarted = false;
    private int despawnSequenceTicks = 0;

    /** Distance de déclenchement de la disparition (blocs) */
    private static final double APPROACH_TRIGGER_DISTANCE = 10.0;
    /** Ticks de la séquence de disparition avant discard() */
    private static final int DESPAWN_SEQUENCE_DURATION = 30;

    // ── Mode MALÉFIQUE ─────────────────────────────────────────────────────────
    /** Modificateur de vitesse de navigation pendant la poursuite */
    private static final double EVIL_MOVE_SPEED_MODIFIER = 1.15;
    /** Recalcul du chemin toutes les N ticks (0.5s) */
    private static final int EVIL_PATH_UPDATE_INTERVAL_TICKS = 10;
    /** Timeout de poursuite maléfique : 90 secondes max */
    private static final int EVIL_HUNT_TIMEOUT_TICKS = 1800;
    /** Distance de contact pour appliquer les degats */
    private static final double EVIL_CATCH_DISTANCE = 1.5;
    /** Degats : 8 points de vie (4 coeurs) */
    private static final float EVIL_ATTACK_DAMAGE = 8.0f;

    private boolean evilHunting = false;
    private int evilHuntTimer = 0;
    private int evilPathUpdateCooldown = 0;

    public PlayerDoubleEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.m_21557_(true);
        this.headJerkCooldown = 20 + this.f_19796_.m_188503_(60);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1.0)
                .m_22268_(Attributes.f_22279_, 0.3);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TARGET_PLAYER_NAME, "");
        this.f_19804_.m_135372_(IS_EVIL, false);
    }

    public void setTargetPlayerName(String playerName) {
        this.f_19804_.m_135381_(TARGET_PLAYER_NAME, playerName);
        this.m_6593_(Component.m_237113_(playerName));
        this.m_20340_(true);
    }

    public String getTargetPlayerName() {
        return this.f_19804_.m_135370_(TARGET_PLAYER_NAME);
    }

    // Joueur cible et mode maléfique sauvegardés avec l'entité (chunk ou monde rechargé)
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128359_("TargetPlayerName", getTargetPlayerName());
        tag.m_128379_("IsEvil", isEvil());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setTargetPlayerName(tag.m_128461_("TargetPlayerName"));
        setEvil(tag.m_128471_("IsEvil"));
    }

    /**
     * Bascule le double en mode MALÉFIQUE ou non.
     * En mode maléfique : arme en main, poursuite du joueur, dégâts au contact, son hostile au déclenchement.
     */
    public void setEvil(boolean evil) {
        // Passing false only clears the flag; the AI state and held item from an earlier true call
        // stay.
        this.f_19804_.m_135381_(IS_EVIL, evil);
        if (evil) {
            // Réactive l'IA : navigation et LookControl sont pilotés dans tickEvil().
            this.m_21557_(false);
            // Arme en main principale
            this.m_8061_(EquipmentSlot.MAINHAND,
                    new ItemStack(Items.f_42386_));
        }
    }

    /** @return true si ce double est en mode maléfique. */
    public boolean isEvil() {
        return this.f_19804_.m_135370_(IS_EVIL);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Evil mode takes over the whole tick, so the normal despawn sequence never runs for an
        // evil double.
        if (isEvil()) {
            tickEvil();
            return;
        }
        // This path is not limited to the server; only the sound in startDespawnSequence is.
        if (despawnSequenceStarted) {
            despawnSequenceTicks++;
            // Pendant la séquence : garder immobile et attendre le timeout
            if (despawnSequenceTicks >= DESPAWN_SEQUENCE_DURATION) {
                // Removed after 30 ticks of the sequence. Head jerks and distance checks are
                // skipped meanwhile.
                this.m_146870_();
            }
            return;
        }
        if (headJerkCooldown > 0) {
            headJerkCooldown--;
        } else {
            triggerHeadJerk();
            headJerkCooldown = 40 + this.f_19796_.m_188503_(100);
        }
        // Surveille la distance du joueur
        Player nearest = this.m_9236_().m_45930_(this, 20.0);
        // Only the single nearest player within 20 blocks is measured against the 10-block
        // trigger.
        if (nearest != null && this.m_20270_(nearest) < APPROACH_TRIGGER_DISTANCE) {
            startDespawnSequence();
        }
    }

    /**
     * Logique de poursuite maléfique (côté serveur uniquement).
     * <ul>
     *   <li>Avant la poursuite : jerks de tête, déclenchement si un joueur s'approche à moins de 10 blocs</li>
     *   <li>Navigation vers le joueur le plus proche, chemin recalculé toutes les 0.5s</li>
     *   <li>Contact &lt;= 1.5 bloc → joueur prend 8 points de dégâts + discard</li>
     *   <li>Timeout 90s → discard() (le double abandonne)</li>
     * </ul>
     */
    private void tickEvil() {
        // Pursuit state changes only on the server.
        if (this.m_9236_().f_46443_) return;

        // Phase pré-poursuite : jerks de tête + détection de proximité
        if (!evilHunting) {
            if (headJerkCooldown > 0) {
                headJerkCooldown--;
            } else {
                triggerHeadJerk();
                headJerkCooldown = 40 + this.f_19796_.m_188503_(100);
            }
            Player nearest = this.m_9236_().m_45930_(this, 20.0);
            if (nearest != null && this.m_20270_(nearest) < APPROACH_TRIGGER_DISTANCE) {
                triggerEvilHunt();
            }
            return;
        }

        // Phase poursuite active
        evilHuntTimer++;
        // Incremented first, so removal happens on pursuit tick 1801.
        if (evilHuntTimer > EVIL_HUNT_TIMEOUT_TICKS) {
            this.m_146870_();
            return;
        }

        Player nearest = this.m_9236_().m_45930_(this, 64.0);
        // The timer already advanced, so time with nobody within 64 blocks still counts toward the
        // timeout.
        if (nearest == null) return;

        // Regarde le joueur
        this.m_21563_().m_24960_(nearest, 30.0f, 30.0f);

        // Recalcule le chemin toutes les 0.5s
        if (evilPathUpdateCooldown > 0) {
            evilPathUpdateCooldown--;
        } else {
            // The cooldown starts at 0, so the first pursuit tick sets a path, then every 10
            // ticks. Facing and the catch test run every tick.
            this.m_21573_().m_5624_(nearest, EVIL_MOVE_SPEED_MODIFIER);
            evilPathUpdateCooldown = EVIL_PATH_UPDATE_INTERVAL_TICKS;
        }

        // Contact : applique les dégats et disparaît
        if (this.m_20270_(nearest) <= EVIL_CATCH_DISTANCE) {
            onCatchPlayer(nearest);
        }
    }

    /** Déclenche la poursuite maléfique et joue la sound cue hostile. */
    private void triggerEvilHunt() {
        this.evilHunting = true;
        this.evilHuntTimer = 0;
        this.m_9236_().m_5594_(null, this.m_20183_(),
                ModSounds.DOUBLE_MALEFIQUE.get(),
                SoundSource.HOSTILE, 1.0f, 1.0f);
    }

    /** Logique de contact en mode maléfique : 8 points de dégâts + discard. */
    private void onCatchPlayer(Player player) {
        player.m_6469_(this.m_269291_().m_269333_(this), EVIL_ATTACK_DAMAGE);
        // Cleared along with removal so this instance cannot hit twice.
        this.evilHunting = false;
        this.m_146870_();
    }

    private void triggerHeadJerk() {
        float currentRotation = this.m_6080_();
        float jerkAmount = this.f_19796_.m_188499_() ? 35.0f : -35.0f;
        this.m_5616_(currentRotation + jerkAmount);
    }

    /**
     * Déclenche la séquence de disparition :
     * jerk de tête et son de disparition, puis discard() après DESPAWN_SEQUENCE_DURATION ticks.
     */
    private void startDespawnSequence() {
        // The tick checks this flag first, so the sequence starts once and later approaches are
        // not evaluated.
        this.despawnSequenceStarted = true;
        this.despawnSequenceTicks = 0;
        // Jerk de tête pour signaler la "retraite"
        triggerHeadJerk();
        // Son : double disparition
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_5594_(null, this.m_20183_(),
                    ModSounds.DOUBLE_DISPARITION.get(),
                    SoundSource.HOSTILE, 1.0f, 1.0f);
        }
        // La disparition effective se fait via discard() quand despawnSequenceTicks >= DESPAWN_SEQUENCE_DURATION
    }
}
