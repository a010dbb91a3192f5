// Stand-in for the game's class net.minecraft.world.item.Items: the one item the mod hands out.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42386_ = new Item();
}
