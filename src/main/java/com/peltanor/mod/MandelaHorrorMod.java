package com.peltanor.mod;

import com.peltanor.mod.entity.ChasseurEntity;
import com.peltanor.mod.entity.GabrielEntity;
import com.peltanor.mod.entity.ModEntities;
import com.peltanor.mod.entity.ObservateurEntity;
import com.peltanor.mod.entity.PlayerDoubleEntity;
import com.peltanor.mod.network.NetworkHandler;
import com.peltanor.mod.sound.ModSounds;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(MandelaHorrorMod.MOD_ID)
public class MandelaHorrorMod {

    /** ID du mod — utilisé partout pour les ResourceLocation. */
    public static final String MOD_ID = "mandelahorror";

    /**
     * Registers on the mod bus inside the constructor, so the deferred registers and the attribute
     * listener are in place before Forge fires those events.
     */
    public MandelaHorrorMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Enregistrement des entités et sons
        ModEntities.ENTITY_TYPES.register(modBus);
        ModSounds.SOUND_EVENTS.register(modBus);

        // Attributs des entités (sur l'event bus mod)
        modBus.addListener(this::registerEntityAttributes);

        // Réseau ; les événements Forge passent par les classes @Mod.EventBusSubscriber
        NetworkHandler.register();
    }

    /**
     * Déclare les attributs de chaque entité custom.
     */
    private void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // Each custom entity type gets its attributes here; a new entity added in ModEntities
        // needs its own line.
        event.put(ModEntities.GABRIEL.get(),         GabrielEntity.createAttributes().m_22265_());
        event.put(ModEntities.CHASSEUR.get(),        ChasseurEntity.createAttributes().m_22265_());
        event.put(ModEntities.PLAYER_DOUBLE.get(),   PlayerDoubleEntity.createAttributes().m_22265_());
        event.put(ModEntities.OBSERVATEUR.get(),     ObservateurEntity.createAttributes().m_22265_());
    }
}
