// Stand-in for the game's class net.minecraft.client.gui.screens.TitleScreen.
package net.minecraft.client.gui.screens;

public class TitleScreen extends Screen {
    public TitleScreen(int width, int height) { super(width, height); }
}
