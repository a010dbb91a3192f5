/*
 * Reads what loading the mod printed when the world opened and checks each registry and subscriber
 * in its printed order. These are the entity types, 14 sounds, attributes, the network channel,
 * the Forge and mod-bus subscribers, and the renderers.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {
    @Test
    void loaderJoinsEntitiesSoundsAttributesChannelSubscribersAndRenderers() {
        // Registration order; the same list is reused for the attribute line.
        String types = "[mandelahorror:gabriel, mandelahorror:chasseur, mandelahorror:player_double, mandelahorror:observateur]";
        String loaded = printed();
        assertTrue(loaded.contains("mod mandelahorror constructed (com.peltanor.mod.MandelaHorrorMod)"));
        assertTrue(loaded.contains("minecraft:entity_type: 4 " + types));
        assertTrue(loaded.contains("minecraft:sound_event: 14 [mandelahorror:ambiance_mandela, mandelahorror:bone_crack, "
                + "mandelahorror:gabriel_vanish, mandelahorror:jumpscare_unique_audio, mandelahorror:screamer_chasseur_audio, "
                + "mandelahorror:observateur_amazing_grace, mandelahorror:porte_effet_final, mandelahorror:gabriel_touch, "
                + "mandelahorror:signalis, mandelahorror:creepy_voice, mandelahorror:video_0804_audio, "
                + "mandelahorror:sequence_0804_audio, mandelahorror:double_malefique, mandelahorror:double_disparition]"));
        assertTrue(loaded.contains("attributes for " + types));
        // Packet ids 0 to 2 follow this order, so inserting a packet earlier would shift them.
        assertTrue(loaded.contains("channel mandelahorror:main with 3 packets: "
                + "0=ScreamerTriggerPacket 1=VideoJumpscareTriggerPacket 2=SequenceVideoTriggerPacket"));
        // Each of these six must be on the FORGE bus; ModEntityRenderers alone is on the MOD bus.
        for (String forge : new String[] {"util.TickScheduler", "event.AmbientEffectsHandler", "event.ClientTickHandler",
                "event.ScreenOverlayHandler", "event.PlayerTickHandler", "client.TitleScreenBackgroundHandler"}) {
            assertTrue(loaded.contains("subscriber com.peltanor.mod." + forge + " on the FORGE bus"), forge);
        }
        assertTrue(loaded.contains("subscriber com.peltanor.mod.client.ModEntityRenderers on the MOD bus"));
        // Renderers are listed in a different order than the entity types.
        assertTrue(loaded.contains("renderers for [mandelahorror:gabriel, mandelahorror:chasseur, mandelahorror:observateur, mandelahorror:player_double]"));
    }
}
