// Stand-in for the game's interface net.minecraft.network.syncher.EntityDataSerializer: names the value type.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {}
