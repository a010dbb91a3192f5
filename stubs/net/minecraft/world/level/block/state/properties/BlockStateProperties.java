// Stand-in for the game's class net.minecraft.world.level.block.state.properties.BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final Property<Direction> f_61374_ = new Property<>("facing");
    public static final Property<Boolean> f_61446_ = new Property<>("open");
    /** "lower" or "upper", the half of a two-block door. */
    public static final Property<String> HALF = new Property<>("half");
}
