package com.peltanor.mod.sound;

import com.peltanor.mod.MandelaHorrorMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    /**
     * Entries exist only once SOUND_EVENTS is registered on the mod event bus. Calling get() on a
     * RegistryObject before that fails.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MandelaHorrorMod.MOD_ID);

    // Son d'ambiance Mandela
    public static final RegistryObject<SoundEvent> AMBIANCE_MANDELA =
            registerSound("ambiance_mandela");

    // Son de craquement d'os
    public static final RegistryObject<SoundEvent> BONE_CRACK =
            registerSound("bone_crack");

    // Son de disparition de Gabriel
    public static final RegistryObject<SoundEvent> GABRIEL_VANISH =
            registerSound("gabriel_vanish");

    // Son du screamer unique
    public static final RegistryObject<SoundEvent> JUMPSCARE_UNIQUE_AUDIO =
            registerSound("jumpscare_unique_audio");

    // Son du screamer du Chasseur
    public static final RegistryObject<SoundEvent> SCREAMER_CHASSEUR_AUDIO =
            registerSound("screamer_chasseur_audio");

    // Son de l'Observateur (Amazing Grace)
    public static final RegistryObject<SoundEvent> OBSERVATEUR_AMAZING_GRACE =
            registerSound("observateur_amazing_grace");

    // Son d'effet de porte
    public static final RegistryObject<SoundEvent> PORTE_EFFET =
            registerSound("porte_effet_final");

    // Son de Gabriel touchant le joueur
    public static final RegistryObject<SoundEvent> GABRIEL_TOUCH =
            registerSound("gabriel_touch");

    // Son Signalis
    public static final RegistryObject<SoundEvent> SIGNALIS =
            registerSound("signalis");

    // Voix inquiétante
    public static final RegistryObject<SoundEvent> CREEPY_VOICE =
            registerSound("creepy_voice");

    // Son de la vidéo 0804
    public static final RegistryObject<SoundEvent> VIDEO_0804_AUDIO =
            registerSound("video_0804_audio");

    // Son de la séquence vidéo 0804
    public static final RegistryObject<SoundEvent> SEQUENCE_0804_AUDIO =
            registerSound("sequence_0804_audio");

    // Son du double maléfique
    public static final RegistryObject<SoundEvent> DOUBLE_MALEFIQUE =
            registerSound("double_malefique");

    // Son de la disparition du double
    public static final RegistryObject<SoundEvent> DOUBLE_DISPARITION =
            registerSound("double_disparition");

    /**
     * The same name serves as the registry key and as the sound id in the "mandelahorror"
     * namespace, so it must match the key in the mod's sounds.json. Each name may be registered
     * only once.
     */
    private static RegistryObject<SoundEvent> registerSound(String name) {
        // The supplier is deferred, so the event is built during registration rather than at class
        // load.
        return SOUND_EVENTS.register(name,
                () -> SoundEvent.m_262824_(new ResourceLocation(MandelaHorrorMod.MOD_ID, name)));
    }
}
