// Stand-in for the game's class net.minecraft.world.level.block.state.properties.Property.
package net.minecraft.world.level.block.state.properties;

/**
 * No set of allowed values.
 */
public final class Property<T> {
    private final String name;

    public Property(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
