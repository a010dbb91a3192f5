/*
 * An empty server-to-client message: the buffer constructor and encode read and write nothing.
 * handle queues JumpscareOverlay.playScreamer on the context and marks the packet handled.
 */
package com.peltanor.mod.network;

import com.peltanor.mod.client.overlay.JumpscareOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Paquet serveur → client sans contenu : lance le screamer du Chasseur côté client.
 */
public class ScreamerTriggerPacket {

    public ScreamerTriggerPacket() {}

    public ScreamerTriggerPacket(FriendlyByteBuf buf) {}

    public void encode(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork defers the overlay call to the network context's work queue instead of
        // running it on the receiving thread.
        ctx.get().enqueueWork(JumpscareOverlay::playScreamer);
        ctx.get().setPacketHandled(true);
    }
}
