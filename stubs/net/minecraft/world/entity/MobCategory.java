// Stand-in for the game's enum net.minecraft.world.entity.MobCategory.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, MISC }
