package com.peltanor.mod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.BeforeEach;

/** Each test: the mod loaded by the stand-in's loader (once a JVM), a new world, and what the game prints. */
public abstract class GameTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeEach
    void openWorld() throws Exception {
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        Main.open(Path.of("target/classes"));
        level = Minecraft.m_91087_().getSingleplayerServer().overworld();
        player = level.players.get(0);
        // Past the one-time event rolls at 0-4 of every 100 ticks: a test's first 95 ticks roll none.
        player.f_19797_ = 5;
    }

    /** Everything printed since the world opened. */
    protected String printed() { return out.toString(StandardCharsets.UTF_8); }

    /** Runs console commands; returns what they printed. */
    protected String run(String... commands) {
        int from = printed().length();
        for (String command : commands) Main.run(command);
        return printed().substring(from);
    }

    /** Summons through the console and returns the new entity. */
    @SuppressWarnings("unchecked")
    protected <T extends Entity> T summon(String type, double x, double y, double z) {
        run("summon mandelahorror:" + type + " " + x + " " + y + " " + z);
        return (T) level.entities.get(level.entities.size() - 1);
    }

    protected static int count(String text, String part) { return text.split(java.util.regex.Pattern.quote(part), -1).length - 1; }
}
