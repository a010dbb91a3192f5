// Stand-in for the game's class net.minecraft.client.Minecraft: the client and its integrated server.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final Font f_91062_ = new Font();
    public final EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
    /**
     * Fixed at 480x270 here, where the game's window follows the real window size and gui scale.
     */
    private final Window window = new Window(480, 270);
    private MinecraftServer server;
    private String lastFrame;

    public static Minecraft m_91087_() { return INSTANCE; }

    public Window m_91268_() { return window; }

    public MinecraftServer getSingleplayerServer() { return server; }

    /** One frame of the title screen, then a new flat world with the player "Dev" at 0 64 0. */
    public void openWorld() {
        MultiBufferSource.BufferSource frame = new MultiBufferSource.BufferSource();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.BackgroundRendered(
                new TitleScreen(window.m_85445_(), window.m_85446_()), new GuiGraphics(frame)));
        System.out.println("title screen: " + frame.summary());

        server = new MinecraftServer();
        GameProfile profile = new GameProfile("Dev");
        ServerPlayer player = new ServerPlayer(server.overworld(), profile);
        player.m_7678_(0, 64, 0, 0, 0);
        server.overworld().players.add(player);
        f_91073_ = new ClientLevel();
        f_91074_ = new LocalPlayer(f_91073_, profile);
        f_91074_.m_7678_(0, 64, 0, 0, 0);
        f_91073_.players.add(f_91074_);
        lastFrame = null;
        ServerLifecycleHooks.handleServerStarting(server);
    }

    /** One tick: the server, then the client. */
    public void runTick() {
        server.tick();
        clientTick();
    }

    /** The packets and the player's place reach the client; the client ticks, then draws one frame. */
    public void clientTick() {
        ServerPlayer player = server.overworld().players.get(0);
        // The place is copied straight from the first server player, on the same thread that just
        // ticked the server; in the game the integrated server ticks on its own thread and the
        // client learns positions from packets.
        f_91074_.m_7678_(player.m_20182_().f_82479_, player.m_20186_(), player.m_20182_().f_82481_, player.m_146908_(), player.m_146909_());
        SimpleChannel.deliver();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));

        MultiBufferSource.BufferSource frame = new MultiBufferSource.BufferSource();
        dispatcher.render(server.overworld().entities, f_91074_, frame);
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics(frame)));
        String summary = frame.summary();
        // Unlike the game, a frame is printed, and only when its summary differs from the last
        // one.
        if (!summary.equals(lastFrame)) System.out.println("frame: " + summary);
        lastFrame = summary;
    }
}
