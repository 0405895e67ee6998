// Stand-in for Minecraft 1.19 (not its code): a mob or a player, with its effects.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();

    public LivingEntity(Level level) {
        super(level);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        return effects.add(effect);
    }

    /** Tells the clients to show the item in that slot breaking; the stand-in draws no such thing. */
    public void m_21166_(EquipmentSlot slot) {
    }

    /** host */
    public List<MobEffectInstance> getActiveEffects() {
        return effects;
    }
}
