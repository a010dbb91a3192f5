/*
 * Calls SpawnManager.tryRandomSpawns many times for the one player, who stands at 0 64 0 on flat
 * ground after openWorld, and checks what the level then holds. Each kind's count is held to a
 * band around its rate and its place is checked relative to the player, by day, by night, after a
 * capture and over stone.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltanor.mod.entity.ChasseurEntity;
import com.peltanor.mod.entity.GabrielEntity;
import com.peltanor.mod.entity.ObservateurEntity;
import com.peltanor.mod.entity.PlayerDoubleEntity;
import com.peltanor.mod.event.SpawnManager;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class SpawnTest extends GameTest {
    /**
     * A 1 in 6000 chance over 1,200,000 calls expects 200, so each band reads as a rate: 120 to
     * 280 is 200 plus or minus 80.
     */
    private static final int CALLS = 1_200_000;

    private <T extends Entity> List<T> spawnMany(Class<T> type) {
        // Cleared first so a count holds only this run's spawns; otherwise the night count would
        // include the day's Gabriels.
        level.entities.clear();
        for (int i = 0; i < CALLS; i++) SpawnManager.tryRandomSpawns(player);
        return level.entities.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    private double flatDistance(Entity entity) {
        // Measured from the origin, where the player stands, over the two coordinates other than
        // the height m_20186_ gives.
        return Math.hypot(entity.m_20182_().f_82479_, entity.m_20182_().f_82481_);
    }

    @Test
    void eachEntitySpawnsAtItsPlaceAndTwiceAsOftenAtNight() {
        List<GabrielEntity> gabriels = spawnMany(GabrielEntity.class);
        // 1 in 6000 by day: about 200
        assertTrue(gabriels.size() > 120 && gabriels.size() < 280, "gabriels " + gabriels.size());
        for (GabrielEntity gabriel : gabriels) {
            assertEquals(0, gabriel.m_20182_().f_82479_, 1e-9);
            assertTrue(gabriel.m_20182_().f_82481_ <= -1 && gabriel.m_20182_().f_82481_ >= -2, "behind the player");
        }
        List<Entity> all = level.entities;
        List<PlayerDoubleEntity> doubles = all.stream().filter(e -> e instanceof PlayerDoubleEntity).map(e -> (PlayerDoubleEntity) e).toList();
        assertTrue(doubles.size() > 60 && doubles.size() < 200, "doubles " + doubles.size());
        for (PlayerDoubleEntity dbl : doubles) {
            assertTrue(flatDistance(dbl) > 12.5 && flatDistance(dbl) < 26, "double at " + flatDistance(dbl));
            assertEquals("Dev", dbl.getTargetPlayerName());
        }
        long evil = doubles.stream().filter(PlayerDoubleEntity::isEvil).count();
        // Some but fewer than half must be evil; the half uses integer division, so 131 doubles
        // allow at most 64 evil ones.
        assertTrue(evil > 0 && evil < doubles.size() / 2, "evil " + evil);
        List<Entity> observers = all.stream().filter(e -> e instanceof ObservateurEntity).toList();
        assertTrue(observers.size() > 10 && observers.size() < 70, "observers " + observers.size());
        for (Entity obs : observers) {
            assertTrue(flatDistance(obs) > 27.5 && flatDistance(obs) < 46, "observer at " + flatDistance(obs));
            assertEquals(64, obs.m_20186_());
        }
        // The first Chasseur stands in the way of every later one.
        List<Entity> chasseurs = all.stream().filter(e -> e instanceof ChasseurEntity).toList();
        assertEquals(1, chasseurs.size());
        assertTrue(flatDistance(chasseurs.get(0)) > 12.5 && flatDistance(chasseurs.get(0)) < 26);

        // 13000 must count as night: the band 320 to 480 centres on 400, double the day's 200.
        run("time set 13000");
        int atNight = spawnMany(GabrielEntity.class).size();
        assertTrue(atNight > 320 && atNight < 480, "gabriels at night " + atNight);
        // 23000 must count as day again.
        run("time set 23000");
        int atDawn = spawnMany(GabrielEntity.class).size();
        assertTrue(atDawn > 120 && atDawn < 280, "gabriels at 23000 " + atDawn);
    }

    @Test
    void noChasseurForThePlayerItCaught() {
        // It gets 40 ticks to deliver its punition; after that none may spawn for this player in
        // any call.
        summon("chasseur", 0, 64, 10);
        run("tick 40");
        assertTrue(ChasseurEntity.hasDeliveredPunition(player));
        assertTrue(spawnMany(ChasseurEntity.class).isEmpty());
    }

    @Test
    void nothingSpawnsWithoutTwoFreeBlocksOverSturdyGround() {
        // Stone from 64 to 66 over a 101 by 101 square covers every place the spawns above land,
        // all within 46 blocks, leaving no two free blocks at ground level.
        run("fill -50 64 -50 50 66 50 stone");
        assertTrue(spawnMany(GabrielEntity.class).isEmpty());
        assertFalse(level.entities.stream().anyMatch(e -> e instanceof PlayerDoubleEntity || e instanceof ChasseurEntity));
        // The Observateur looks down from the surface: on the stone, at 67.
        assertFalse(level.entities.isEmpty());
        level.entities.forEach(obs -> assertEquals(67, obs.m_20186_()));
    }
}
