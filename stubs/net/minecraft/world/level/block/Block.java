// Stand-in for the game's class net.minecraft.world.level.block.Block, with the few blocks of the flat world.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private static final Map<String, Block> BY_NAME = new HashMap<>();
    public static final Block AIR = new Block("air", false, false);
    public static final Block STONE = new Block("stone", true, true);
    /** A plant: no collision. */
    public static final Block GRASS = new Block("grass", false, false);
    public static final DoorBlock OAK_DOOR = new DoorBlock("oak_door");

    private final String name;
    public final boolean collision;
    /** Whether its faces are sturdy enough to stand on. */
    public final boolean sturdy;

    protected Block(String name, boolean collision, boolean sturdy) {
        this.name = name;
        this.collision = collision;
        this.sturdy = sturdy;
        BY_NAME.put(name, this);
    }

    public static Block byName(String name) {
        Block block = BY_NAME.get(name);
        if (block == null) throw new IllegalArgumentException("no block " + name);
        return block;
    }

    public BlockState defaultState() { return new BlockState(this, Map.of()); }

    @Override
    public String toString() { return name; }
}
