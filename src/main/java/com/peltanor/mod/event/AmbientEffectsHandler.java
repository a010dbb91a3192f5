package com.peltanor.mod.event;

import com.peltanor.mod.sound.ModSounds;

import java.util.Random;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Server-side ambient horror controller for Mandela Horror Dimension.
 *
 * Responsibilities:
 * 1. Plays the {@code ambiance_mandela} sound at random intervals (at most
 *    {@link #MAX_AMBIENT_PLAYS_PER_SESSION} times per session).
 * 2. Tracks the "sound distortion" global flag — set to true for ~4 seconds
 *    with a 1 in 7200 chance per tick (~6 minutes on average).
 *
 * Sound distortion is exposed via {@link #isDistortionActive()} and
 * {@link #currentDistortionPitch()}.
 *
 * Ambient scheduling uses {@link #ambientTickCounter}, which counts server ticks
 * since the last ambient play — this makes the logic independent of wall-clock time.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AmbientEffectsHandler {

    /**
     * One generator serves both the distortion roll and the ambient delay draw. All state in this
     * class is static, so it is shared by every level and player on the server.
     */
    private static final Random RANDOM = new Random();

    // ---------- Ambient sound scheduling ----------

    /** Minimum ticks between ambient plays (90 seconds at 20 tps). */
    private static final int AMBIENT_MIN_DELAY_TICKS = 20 * 90;
    /** Maximum ticks between ambient plays (240 seconds at 20 tps). */
    private static final int AMBIENT_MAX_DELAY_TICKS = 20 * 240;

    /** Counts server ticks since the last ambient play. */
    private static int ambientTickCounter = 0;
    /** When ambientTickCounter reaches this value, fire the ambient sound. */
    private static int nextAmbientDelayTicks = -1;

    // ---------- Sound distortion flag ----------

    /** Chance per tick of the server to trigger sound distortion (1 in N). */
    private static final int SOUND_DISTORTION_CHANCE_DENOMINATOR = 7200; // ~6 min avg
    /**
     * This flag and the counter below are the whole distortion state. Callers only see them
     * through isDistortionActive and currentDistortionPitch.
     */
    private static boolean distortionActive = false;
    private static int distortionTicksRemaining = 0;
    /** How many ticks the distortion lasts (~4 s). */
    private static final int DISTORTION_DURATION_TICKS = 80;

    /** Maximum number of times the ambient sound is played per session. */
    private static final int MAX_AMBIENT_PLAYS_PER_SESSION = 2;
    /** Number of ambient sound plays done during the current session. */
    private static int ambientPlayCount = 0;

    // =========================================================================
    // Public API
    // =========================================================================

    /** Returns {@code true} when the sound distortion effect is currently active. */
    public static boolean isDistortionActive() {
        return distortionActive;
    }

    /**
     * Returns the pitch multiplier to apply to sounds when the
     * sound distortion is active. Returns {@code 1.0f} when not active.
     */
    public static float currentDistortionPitch() {
        // When active, sounds are played at 0.85 of their normal pitch.
        return distortionActive ? 0.85f : 1.0f;
    }

    // =========================================================================
    // Server-side tick
    // =========================================================================

    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        // Reset ambient play counter for new session
        ambientPlayCount = 0;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so each server tick advances the counters once. Without this
        // check, every delay and duration would run at half length.
        if (event.phase != TickEvent.Phase.END) return;

        // ---- Sound distortion ticking ----
        if (distortionActive) {
            // The countdown runs before the new roll, so a distortion started on this tick lasts
            // the full 80 ticks. For example, it is set at tick T and cleared at T+80.
            distortionTicksRemaining--;
            if (distortionTicksRemaining <= 0) {
                distortionActive = false;
            }
        }
        // Roll for new distortion
        if (RANDOM.nextInt(SOUND_DISTORTION_CHANCE_DENOMINATOR) == 0) {
            // A hit while a distortion is already active restarts the countdown at 80 rather than
            // adding to it.
            distortionActive = true;
            distortionTicksRemaining = DISTORTION_DURATION_TICKS;
        }

        // ---- Ambient sound ----
        if (ambientPlayCount >= MAX_AMBIENT_PLAYS_PER_SESSION) {
            // Once the cap of 2 is reached, the counter and delay stop changing. The distortion
            // logic above still runs because it comes first.
            return; // Already exhausted all plays for this session
        }
        // A value of -1 means no delay has been drawn yet, so the first delay is drawn on the
        // first ambient tick.
        if (nextAmbientDelayTicks < 0) {
            nextAmbientDelayTicks = randomAmbientDelay();
        }
        ambientTickCounter++;
        if (ambientTickCounter >= nextAmbientDelayTicks) {
            ambientTickCounter = 0;
            nextAmbientDelayTicks = randomAmbientDelay();
            // The play counts toward the cap even when playAmbientSoundForAllPlayers returns early
            // because there is no server.
            ambientPlayCount++;
            playAmbientSoundForAllPlayers();
        }
    }

    private static int randomAmbientDelay() {
        // nextInt(4800 - 1800) gives 0 to 2999. The delay is therefore 1800 to 4799 ticks: from 90
        // s up to just under 240 s, with the upper bound excluded.
        return AMBIENT_MIN_DELAY_TICKS + RANDOM.nextInt(AMBIENT_MAX_DELAY_TICKS - AMBIENT_MIN_DELAY_TICKS);
    }

    private static void playAmbientSoundForAllPlayers() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // With no running server nothing plays, but the count was already incremented.
        if (server == null) return;

        for (ServerLevel level : server.m_129785_()) {
            for (ServerPlayer player : level.m_6907_()) {
                // There is one call per player in every level, heard by that player alone, at 0.6f.
                // That is quieter than the 1.0f used by the one-shot events.
                player.m_6330_(
                        ModSounds.AMBIANCE_MANDELA.get(),
                        SoundSource.AMBIENT,
                        0.6f,
                        1.0f
                );
            }
        }
    }
}
