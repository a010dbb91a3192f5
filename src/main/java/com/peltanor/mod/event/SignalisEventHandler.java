package com.peltanor.mod.event;

import com.peltanor.mod.sound.ModSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

/**
 * Signalis event.
 *
 * - All levels.
 * - No room condition.
 * - No distance from player requirement.
 * - Effect: play {@code signalis} at maximum volume at full pitch.
 * - Non-repeatable: stored in PlayerPersisted NBT so it survives death.
 */
public class SignalisEventHandler {

    /**
     * Saves keep the flag under this name. Renaming it makes every player eligible again.
     */
    private static final String NBT_KEY_SIGNALIS_TRIGGERED = "mandelahorror_signalis_event_triggered";

    /**
     * Returns {@code true} if this player is eligible for the Signalis event
     * (not yet triggered on this character).
     */
    public static boolean isEligible(Player player) {
        // There is no other condition. Rarity comes only from the 1-in-60 roll in
        // PlayerTickHandler.
        return !hasAlreadyTriggered(player);
    }

    private static boolean hasAlreadyTriggered(Player player) {
        // This reads the same "PlayerPersisted" sub-tag and key that markTriggered writes. A
        // mismatch would let the event repeat.
        CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        return persisted.m_128471_(NBT_KEY_SIGNALIS_TRIGGERED);
    }

    private static void markTriggered(Player player) {
        CompoundTag root = player.getPersistentData();
        CompoundTag persisted = root.m_128469_(Player.PERSISTED_NBT_TAG);
        // The flag is written before the sound is played, so a later check sees it even if
        // playback is skipped.
        persisted.m_128379_(NBT_KEY_SIGNALIS_TRIGGERED, true);
        root.m_128365_(Player.PERSISTED_NBT_TAG, persisted);
    }

    /**
     * Triggers the Signalis event: plays {@code signalis} at maximum volume
     * at full pitch.
     *
     * @param level  the server level
     * @param player the target player
     */
    public static void triggerSignalisEvent(ServerLevel level, Player player) {
        // Mark as triggered first to prevent any re-entry
        markTriggered(player);

        // Play the sound at maximum volume and full pitch
        level.m_5594_(
                null,
                player.m_20183_(),
                ModSounds.SIGNALIS.get(),
                SoundSource.HOSTILE,
                1.0f,
                1.0f
        );
    }
}
