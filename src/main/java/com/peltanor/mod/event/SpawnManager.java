package com.peltanor.mod.event;

import com.peltanor.mod.entity.ChasseurEntity;
import com.peltanor.mod.entity.GabrielEntity;
import com.peltanor.mod.entity.ModEntities;
import com.peltanor.mod.entity.ObservateurEntity;
import com.peltanor.mod.entity.PlayerDoubleEntity;
import com.peltanor.mod.util.SafeSpawnUtil;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SpawnManager {

    private static final Random RANDOM = new Random();

    // ---- Facteurs de probabilité ----
    // Chaque vérification a 1/X chance que l'entité puisse apparaître.
    // La nuit, le dénominateur est divisé par 2 (= double la chance).

    private static final int GABRIEL_CHANCE_DENOMINATOR = 6000;
    /**
     * With the night factor of 2 these become 4800, 18000 and 6000. All divide evenly, so no
     * rounding occurs.
     */
    private static final int DOUBLE_CHANCE_DENOMINATOR = 9600;
    private static final int OBSERVATEUR_CHANCE_DENOMINATOR = 36000;
    private static final int CHASSEUR_CHANCE_DENOMINATOR = 12000;

    /** 1/5 de chance que le double soit malfaisant */
    private static final int EVIL_DOUBLE_CHANCE_DENOMINATOR = 5;

    /** Distance de spawn du Chasseur */
    private static final double CHASSEUR_SPAWN_MIN_DISTANCE = 15.0;
    /**
     * The spawn distance is drawn uniformly in [15, 25) blocks from the player.
     */
    private static final double CHASSEUR_SPAWN_MAX_DISTANCE = 25.0;

    /** Rayon de recherche d'un Chasseur déjà existant dans la zone */
    private static final double CHASSEUR_EXISTING_CHECK_RADIUS = 40.0;

    /** Diviseur de probabilité appliqué la nuit (doublement de la chance) */
    private static final int NIGHT_CHANCE_DIVISOR = 2;

    /**
     * Tente de faire apparaître les entités autour du joueur selon leurs probabilités.
     */
    public static void tryRandomSpawns(Player player) {
        // Only a server level can add entities, so on the client side no roll is made at all.
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;

        // Est-ce la nuit ? (cycle jour/nuit MC)
        boolean night = isNight(serverLevel);
        // Night halves every denominator, e.g. Gabriel goes from 1/6000 to 1/3000 per call. Each
        // denominator divided by this factor must stay at least 1, or nextInt throws.
        int nightFactor = night ? NIGHT_CHANCE_DIVISOR : 1;

        // Gabriel
        if (RANDOM.nextInt(GABRIEL_CHANCE_DENOMINATOR / nightFactor) == 0) {
            trySpawnGabriel(serverLevel, player);
        }

        // Double
        if (RANDOM.nextInt(DOUBLE_CHANCE_DENOMINATOR / nightFactor) == 0) {
            trySpawnDouble(serverLevel, player);
        }

        // Observateur
        if (RANDOM.nextInt(OBSERVATEUR_CHANCE_DENOMINATOR / nightFactor) == 0) {
            trySpawnObservateur(serverLevel, player);
        }

        // Chasseur (important : vérifie qu'il n'y en a pas déjà un dans la zone)
        if (RANDOM.nextInt(CHASSEUR_CHANCE_DENOMINATOR / nightFactor) == 0) {
            trySpawnChasseur(serverLevel, player);
        }
    }

    /**
     * Vérifie si c'est la nuit dans le monde ServerLevel.
     */
    private static boolean isNight(ServerLevel level) {
        // Nuit : de 13000 à 23000 dans le cycle de 24000 ticks
        long dayTime = level.m_46468_() % 24000L;
        // Taking the value modulo 24000 folds any day count onto one cycle. Night is the half-open
        // range [13000, 23000), so 23000 already counts as day.
        return dayTime >= 13000L && dayTime < 23000L;
    }

    // =========================================================
    //  GABRIEL
    // =========================================================

    private static void trySpawnGabriel(ServerLevel level, Player player) {
        // On spawn derrière le joueur
        // distance aléatoire entre 1 et 2 blocs
        double distance = 1.0 + RANDOM.nextDouble();

        // Position derrière le joueur (basée sur son regard inverse)
        Vec3 look = player.m_20154_();
        // The inverse look vector scaled by 1 to 2 blocks is rounded per axis. For example, x =
        // 0.6 and distance 1.5 give -0.9, which rounds to -1. Looking straight up or down leaves
        // both horizontal parts near 0, so the offset can be the player's own block.
        BlockPos behindPos = player.m_20183_().m_7918_(
                (int) Math.round(-look.f_82479_ * distance),
                0,
                (int) Math.round(-look.f_82481_ * distance)
        );

        // Cherche un sol valide sous la position
        BlockPos groundPos = SafeSpawnUtil.findValidGroundBelow(level, behindPos, 4, 2);
        // With no ground found the attempt ends quietly, and the roll is not retried.
        if (groundPos == null) return;

        GabrielEntity gabriel = new GabrielEntity(ModEntities.GABRIEL.get(), level);
        // The final position comes from spawnBehindPlayer rather than groundPos, which is why it
        // is checked again below.
        gabriel.spawnBehindPlayer(player);

        // Dernière vérification de sécurité avant l'ajout
        if (SafeSpawnUtil.isValidSpawnPosition(level, gabriel.m_20183_(), 2)) {
            level.m_7967_(gabriel);
        }
    }

    // =========================================================
    //  DOUBLE (peut devenir malfaisant)
    // =========================================================

    private static void trySpawnDouble(ServerLevel level, Player player) {
        double angle = RANDOM.nextDouble() * Math.PI * 2;
        // The distance is in [15, 25). The int cast truncates toward zero, so each axis offset can
        // sit up to one block closer to the player. For example, cos = 0.5 at distance 20 gives
        // 10.
        double distance = 15.0 + RANDOM.nextDouble() * 10.0;

        BlockPos spawnPos = player.m_20183_().m_7918_(
                (int) (Math.cos(angle) * distance),
                0,
                (int) (Math.sin(angle) * distance)
        );

        BlockPos groundPos = SafeSpawnUtil.findValidGroundBelow(level, spawnPos, 10, 2);
        if (groundPos == null) return;

        PlayerDoubleEntity dbl = new PlayerDoubleEntity(ModEntities.PLAYER_DOUBLE.get(), level);
        // Adding 0.5 centres the entity on the block; yaw and pitch start at 0.
        dbl.m_7678_(groundPos.m_123341_() + 0.5, groundPos.m_123342_(), groundPos.m_123343_() + 0.5, 0, 0);

        // Choisit un joueur aléatoire parmi les joueurs de ce monde
        List<ServerPlayer> players = level.m_6907_();
        // The target is drawn from every player in this level, not only the one the double spawns
        // near.
        Player target = players.get(RANDOM.nextInt(players.size()));
        dbl.setTargetPlayerName(target.m_36316_().getName());

        // 1/5 de chance d'être malfaisant
        if (RANDOM.nextInt(EVIL_DOUBLE_CHANCE_DENOMINATOR) == 0) {
            // This gives a 1 in 5 chance, i.e. 20 %.
            dbl.setEvil(true);
        }

        level.m_7967_(dbl);
    }

    // =========================================================
    //  OBSERVATEUR
    // =========================================================

    private static void trySpawnObservateur(ServerLevel level, Player player) {
        // Grande distance : entre 30 et 45 blocs
        double angle = RANDOM.nextDouble() * Math.PI * 2;
        // The distance is in [30, 45) blocks, further out than the double and the Chasseur.
        double distance = 30.0 + RANDOM.nextDouble() * 15.0;

        int worldX = player.m_20183_().m_123341_() + (int) (Math.cos(angle) * distance);
        int worldZ = player.m_20183_().m_123343_() + (int) (Math.sin(angle) * distance);

        // Récupère la hauteur de surface pour ces coordonnées
        int surfaceHeight = level.m_6924_(
                Heightmap.Types.WORLD_SURFACE, worldX, worldZ);

        // The ground search starts from the surface height, so the position is not taken from the
        // player's own Y as it is for the other entities.
        BlockPos spawnPos = new BlockPos(worldX, surfaceHeight, worldZ);
        BlockPos groundPos = SafeSpawnUtil.findValidGroundBelow(level, spawnPos, 15, 2);
        if (groundPos == null) return;

        ObservateurEntity obs = new ObservateurEntity(ModEntities.OBSERVATEUR.get(), level);
        obs.m_7678_(groundPos.m_123341_() + 0.5, groundPos.m_123342_(), groundPos.m_123343_() + 0.5, 0, 0);
        level.m_7967_(obs);
    }

    // =========================================================
    //  CHASSEUR
    // =========================================================

    private static void trySpawnChasseur(ServerLevel level, Player player) {
        // S'il a déjà livré la punition pour CE joueur, ne spawn pas
        if (ChasseurEntity.hasDeliveredPunition(player)) return;

        // Compte tous les Chasseurs proches du joueur
        AABB zone = player.m_20191_().m_82400_(CHASSEUR_EXISTING_CHECK_RADIUS);
        // Any Chasseur in the 40-block box blocks the spawn, whichever player it concerns.
        List<ChasseurEntity> chasseurs = level.m_45976_(ChasseurEntity.class, zone);

        // Une instance par zone : si un Chasseur est déjà présent, on attend
        if (!chasseurs.isEmpty()) return;

        // Calcul de la position de spawn
        double angle = RANDOM.nextDouble() * Math.PI * 2;
        // With min 15 and max 25 this draws uniformly in [15, 25).
        double distance = CHASSEUR_SPAWN_MIN_DISTANCE
                + RANDOM.nextDouble() * (CHASSEUR_SPAWN_MAX_DISTANCE - CHASSEUR_SPAWN_MIN_DISTANCE);

        BlockPos spawnPos = player.m_20183_().m_7918_(
                (int) (Math.cos(angle) * distance),
                0,
                (int) (Math.sin(angle) * distance)
        );

        BlockPos groundPos = SafeSpawnUtil.findValidGroundBelow(level, spawnPos, 10, 2);
        if (groundPos == null) return;

        ChasseurEntity chasseur = new ChasseurEntity(ModEntities.CHASSEUR.get(), level);
        chasseur.m_7678_(groundPos.m_123341_() + 0.5, groundPos.m_123342_(), groundPos.m_123343_() + 0.5, 0, 0);
        level.m_7967_(chasseur);
    }
}
