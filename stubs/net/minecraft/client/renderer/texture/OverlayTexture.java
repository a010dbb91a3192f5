// Stand-in for the game's class net.minecraft.client.renderer.texture.OverlayTexture.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** No hurt or white flash tint. */
    public static final int f_118083_ = 0;
}
