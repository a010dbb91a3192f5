// Stand-in for the game's class net.minecraft.client.gui.GuiGraphics: records what is drawn into the frame.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Locale;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class GuiGraphics {
    private final MultiBufferSource.BufferSource frame;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(MultiBufferSource.BufferSource frame) { this.frame = frame; }

    public PoseStack m_280168_() { return pose; }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int uWidth, int vHeight, int textureWidth, int textureHeight) {
        Vector3f from = at(x, y), to = at(x + width, y + height);
        frame.draw(String.format(Locale.ROOT, "%s at %.0f,%.0f size %.0fx%.0f",
                frame.describe(texture), from.x, from.y, to.x - from.x, to.y - from.y));
    }

    /**
     * The corners and color are ignored and only a count is kept, where the game's fill draws the
     * rectangle into the frame.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { frame.rectangles++; }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        Vector3f from = at(x, y);
        Matrix4f matrix = pose.m_85850_().m_252922_();
        frame.draw(String.format(Locale.ROOT, "text \"%s\" at %.0f,%.0f scale %.1f", text, from.x, from.y, matrix.m00()));
        return x + font.m_92895_(text.toString());
    }

    private Vector3f at(int x, int y) { return pose.m_85850_().m_252922_().transformPosition(x, y, 0, new Vector3f()); }
}
