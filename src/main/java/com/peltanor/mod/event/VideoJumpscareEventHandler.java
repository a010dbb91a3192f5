package com.peltanor.mod.event;

import com.peltanor.mod.network.NetworkHandler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Gère l'éligibilité et le déclenchement de l'événement vidéo 0804.
 *
 * L'événement ne se produit qu'une seule fois par joueur (mémorisé dans le NBT).
 */
public class VideoJumpscareEventHandler {

    private static final String NBT_KEY_VIDEO_0804_TRIGGERED =
            "mandelahorror_video_0804_event_triggered";

    /**
     * Vérifie si le joueur est éligible pour l'événement vidéo 0804,
     * c'est-à-dire si l'événement ne s'est jamais produit pour lui.
     *
     * @param player Le joueur à vérifier
     * @return true si le joueur est éligible, false sinon
     */
    public static boolean isEligible(Player player) {
        // 1. Vérifie si l'événement a déjà été déclenché pour ce joueur
        if (hasAlreadyTriggered(player)) {
            return false;
        }

        // 2. Si on arrive ici, le joueur est éligible
        return true;
    }

    /**
     * Vérifie si l'événement vidéo 0804 a déjà été déclenché pour ce joueur.
     *
     * @param player Le joueur à vérifier
     * @return true si l'événement a déjà été déclenché, false sinon
     */
    private static boolean hasAlreadyTriggered(Player player) {
        // A player with no flag stored yet reads as false and is therefore eligible.
        CompoundTag persistent = player.getPersistentData();
        CompoundTag forgeData = persistent.m_128469_(Player.PERSISTED_NBT_TAG);
        return forgeData.m_128471_(NBT_KEY_VIDEO_0804_TRIGGERED);
    }

    /**
     * Marque l'événement vidéo 0804 comme déclenché pour ce joueur.
     * L'état est stocké dans les données persistantes du joueur.
     *
     * @param player Le joueur à marquer
     */
    private static void markTriggered(Player player) {
        CompoundTag persistent = player.getPersistentData();
        CompoundTag forgeData = persistent.m_128469_(Player.PERSISTED_NBT_TAG);
        forgeData.m_128379_(NBT_KEY_VIDEO_0804_TRIGGERED, true);
        // Putting the sub-tag back under the same key keeps the flag stored even when the lookup
        // above returned a tag not yet attached to the persistent data.
        persistent.m_128365_(Player.PERSISTED_NBT_TAG, forgeData);
    }

    /**
     * Déclenche l'envoi du paquet vidéo 0804 au joueur.
     * Marque l'événement comme déclenché AVANT d'envoyer (pour garantir une seule fois).
     *
     * @param player Le joueur qui reçoit l'événement
     */
    public static void triggerVideoEvent(Player player) {
        // Marking happens first, so a failed or skipped send still counts as the one occurrence.
        markTriggered(player);

        // Anything that is not a ServerPlayer is marked but never receives the packet.
        if (player instanceof ServerPlayer serverPlayer) {
            NetworkHandler.sendVideoJumpscareTo(serverPlayer);
        }
    }
}
