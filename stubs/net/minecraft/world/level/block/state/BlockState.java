// Stand-in for the game's class net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() { return block; }

    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException(block + " has no " + property);
        return (T) values.get(property);
    }

    public <T> BlockState with(Property<T> property, T value) {
        m_61143_(property);
        Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    /**
     * The face and position are ignored here, so all faces are sturdy or none; in the game it
     * follows the shape on that side.
     */
    public boolean m_60783_(Level level, BlockPos pos, Direction face) { return block.sturdy; }

    public VoxelShape m_60812_(Level level, BlockPos pos) { return block.collision ? VoxelShape.BLOCK : VoxelShape.EMPTY; }

    @Override
    public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
