// Stand-in for Forge's class net.minecraftforge.server.ServerLifecycleHooks.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() { return currentServer; }

    public static void handleServerStarting(MinecraftServer server) {
        currentServer = server;
        // Posts the event without the server, unlike Forge.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }
}
