package com.peltanor.mod.event;

import com.peltanor.mod.sound.ModSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

/**
 * Creepy Voice event.
 *
 * - No level or room condition.
 * - Condition: the event must not have triggered before.
 * - Effect: playback of {@code creepy_voice} at maximum volume (1.0) at full pitch.
 * - Non-repeatable: stored in PlayerPersisted NBT so it survives death.
 */
public class CreepyVoiceEventHandler {

    /**
     * Saves keep the flag under this exact name. Renaming it makes every player eligible again.
     */
    private static final String NBT_KEY_CREEPY_VOICE_TRIGGERED = "mandelahorror_creepy_voice_event_triggered";

    /**
     * Returns {@code true} if this player is eligible for the Creepy Voice event
     * (not yet triggered on this character).
     */
    public static boolean isEligible(Player player) {
        // The flag is the only gate here. The rarity comes from the 1-in-60 roll in
        // PlayerTickHandler.
        return !hasAlreadyTriggered(player);
    }

    private static boolean hasAlreadyTriggered(Player player) {
        // This must read the same sub-tag and key that markTriggered writes, or the event would
        // repeat.
        CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        return persisted.m_128471_(NBT_KEY_CREEPY_VOICE_TRIGGERED);
    }

    private static void markTriggered(Player player) {
        CompoundTag root = player.getPersistentData();
        CompoundTag persisted = root.m_128469_(Player.PERSISTED_NBT_TAG);
        // The flag is set before the sound plays, so a second check on a later tick already sees
        // it.
        persisted.m_128379_(NBT_KEY_CREEPY_VOICE_TRIGGERED, true);
        root.m_128365_(Player.PERSISTED_NBT_TAG, persisted);
    }

    /**
     * Triggers the Creepy Voice event: plays {@code creepy_voice} at maximum volume at full pitch.
     *
     * @param level  the server level
     * @param player the target player
     */
    public static void triggerCreepyVoiceEvent(ServerLevel level, Player player) {
        // Mark as triggered first to prevent any re-entry
        markTriggered(player);

        // Play the creepy voice at maximum volume and full pitch
        level.m_5594_(
                null,
                player.m_20183_(),
                ModSounds.CREEPY_VOICE.get(),
                SoundSource.HOSTILE,
                1.0f,
                1.0f
        );
    }
}
