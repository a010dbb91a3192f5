// Stand-in for the game's class net.minecraft.server.MinecraftServer: one level, ticked in the game's order.
package net.minecraft.server;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();

    public Iterable<ServerLevel> m_129785_() { return List.of(overworld); }

    public ServerLevel overworld() { return overworld; }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerLevel level : m_129785_()) {
            for (ServerPlayer player : List.copyOf(level.players)) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                player.m_8119_();
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            level.tickEntities();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        // Time advances after the end event here; the game advances it inside each level's tick,
        // before entities move.
        for (ServerLevel level : m_129785_()) level.advanceTime();
    }
}
