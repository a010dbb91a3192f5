/*
 * An empty server-to-client message whose handle queues JumpscareOverlay.playVideo0804 and marks
 * the packet handled. No data crosses the wire.
 */
package com.peltanor.mod.network;

import com.peltanor.mod.client.overlay.JumpscareOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Paquet serveur → client sans contenu : lance la vidéo 0804 côté client.
 */
public class VideoJumpscareTriggerPacket {

    public VideoJumpscareTriggerPacket() {}

    public VideoJumpscareTriggerPacket(FriendlyByteBuf buf) {}

    public void encode(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Deferred through enqueueWork, like the other trigger packets, rather than called on the
        // network thread.
        ctx.get().enqueueWork(JumpscareOverlay::playVideo0804);
        ctx.get().setPacketHandled(true);
    }
}
