// Stand-in for Forge's class net.minecraftforge.event.entity.EntityAttributeCreationEvent.
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    private final List<EntityType<?>> types = new ArrayList<>();

    /**
     * Unchecked here; the game's event refuses a type already holding attributes.
     */
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) {
        type.attributes = attributes;
        types.add(type);
    }

    @Override
    public String toString() { return "attributes for " + types; }
}
