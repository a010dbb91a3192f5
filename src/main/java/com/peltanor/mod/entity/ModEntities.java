/*
 * Registers the mod's four custom entity types through a Forge deferred register keyed by the mod
 * id. Each entry pairs an entity constructor with a mob category, two float dimensions and an
 * integer, and its builder supplier runs lazily when Forge processes the entity registry.
 */
package com.peltanor.mod.entity;

import com.peltanor.mod.MandelaHorrorMod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Enregistrement centralisé de toutes les entités du mod.
 */
public class ModEntities {

    /**
     * Entries take effect only once this register is attached to the mod event bus, and the
     * RegistryObject fields below can be resolved only after that registration phase.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MandelaHorrorMod.MOD_ID);

    /**
     * Each registry name string is repeated in the builder's final call.
     */
    public static final RegistryObject<EntityType<GabrielEntity>> GABRIEL =
            ENTITY_TYPES.register("gabriel",
                    () -> EntityType.Builder.<GabrielEntity>m_20704_(GabrielEntity::new, MobCategory.MISC)
                            .m_20699_(0.9F, 2.8F)
                            .m_20702_(16)
                            .m_20712_("gabriel"));

    /**
     * Chasseur is the only type filed under MONSTER; the other three use MISC.
     */
    public static final RegistryObject<EntityType<ChasseurEntity>> CHASSEUR =
            ENTITY_TYPES.register("chasseur",
                    () -> EntityType.Builder.<ChasseurEntity>m_20704_(ChasseurEntity::new, MobCategory.MONSTER)
                            .m_20699_(1.1F, 3.7F)
                            .m_20702_(20)
                            .m_20712_("chasseur"));

    public static final RegistryObject<EntityType<PlayerDoubleEntity>> PLAYER_DOUBLE =
            ENTITY_TYPES.register("player_double",
                    () -> EntityType.Builder.<PlayerDoubleEntity>m_20704_(PlayerDoubleEntity::new, MobCategory.MISC)
                            .m_20699_(0.6F, 1.95F)
                            .m_20702_(24)
                            .m_20712_("player_double"));

    public static final RegistryObject<EntityType<ObservateurEntity>> OBSERVATEUR =
            ENTITY_TYPES.register("observateur",
                    () -> EntityType.Builder.<ObservateurEntity>m_20704_(ObservateurEntity::new, MobCategory.MISC)
                            .m_20699_(0.9F, 2.5F)
                            .m_20702_(48)
                            .m_20712_("observateur"));
}
