/* Stand-in for Minecraft's ApplyStatusEffectsConsumeEffect: gives a copy of an effect with some probability. */
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ApplyStatusEffectsConsumeEffect(MobEffectInstance effect, float probability) implements ConsumeEffect {
    public boolean apply(Level level, ItemStack stack, LivingEntity user) {
        if (level.getRandom().nextFloat() >= probability) return false;
        // Copies only the effect, duration and amplifier, unlike Minecraft, whose copy keeps the
        // visibility flags too.
        return user.addEffect(new MobEffectInstance(effect.getEffect(), effect.getDuration(), effect.getAmplifier()));
    }
}
