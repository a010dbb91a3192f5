package com.peltanor.mod.entity;

import com.peltanor.mod.sound.ModSounds;
import com.peltanor.mod.util.EntityAimUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * GABRIEL — entité furtive immobile (sans IA).
 * - Disparaît dès qu'un joueur la vise (EntityAimUtil)
 * - Variante porte : joue GABRIEL_TOUCH à chaque disparition
 * - Sinon : joue GABRIEL_VANISH tant que le joueur a des crédits (5 max, persistés en data joueur, pas sur l'entité),
 *   puis disparaît silencieusement
 * - Variants : 0, 1
 */
public class GabrielEntity extends Mob {

    /**
     * Synced entity data, so the 0 or 1 chosen on the server is the value clients read.
     */
    private static final EntityDataAccessor<Integer> VARIANT =
            SynchedEntityData.m_135353_(GabrielEntity.class, EntityDataSerializers.f_135028_);

    private static final double MAX_AIM_DISTANCE = 16.0;
    /**
     * The counter lives in the player's "PlayerPersisted" data. The five plays are shared by every
     * Gabriel and outlive each entity.
     */
    private static final String NBT_KEY_VANISH_SOUND_COUNT = "mandelahorror_gabriel_vanish_sound_count";
    private static final int MAX_VANISH_SOUND_PLAYS = 5;

    // true → son GABRIEL_TOUCH à chaque touche, sans limite de crédits
    private boolean doorVariant = false;

    public GabrielEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_19794_ = false;   // <— IMPORTANT : collisions actives
        // Per the class comment Gabriel runs without AI, yet the tick override below still
        // performs its own aim check.
        this.m_21557_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1.0)
                .m_22268_(Attributes.f_22279_, 0.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(VARIANT, this.f_19796_.m_188503_(2)); // 0 ou 1
    }

    public int getVariant() { return this.f_19804_.m_135370_(VARIANT); }

    // Variante porte → son à chaque touche
    public void setDoorVariant(boolean val) { this.doorVariant = val; }

    // Variantes sauvegardées avec l'entité (chunk ou monde rechargé)
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Variant", getVariant());
        tag.m_128379_("DoorVariant", doorVariant);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(VARIANT, tag.m_128451_("Variant"));
        this.doorVariant = tag.m_128471_("DoorVariant");
    }

    /** Joue le son (selon la variante et les crédits du joueur) puis disparaît. */
    public void onPlayerTouch(Player player) {
        SoundEvent sound = doorVariant
                ? ModSounds.GABRIEL_TOUCH.get()
                : ModSounds.GABRIEL_VANISH.get();

        // The door variant short-circuits, so it plays every time and never spends a credit.
        boolean shouldPlaySound = doorVariant || consumeVanishSoundCredit(player);
        if (shouldPlaySound) {
            this.m_9236_().m_5594_(null, this.m_20183_(),
                    sound, SoundSource.HOSTILE, 1.0f, 1.0f);
        }
        // Removed whether or not a sound played.
        this.m_146870_();
    }

    private boolean consumeVanishSoundCredit(Player player) {
        CompoundTag root = player.getPersistentData();
        CompoundTag persisted = root.m_128469_(Player.PERSISTED_NBT_TAG);
        int used = persisted.m_128451_(NBT_KEY_VANISH_SOUND_COUNT);
        // Counts 0 to 4 grant a play and an increment. From 5 on, the count stays at 5 and this
        // returns false.
        if (used >= MAX_VANISH_SOUND_PLAYS) {
            return false;
        }

        persisted.m_128405_(NBT_KEY_VANISH_SOUND_COUNT, used + 1);
        // Written back under the same key so the count persists even when the sub-compound was not
        // stored yet.
        root.m_128365_(Player.PERSISTED_NBT_TAG, persisted);
        return true;
    }

    /** Téléporte derrière le joueur (hors vue). */
    public void spawnBehindPlayer(Player player) {
        // Only the look vector's X and Z shift the position, and Y comes from the player. Standing
        // behind, Gabriel faces the player with the player's own yaw.
        double dist   = 1.0 + this.f_19796_.m_188500_();
        Vec3 look     = player.m_20154_();
        Vec3 behind   = player.m_20182_().m_82492_(look.f_82479_ * dist, 0, look.f_82481_ * dist);
        this.m_7678_(behind.f_82479_, player.m_20186_(), behind.f_82481_,
                player.m_146908_(), 0F);
    }

    /** Fait disparaître Gabriel si le joueur le vise. */
    public void checkPlayerAiming(Player player) {
        if (EntityAimUtil.isPlayerAimingAt(player, this, MAX_AIM_DISTANCE)) {
            onPlayerTouch(player);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only the nearest player within 16 blocks is checked, once per tick.
        if (this.m_9236_().f_46443_) return;
        // Vérifie la visée chaque tick
        Player nearest = this.m_9236_().m_45930_(this, MAX_AIM_DISTANCE);
        if (nearest != null) {
            checkPlayerAiming(nearest);
        }
    }

    // Ciblable par le joueur
    @Override public boolean m_6087_()                { return true; }
    // Aucun passager
    @Override protected boolean m_7341_(Entity e)     { return false; }
} // fin GabrielEntity
