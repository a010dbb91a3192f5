package com.peltanor.mod.event;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Ticks per-player random events for the Mandela Horror Dimension.
 *
 * Each supported event uses:
 * - A check interval, offset per event so checks fall on different ticks.
 * - An eligibility predicate `isEligible`.
 * - A small randomized chance per eligible check (low frequency so events are rare).
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerTickHandler {

    private static final Random RANDOM = new Random();

    /**
     * All five checks share the 100-tick modulus but use residues 0 to 4. A player therefore never
     * runs more than one event check on the same tick.
     */
    private static final int DOOR_CHECK_INTERVAL_TICKS = 100;            // every 5s
    /**
     * At 1 in 40 per check every 100 ticks, the event takes about 4000 ticks, or 200 s, of
     * eligible play on average.
     */
    private static final int DOOR_TRIGGER_CHANCE_DENOMINATOR = 40;       // 1/40

    private static final int SIGNALIS_CHECK_INTERVAL_TICKS = 100;        // every 5s, offset +1 tick
    /**
     * The 1-in-60 events take about 6000 ticks, or 5 minutes, of eligible play on average.
     */
    private static final int SIGNALIS_TRIGGER_CHANCE_DENOMINATOR = 60;   // 1/60

    private static final int CREEPY_VOICE_CHECK_INTERVAL_TICKS = 100;    // every 5s, offset +2 ticks
    private static final int CREEPY_VOICE_TRIGGER_CHANCE_DENOMINATOR = 60; // 1/60

    private static final int VIDEO_0804_CHECK_INTERVAL_TICKS = 100;        // every 5s, offset +3 ticks
    private static final int VIDEO_0804_TRIGGER_CHANCE_DENOMINATOR = 60;   // 1/60

    private static final int SEQUENCE_0804_CHECK_INTERVAL_TICKS = 100;     // every 5s, offset +4 ticks
    private static final int SEQUENCE_0804_TRIGGER_CHANCE_DENOMINATOR = 60; // 1/60

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().f_46443_) return;

        // Events need a ServerLevel. Any other level returns here before spawns or rolls.
        if (!(event.player.m_9236_() instanceof ServerLevel level)) return;

        Player player = event.player;

        // Spawn system runs every tick
        SpawnManager.tryRandomSpawns(player);

        // Door Slam
        if (player.f_19797_ % DOOR_CHECK_INTERVAL_TICKS == 0) {
            // Eligibility is checked before the roll, so the door scan runs on every check tick
            // even when the roll would fail.
            if (DoorEventHandler.isEligible(level, player)
                    && RANDOM.nextInt(DOOR_TRIGGER_CHANCE_DENOMINATOR) == 0) {
                DoorEventHandler.triggerDoorEvent(level, player);
            }
        }

        // Signalis
        if (player.f_19797_ % SIGNALIS_CHECK_INTERVAL_TICKS == 1) {
            if (SignalisEventHandler.isEligible(player)
                    && RANDOM.nextInt(SIGNALIS_TRIGGER_CHANCE_DENOMINATOR) == 0) {
                SignalisEventHandler.triggerSignalisEvent(level, player);
            }
        }

        // Creepy Voice
        if (player.f_19797_ % CREEPY_VOICE_CHECK_INTERVAL_TICKS == 2) {
            if (CreepyVoiceEventHandler.isEligible(player)
                    && RANDOM.nextInt(CREEPY_VOICE_TRIGGER_CHANCE_DENOMINATOR) == 0) {
                CreepyVoiceEventHandler.triggerCreepyVoiceEvent(level, player);
            }
        }

        // Video Jumpscare
        if (player.f_19797_ % VIDEO_0804_CHECK_INTERVAL_TICKS == 3) {
            if (VideoJumpscareEventHandler.isEligible(player)
                    && RANDOM.nextInt(VIDEO_0804_TRIGGER_CHANCE_DENOMINATOR) == 0) {
                VideoJumpscareEventHandler.triggerVideoEvent(player);
            }
        }

        // 08:04 Sequence (after 10 minutes of world game time)
        if (player.f_19797_ % SEQUENCE_0804_CHECK_INTERVAL_TICKS == 4) {
            // This also requires level game time of at least 12000 ticks, as checked in
            // Sequence0804EventHandler.
            if (Sequence0804EventHandler.isEligible(level, player)
                    && RANDOM.nextInt(SEQUENCE_0804_TRIGGER_CHANCE_DENOMINATOR) == 0) {
                Sequence0804EventHandler.triggerSequenceEvent(level, player);
            }
        }
    }
}
