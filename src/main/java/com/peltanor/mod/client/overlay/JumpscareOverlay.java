/*
 * Plays full-screen image sequences from static state that is shared by every caller. A play
 * method sets the clip, the start time and an optional sound. A render method, called repeatedly
 * from elsewhere, works out the current frame from wall-clock time and draws it until the clip
 * runs out. Only one clip runs at a time.
 */
package com.peltanor.mod.client.overlay;

import com.peltanor.mod.MandelaHorrorMod;
import com.peltanor.mod.sound.ModSounds;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Lecture plein écran de séquences d'images PNG (15 images/s), avec un son
 * associé optionnel :
 *   - jumpscare_unique/frame_0001..0139    + son JUMPSCARE_UNIQUE_AUDIO
 *   - screamer_chasseur/frame_0001..0348   + son SCREAMER_CHASSEUR_AUDIO
 *   - video_0804/frame_0001..0102          + son VIDEO_0804_AUDIO
 *   - sequence_0804_video/frame_0001..0103 (sans son)
 */
public class JumpscareOverlay {

    private static final int FRAMES_PER_SECOND = 15;

    /**
     * Static fields hold the playback state. Playing is cleared only by renderIfPlaying, so a clip
     * that is never rendered stays marked as playing.
     */
    private static boolean playing = false;
    private static int currentFrame = 0;
    private static long startTimeMs = 0;
    private static VideoClip currentClip;

    /** Une séquence d'images PNG + son associé. */
    public enum VideoClip {
        JUMPSCARE_UNIQUE("jumpscare_unique", 139, () -> ModSounds.JUMPSCARE_UNIQUE_AUDIO.get()),
        SCREAMER_CHASSEUR("screamer_chasseur", 348, () -> ModSounds.SCREAMER_CHASSEUR_AUDIO.get()),
        VIDEO_0804("video_0804", 102, () -> ModSounds.VIDEO_0804_AUDIO.get()),
        SEQUENCE_0804_VIDEO("sequence_0804_video", 103, null); // pas de son

        final String folder;
        final int frameCount;
        final Supplier<SoundEvent> soundSupplier;

        VideoClip(String folder, int frameCount, Supplier<SoundEvent> soundSupplier) {
            this.folder = folder;
            this.frameCount = frameCount;
            this.soundSupplier = soundSupplier;
        }

        ResourceLocation frameTexture(int frameIndex) {
            // The index is zero-based and the file names start at one with four-digit padding:
            // index 0 gives frame_0001 and index 138 gives frame_0139.
            String name = String.format("frame_%04d", frameIndex + 1);
            return new ResourceLocation(MandelaHorrorMod.MOD_ID, "textures/" + folder + "/" + name + ".png");
        }
    }

    /** Lance le jumpscare unique. */
    public static void playJumpscareUnique() {
        play(VideoClip.JUMPSCARE_UNIQUE);
    }

    /** Lance le screamer Chasseur. */
    public static void playScreamer() {
        play(VideoClip.SCREAMER_CHASSEUR);
    }

    /**
     * Vidéo courte video_0804 (102 frames, avec son).
     */
    public static void playVideo0804() {
        play(VideoClip.VIDEO_0804);
    }

    /**
     * Vidéo sequence_0804_video (103 frames, sans son).
     */
    public static void playSequence0804Video() {
        play(VideoClip.SEQUENCE_0804_VIDEO);
    }

    private static void play(VideoClip clip) {
        // A request made while a clip is running is dropped, not queued, and the running clip
        // keeps going.
        if (playing) return;
        playing = true;
        currentClip = clip;
        currentFrame = 0;
        startTimeMs = System.currentTimeMillis();
        // The sound starts once, at the same moment as the clock. It is skipped when the clip has
        // no supplier or when that client field is null, in which case the frames still play
        // silently.
        if (clip.soundSupplier != null) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null) {
                mc.f_91074_.m_5496_(clip.soundSupplier.get(), 1.0F, 1.0F);
            }
        }
    }

    /** Affiche la frame courante si une vidéo est en cours. */
    public static void renderIfPlaying(GuiGraphics graphics, int screenW, int screenH) {
        if (!playing || currentClip == null) return;

        long elapsedMs = System.currentTimeMillis() - startTimeMs;
        // Integer division gives 1000 / 15 = 66 ms per frame. So 1000 ms elapsed gives frame 15,
        // and slow rendering skips frames rather than slowing the clip.
        currentFrame = (int) (elapsedMs / (1000L / FRAMES_PER_SECOND));

        // With 139 frames, playback ends once the computed frame reaches 139, which is after 139 *
        // 66 = 9174 ms. The clip reference is kept, but playing is now false.
        if (currentFrame >= currentClip.frameCount) {
            playing = false;
            return;
        }

        ResourceLocation texture = currentClip.frameTexture(currentFrame);
        // The texture is stretched over the whole screen, with every region and size argument
        // given as 1.
        graphics.m_280411_(texture, 0, 0, screenW, screenH, 0, 0, 1, 1, 1, 1);
    }

    public static boolean isPlaying() { return playing; }
}
