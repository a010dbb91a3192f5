// Stand-in for the game's client entry point: the game console. It loads the mod as Forge does, opens a
// flat world with one player at 0 64 0 and reads commands from standard input, one a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    private static final Map<String, String> USAGE = new LinkedHashMap<>();
    private static boolean loaded;

    static {
        USAGE.put("setblock", "setblock x y z block [facing] [half] [open]   blocks: air stone grass oak_door");
        USAGE.put("fill", "fill x1 y1 z1 x2 y2 z2 block");
        USAGE.put("tp", "tp x y z [yaw pitch]");
        USAGE.put("summon", "summon type x y z   e.g. mandelahorror:gabriel");
        USAGE.put("time", "time set N");
        USAGE.put("tick", "tick N");
        USAGE.put("list", "list");
        USAGE.put("data", "data");
    }

    /** The argument names the folder of the mod's compiled classes, target/classes by default. */
    public static void main(String[] args) throws Exception {
        // The single optional argument is a folder of classes; the game's Main instead takes named
        // launch options such as the user name and game folder.
        open(Path.of(args.length > 0 ? args[0] : "target/classes"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) run(line);
    }

    /** Loads the mod the first time, then shows the title screen and opens a new world. */
    public static void open(Path modClasses) throws Exception {
        if (!loaded) ModLoader.load(modClasses);
        loaded = true;
        Minecraft.m_91087_().openWorld();
    }

    /** Runs one command; a wrong or incomplete one prints its usage. */
    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty()) return;
        Runnable command;
        try {
            command = parse(words);
        } catch (RuntimeException e) {
            command = null;
        }
        if (command != null) command.run();
        else System.out.println("usage: " + USAGE.getOrDefault(words[0], String.join(" | ", USAGE.values())));
    }

    private static Runnable parse(String[] w) {
        Minecraft mc = Minecraft.m_91087_();
        ServerLevel level = mc.getSingleplayerServer().overworld();
        ServerPlayer player = level.players.get(0);
        switch (w[0]) {
            case "setblock": {
                count(w, 5, 8);
                BlockPos pos = pos(w, 1);
                BlockState state = Block.byName(w[4]).defaultState();
                // Block state properties come as separate words in a fixed order, where the game's
                // setblock takes them in brackets after the block name.
                if (w.length > 5) state = state.with(BlockStateProperties.f_61374_, Direction.valueOf(w[5].toUpperCase()));
                if (w.length > 6) state = state.with(BlockStateProperties.HALF, half(w[6]));
                if (w.length > 7) state = state.with(BlockStateProperties.f_61446_, bool(w[7]));
                BlockState placed = state;
                return () -> level.setBlock(pos, placed);
            }
            case "fill": {
                count(w, 8, 8);
                BlockPos from = pos(w, 1), to = pos(w, 4);
                BlockState state = Block.byName(w[7]).defaultState();
                return () -> level.fill(from, to, state);
            }
            case "tp": {
                if (w.length != 4) count(w, 6, 6);
                double x = Double.parseDouble(w[1]), y = Double.parseDouble(w[2]), z = Double.parseDouble(w[3]);
                float yaw = w.length > 4 ? Float.parseFloat(w[4]) : player.m_146908_();
                float pitch = w.length > 4 ? Float.parseFloat(w[5]) : player.m_146909_();
                return () -> player.m_7678_(x, y, z, yaw, pitch);
            }
            case "summon": {
                // Exactly five words: the position is required here, while the game's summon uses
                // the sender's place when it is left out.
                count(w, 5, 5);
                EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(w[1]));
                double x = Double.parseDouble(w[2]), y = Double.parseDouble(w[3]), z = Double.parseDouble(w[4]);
                if (type == null) throw new IllegalArgumentException("no entity type " + w[1]);
                return () -> {
                    Entity entity = type.create(level);
                    entity.m_7678_(x, y, z, 0, 0);
                    level.m_7967_(entity);
                };
            }
            case "time": {
                count(w, 3, 3);
                if (!w[1].equals("set")) throw new IllegalArgumentException(w[1]);
                // Only a number is taken; the game's time set also accepts names such as day and
                // night and unit suffixes.
                long time = Long.parseLong(w[2]);
                return () -> level.setDayTime(time);
            }
            case "tick": {
                count(w, 2, 2);
                int ticks = Integer.parseInt(w[1]);
                return () -> {
                    for (int i = 0; i < ticks; i++) mc.runTick();
                };
            }
            case "list":
                count(w, 1, 1);
                return () -> {
                    if (level.entities.isEmpty()) System.out.println("no entities");
                    level.entities.forEach(System.out::println);
                };
            case "data":
                count(w, 1, 1);
                return () -> System.out.println(player + " health " + player.getHealth() + " data " + player.getPersistentData());
            default:
                throw new IllegalArgumentException(w[0]);
        }
    }

    private static void count(String[] words, int min, int max) {
        if (words.length < min || words.length > max) throw new IllegalArgumentException(words[0]);
    }

    private static BlockPos pos(String[] w, int from) {
        return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    private static String half(String word) {
        if (!word.equals("lower") && !word.equals("upper")) throw new IllegalArgumentException(word);
        return word;
    }

    private static boolean bool(String word) {
        if (!word.equals("true") && !word.equals("false")) throw new IllegalArgumentException(word);
        return word.equals("true");
    }
}
