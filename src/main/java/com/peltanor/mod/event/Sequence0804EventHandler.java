package com.peltanor.mod.event;

import com.peltanor.mod.network.NetworkHandler;
import com.peltanor.mod.sound.ModSounds;
import com.peltanor.mod.util.TickScheduler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

/**
 * 08:04 Sequence.
 *
 * - Only available once the world game time reaches 10 minutes (12000 ticks / 20 per second = 600 seconds).
 * - Never triggers if 08:04 triggered before.
 * - No specific room requirement.
 * - Effects:
 *   1. {@code sequence_0804_audio} played at maximum volume.
 *   2. 24 seconds later: the sequence video is sent to the player's client.
 *
 * Non-repeatable: stored in PlayerPersisted NBT.
 */
public class Sequence0804EventHandler {

    /**
     * Saves keep the flag under this name. Renaming it makes the sequence fire again for everyone.
     */
    private static final String NBT_KEY_SEQUENCE_TRIGGERED = "mandelahorror_sequence_0804_event_triggered";

    /** Delay in ticks between sequence_0804 audio start and video start (~24 s). */
    private static final int VIDEO_DELAY_TICKS = 480;

    /** Minimum game time in ticks before this event can fire (10 min = 12000 ticks). */
    private static final long MIN_GAME_TIME_TICKS = 10L * 60L * 20L;

    /**
     * Returns {@code true} if this player is eligible for the 08:04 Sequence.
     * Requires that the world game time has reached 10 minutes and the event never fired before.
     */
    public static boolean isEligible(ServerLevel level, Player player) {
        // The flag is checked first. Once set, the game time no longer matters.
        if (hasAlreadyTriggered(player)) return false;
        // This is the level's game time, not the player's own play time: 10 × 60 × 20 = 12000
        // ticks.
        return level.m_46467_() >= MIN_GAME_TIME_TICKS;
    }

    private static boolean hasAlreadyTriggered(Player player) {
        CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        return persisted.m_128471_(NBT_KEY_SEQUENCE_TRIGGERED);
    }

    private static void markTriggered(Player player) {
        CompoundTag root = player.getPersistentData();
        CompoundTag persisted = root.m_128469_(Player.PERSISTED_NBT_TAG);
        persisted.m_128379_(NBT_KEY_SEQUENCE_TRIGGERED, true);
        // hasAlreadyTriggered reads this same sub-tag and key. Both must change together.
        root.m_128365_(Player.PERSISTED_NBT_TAG, persisted);
    }

    /**
     * Triggers the 08:04 Sequence:
     * 1. Immediately: play the audio (maximum volume).
     * 2. After {@link #VIDEO_DELAY_TICKS}: send a packet to the player's client
     *    to play the sequence video.
     *
     * @param level  the server level
     * @param player the target player
     */
    public static void triggerSequenceEvent(ServerLevel level, Player player) {
        // Mark first
        markTriggered(player);

        // Step 1: play the audio at max volume
        level.m_5594_(
                null,
                player.m_20183_(),
                ModSounds.SEQUENCE_0804_AUDIO.get(),
                SoundSource.HOSTILE,
                1.0f,
                1.0f
        );

        // Step 2: after VIDEO_DELAY_TICKS, send video trigger packet to client
        TickScheduler.scheduleIn(VIDEO_DELAY_TICKS, () -> {
            // The player was captured 480 ticks (24 s) earlier. If this check fails, only the
            // audio has played. The flag is already set, so the video is never sent later.
            if (player instanceof ServerPlayer sp && !sp.m_213877_()) {
                NetworkHandler.sendSequenceVideoTo(sp);
            }
        });
    }
}
