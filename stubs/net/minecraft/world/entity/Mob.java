// Stand-in for the game's class net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private boolean noAi;
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation = new PathNavigation(this);
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    /**
     * Starts empty; the game's adds follow range.
     */
    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder(); }

    public void m_21557_(boolean noAi) { this.noAi = noAi; }

    public LookControl m_21563_() { return lookControl; }

    public PathNavigation m_21573_() { return navigation; }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.get(slot); }

    /** With its AI on, a server-side mob follows its path and turns to what it looks at. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (noAi || m_9236_().f_46443_) return;
        // Navigation moves the mob directly here; the game's steers a move control, and runs
        // goals.
        navigation.tick();
        lookControl.tick();
    }
}
