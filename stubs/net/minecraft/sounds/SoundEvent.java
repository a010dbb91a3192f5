// Stand-in for the game's class net.minecraft.sounds.SoundEvent.
package net.minecraft.sounds;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) { this.location = location; }

    /**
     * Stores no range; the game's event here is heard up to 16 blocks, more when volume exceeds 1.
     */
    public static SoundEvent m_262824_(ResourceLocation location) { return new SoundEvent(location); }

    /** The id, marked missing where its namespace's sounds.json lacks it or its .ogg file is absent. */
    public String describe() {
        return location + (listed() && location.isHeld("sounds/" + location.getPath() + ".ogg") ? "" : " (missing)");
    }

    private boolean listed() {
        if (location.getNamespace().equals("minecraft")) return true;
        try (InputStream in = SoundEvent.class.getClassLoader()
                .getResourceAsStream("assets/" + location.getNamespace() + "/sounds.json")) {
            return in != null && new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"" + location.getPath() + "\"");
        } catch (IOException e) {
            return false;
        }
    }
}
