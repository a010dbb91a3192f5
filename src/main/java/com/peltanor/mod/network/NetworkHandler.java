package com.peltanor.mod.network;

import com.peltanor.mod.MandelaHorrorMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Enregistre et expédie les paquets réseau du mod.
 */
public class NetworkHandler {

    /**
     * Both predicates below accept only this exact string, so a client and server with different
     * values cannot share the channel.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MandelaHorrorMod.MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Ids are handed out in call order, giving 0, 1 and 2 here. Both sides must register the same
     * packets in the same order, and reordering or inserting one shifts every later id.
     */
    private static int packetId = 0;

    /**
     * Enregistre tous les paquets.
     */
    public static void register() {
        // The encoder writes the packet, the constructor reading the buffer decodes it, and handle
        // runs on reception.
        CHANNEL.registerMessage(
                packetId++,
                ScreamerTriggerPacket.class,
                ScreamerTriggerPacket::encode,
                ScreamerTriggerPacket::new,
                ScreamerTriggerPacket::handle
        );

        CHANNEL.registerMessage(
                packetId++,
                VideoJumpscareTriggerPacket.class,
                VideoJumpscareTriggerPacket::encode,
                VideoJumpscareTriggerPacket::new,
                VideoJumpscareTriggerPacket::handle
        );

        CHANNEL.registerMessage(
                packetId++,
                SequenceVideoTriggerPacket.class,
                SequenceVideoTriggerPacket::encode,
                SequenceVideoTriggerPacket::new,
                SequenceVideoTriggerPacket::handle
        );
    }

    /**
     * Envoie un paquet "screamer déclenché" à un joueur spécifique.
     * @param player Le joueur destinataire
     */
    public static void sendScreamerTo(ServerPlayer player) {
        // The packet goes to this one player only.
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new ScreamerTriggerPacket()
        );
    }

    /**
     * Envoie un paquet de jumpscare vidéo à un joueur spécifique.
     * @param player Le joueur qui doit recevoir la vidéo
     */
    public static void sendVideoJumpscareTo(ServerPlayer player) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new VideoJumpscareTriggerPacket()
        );
    }

    /**
     * Envoie un paquet de séquence vidéo à un joueur spécifique.
     * @param player Le joueur qui doit recevoir la vidéo
     */
    public static void sendSequenceVideoTo(ServerPlayer player) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new SequenceVideoTriggerPacket()
        );
    }
}
