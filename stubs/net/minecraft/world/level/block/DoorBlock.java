// Stand-in for the game's class net.minecraft.world.level.block.DoorBlock: two halves that open together.
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.HALF;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61374_;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61446_;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class DoorBlock extends Block {
    DoorBlock(String name) { super(name, true, false); }

    @Override
    public BlockState defaultState() {
        Map<Property<?>, Object> values = new LinkedHashMap<>();
        values.put(f_61374_, Direction.NORTH);
        values.put(HALF, "lower");
        values.put(f_61446_, false);
        return new BlockState(this, values);
    }

    /**
     * Unlike the game's door, this stub plays no sound and sets the other half itself rather than
     * leaving it to a shape update.
     */
    public void m_153165_(Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
        if (state.m_60734_() != this || state.m_61143_(f_61446_) == open) return;
        level.setBlock(pos, state.with(f_61446_, open));
        BlockPos other = state.m_61143_(HALF).equals("lower") ? pos.m_7494_() : pos.m_7495_();
        BlockState otherState = level.m_8055_(other);
        if (otherState.m_60734_() == this) level.setBlock(other, otherState.with(f_61446_, open));
    }
}
