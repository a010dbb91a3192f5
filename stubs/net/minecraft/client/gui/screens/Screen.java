// Stand-in for the game's class net.minecraft.client.gui.screens.Screen.
package net.minecraft.client.gui.screens;

public class Screen {
    public final int f_96543_, f_96544_;

    public Screen(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
    }
}
