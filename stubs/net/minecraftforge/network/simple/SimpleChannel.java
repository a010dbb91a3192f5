// Stand-in for Forge's class net.minecraftforge.network.simple.SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Keeps sent packets in memory and decodes and handles them only when deliver() runs; unlike
 * Forge, nothing crosses a network.
 */
public class SimpleChannel {
    /** Packets sent during this tick, to reach the client after it. */
    private static final List<Runnable> IN_FLIGHT = new ArrayList<>();

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> messages = new TreeMap<>();

    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (messages.putIfAbsent(id, new Message<>(id, type, encoder, decoder, handler)) != null) {
            throw new IllegalArgumentException("id " + id + " taken twice on " + name);
        }
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> sent = (Message<M>) messages.values().stream().filter(m -> m.type == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException(message.getClass() + " is not registered on " + name));
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(sent.id);
        sent.encoder.accept(message, buf);
        // Forge would write to the target's connection; here the packet waits for deliver().
        IN_FLIGHT.add(() -> receive(buf, target));
    }

    /** The client reads the id, decodes the message with that id's decoder and hands it to its handler. */
    @SuppressWarnings("unchecked")
    private <M> void receive(FriendlyByteBuf buf, PacketDistributor.PacketTarget target) {
        Message<M> received = (Message<M>) messages.get((int) buf.readByte());
        M message = received.decoder.apply(buf);
        System.out.println("packet " + name + " " + received.type.getSimpleName() + " to " + target);
        NetworkEvent.Context context = new NetworkEvent.Context();
        received.handler.accept(message, () -> context);
        if (!context.getPacketHandled()) System.out.println("packet " + received.type.getSimpleName() + " left unhandled");
    }

    /**
     * The queue is copied and cleared first, so packets sent while delivering wait for the next
     * call.
     */
    public static void deliver() {
        List<Runnable> due = List.copyOf(IN_FLIGHT);
        IN_FLIGHT.clear();
        due.forEach(Runnable::run);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("channel " + name + " with " + messages.size() + " packets:");
        messages.values().forEach(m -> text.append(' ').append(m.id).append('=').append(m.type.getSimpleName()));
        return text.toString();
    }
}
