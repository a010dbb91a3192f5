// Stand-in for the game's class net.minecraft.client.gui.Font: every character 6 pixels wide.
package net.minecraft.client.gui;

public class Font {
    public int m_92895_(String text) { return text.length() * 6; }
}
