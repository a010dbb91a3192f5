// Stand-in for the game's class net.minecraft.network.syncher.EntityDataAccessor: one key of synced data.
package net.minecraft.network.syncher;

public final class EntityDataAccessor<T> {}
