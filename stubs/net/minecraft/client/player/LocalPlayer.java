// Stand-in for the game's class net.minecraft.client.player.LocalPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, GameProfile profile) { super(level, profile); }

    /** Plays the sound to the user, where the player stands. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        m_9236_().m_5594_(this, m_20183_(), sound, SoundSource.PLAYERS, volume, pitch);
    }
}
