/* Stand-in for Minecraft's LivingEntity: an entity with status effects. */
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public abstract class LivingEntity {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();

    /** A new effect replaces a weaker or shorter one of the same kind. */
    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.getEffect());
        if (old != null && (old.getAmplifier() > instance.getAmplifier()
                || old.getAmplifier() == instance.getAmplifier() && old.getDuration() >= instance.getDuration())) {
            return false;
        }
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
}
