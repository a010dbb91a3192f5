package com.peltanor.mod.network;

import com.peltanor.mod.client.overlay.JumpscareOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Paquet serveur → client sans contenu : lance la vidéo de la séquence 08:04 côté client.
 */
public class SequenceVideoTriggerPacket {

    public SequenceVideoTriggerPacket() {}

    public SequenceVideoTriggerPacket(FriendlyByteBuf buf) {}

    public void encode(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(JumpscareOverlay::playSequence0804Video);
        ctx.get().setPacketHandled(true);
    }
}
