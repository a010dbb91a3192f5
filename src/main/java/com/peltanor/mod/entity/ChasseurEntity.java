package com.peltanor.mod.entity;

import com.peltanor.mod.network.NetworkHandler;
import com.peltanor.mod.util.EntityAimUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Le Chasseur.
 *
 * IMMOBILE jusqu'à ce qu'un joueur le vise
 * (via EntityAimUtil.isPlayerAimingAt → déclenchement de chasse).
 *
 * Mécanique de téléportation : toutes les 12-24 ticks, le Chasseur se
 * téléporte de ~7 blocs vers le joueur le plus proche.
 * S'il se trouve à moins de 1.5 blocs du joueur : CATCH → 8 points de dégâts + screamer.
 *
 * Randomisation : timeout de chasse entre MIN_TIMEOUT_TICKS et MAX_TIMEOUT_TICKS.
 */
public class ChasseurEntity extends Mob {

    // ── Constantes ────────────────────────────────────────────────────────────
    /** Distance de téléportation par "pas" (blocs) */
    private static final double TELEPORT_STEP = 7.0;
    /** Timeout min de chasse (ticks) — 60 secondes */
    private static final int MIN_TIMEOUT_TICKS = 1200;
    /** Timeout max de chasse (ticks) — 120 secondes */
    private static final int MAX_TIMEOUT_TICKS = 2400;
    /** Distance max à laquelle un joueur qui vise le Chasseur déclenche la chasse */
    private static final double MAX_AIM_DISTANCE = 20.0;
    /**
     * Stored in the player's "PlayerPersisted" sub-compound, the part of Forge persistent data
     * carried across death and respawn. A catch is therefore remembered per player, not per
     * entity.
     */
    private static final String NBT_KEY_PUNITION_DELIVERED =
            "mandelahorror_chasseur_punition_delivered";

    /**
     * Vrai si le Chasseur a déjà attrapé ce joueur (dégâts + screamer appliqués).
     * Lu depuis les données persistantes du joueur.
     */
    public static boolean hasDeliveredPunition(Player player) {
        CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        return persisted.m_128471_(NBT_KEY_PUNITION_DELIVERED);
    }

    /**
     * The compound is written back under the same key so the flag reaches the player's data even
     * when the sub-compound was not stored yet.
     */
    private static void markPunitionDelivered(Player player) {
        CompoundTag root = player.getPersistentData();
        CompoundTag persisted = root.m_128469_(Player.PERSISTED_NBT_TAG);
        persisted.m_128379_(NBT_KEY_PUNITION_DELIVERED, true);
        root.m_128365_(Player.PERSISTED_NBT_TAG, persisted);
    }

    // ── État ──────────────────────────────────────────────────────────────────
    private boolean hunting       = false;
    /**
     * Counts ticks since triggerHunt and is reset only there.
     */
    private int     huntTimer     = 0;
    private int     huntTimeoutTicks  = 0; // randomisé à l'activation
    /**
     * Starts at 0, so the first teleport happens on the first hunting tick.
     */
    private int     teleportCooldown  = 0; // ticks restants avant prochaine TP

    // ── Constructeur ──────────────────────────────────────────────────────────

    public ChasseurEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.m_21557_(false); // IA active pour ce mob
    }

    // ── Attributs ─────────────────────────────────────────────────────────────

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22279_, 0.0); // géré manuellement via téléportation
    }

    // ── API publique ──────────────────────────────────────────────────────────

    /** Déclenche le mode chasse. Appelé quand un joueur vise le Chasseur. */
    public void triggerHunt() {
        // Repeated triggers during a hunt neither reset the timer nor reroll the timeout.
        if (!hunting) {
            hunting          = true;
            huntTimer        = 0;
            // The timeout is MIN plus a random offset bounded by the 1200-tick gap. For example,
            // an offset of 600 gives 1800 ticks.
            huntTimeoutTicks = MIN_TIMEOUT_TICKS
                    + f_19796_.m_188503_(MAX_TIMEOUT_TICKS - MIN_TIMEOUT_TICKS);
        }
    }

    public boolean isHunting() { return hunting; }

    // ── Tick ──────────────────────────────────────────────────────────────────

    @Override
    public void m_8119_() {
        super.m_8119_();

        // All hunting state changes on the server; client copies stop here.
        if (this.m_9236_().f_46443_) return;

        if (!hunting) {
            // Immobile — ne fait que vérifier si quelqu'un vise le Chasseur
            Player nearest = this.m_9236_().m_45930_(this, MAX_AIM_DISTANCE);
            // Only the nearest player within 20 blocks is tested, so a farther player aiming does
            // not start the hunt.
            if (nearest != null && EntityAimUtil.isPlayerAimingAt(nearest, this, MAX_AIM_DISTANCE)) {
                triggerHunt();
            }
            return;
        }

        // Mode chasse actif
        huntTimer++;

        // Rétractation forcée
        if (huntTimer > huntTimeoutTicks) {
            // The timer is incremented before this test, so a 1200-tick timeout removes the
            // Chasseur on the 1201st hunting tick.
            this.m_146870_();
            return;
        }

        // Téléportation périodique
        if (teleportCooldown > 0) {
            teleportCooldown--;
        } else {
            // The radius here is 64 blocks, wider than the 20 used to start the hunt. With nobody
            // in range the cooldown stays at 0 and the search repeats every tick.
            Player nearest = this.m_9236_().m_45930_(this, 64.0);
            if (nearest != null) {
                teleportTowards(nearest);
                teleportCooldown = 12 + f_19796_.m_188503_(12); // 12-24 ticks entre chaque TP

                // Catch check
                if (this.m_20270_(nearest) <= 1.5) {
                    // Distance is measured after the jump. Since a jump stops 1 block short, any
                    // player within 8 blocks before it is caught: at 5 blocks the step is 4,
                    // leaving 1.
                    onCatchPlayer(nearest);
                }
            }
        }
    }

    /**
     * Moves in a straight 3D line toward the player, height included. The step is capped at
     * TELEPORT_STEP and at dist minus 1: dist 10 gives 7, dist 3 gives 2, dist 0.5 gives 0 and the
     * position stays.
     */
    private void teleportTowards(Player player) {
        Vec3 toPlayer = player.m_20182_().m_82546_(this.m_20182_());
        double dist   = toPlayer.m_82553_();
        // Ne pas dépasser le joueur, s'arrêter à 1 bloc de lui
        double step   = Math.min(TELEPORT_STEP, Math.max(0, dist - 1.0));
        Vec3 dir      = toPlayer.m_82541_();
        Vec3 dest     = this.m_20182_().m_82549_(dir.m_82490_(step));
        this.m_6021_(dest.f_82479_, dest.f_82480_, dest.f_82481_);
    }

    private void onCatchPlayer(Player player) {
        // 8 points de dégâts (4 cœurs)
        player.m_6469_(this.m_269291_().m_269333_(this), 8.0f);
        // Screamer forcé
        if (player instanceof ServerPlayer serverPlayer) {
            NetworkHandler.sendScreamerTo(serverPlayer);
        }
        // Enregistre que le Chasseur a puni ce joueur.
        markPunitionDelivered(player);
        // The flag is cleared along with removal, so this instance cannot catch twice.
        hunting = false;
        this.m_146870_();
    }
}
