/* Stand-in for Minecraft's LivingEntity: hands, health, status effects and attributes, with effects counting down each tick. */
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    private boolean shiftKeyDown;
    private float health = 20;

    protected LivingEntity(Level level) { super(level); }

    /** A new effect replaces a weaker or shorter one of the same kind. */
    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.getEffect());
        // A weaker but longer effect is rejected here; the game keeps it hidden under the stronger
        // one and brings it back when that runs out.
        if (old != null && (old.getAmplifier() > instance.getAmplifier()
                || old.getAmplifier() == instance.getAmplifier() && old.getDuration() >= instance.getDuration())) {
            return false;
        }
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public Map<Holder<MobEffect>, MobEffectInstance> effectsView() { return java.util.Collections.unmodifiableMap(effects); }
    public boolean removeEffect(Holder<MobEffect> effect) { return effects.remove(effect) != null; }

    /** Counts every effect down one tick and removes the ones that ran out. */
    public void tickEffects() {
        // An effect made with duration -1 is dropped on its first tick here; the game treats -1 as
        // infinite and never counts it down.
        for (Holder<MobEffect> effect : new ArrayList<>(effects.keySet()))
            if (!effects.get(effect).tick()) effects.remove(effect);
    }

    /** Base value, plus ADD_VALUE, times (1 + ADD_MULTIPLIED_BASE), times each (1 + ADD_MULTIPLIED_TOTAL), from active effects. */
    public double getAttributeValue(Holder<Attribute> attribute) {
        double base = attribute.value().getDefaultValue(), add = 0, multBase = 0, total = 1;
        for (MobEffectInstance instance : effects.values()) {
            for (MobEffect.Modifier m : instance.getEffect().value().modifiers()) {
                if (m.attribute() != attribute) continue;
                double amount = m.amount() * (instance.getAmplifier() + 1);
                if (m.operation() == AttributeModifier.Operation.ADD_VALUE) add += amount;
                else if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) multBase += amount;
                else total *= 1 + amount;
            }
        }
        // No clamping here; the game clamps the result to the attribute's range.
        return (base + add) * (1 + multBase) * total;
    }

    public float getHealth() { return health; }
    public boolean isAlive() { return health > 0; }

    /** Takes the damage left after effects; this stand-in has no armour or absorption. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive()) return false;
        health = Math.max(0, health - getDamageAfterMagicAbsorb(source, amount));
        return true;
    }

    /** Resistance takes 20% per level, unless the damage bypasses effects or resistance. */
    protected float getDamageAfterMagicAbsorb(DamageSource source, float damage) {
        if (source.is(DamageTypeTags.BYPASSES_EFFECTS)) return damage;
        MobEffectInstance resistance = getEffect(MobEffects.RESISTANCE);
        if (resistance != null && !source.is(DamageTypeTags.BYPASSES_RESISTANCE))
            damage = Math.max(damage * (1 - (resistance.getAmplifier() + 1) * 0.2f), 0);
        return damage;
    }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
}
