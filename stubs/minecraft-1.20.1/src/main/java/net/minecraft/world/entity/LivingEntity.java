/* Stand-in for Minecraft 1.20.1's LivingEntity: status effects and the attributes they modify, with effects counting down each tick. */
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;
    private boolean shiftKeyDown;
    private float health = 20;

    protected LivingEntity(Level level) { super(level); }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) { if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack; }
    /** getMainHandItem */
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    /** getOffhandItem */
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    /** isShiftKeyDown */
    public boolean m_6144_() { return shiftKeyDown; }
    /** setShiftKeyDown */
    public void m_20260_(boolean down) { shiftKeyDown = down; }

    /** addEffect: a new effect replaces a weaker or shorter one of the same kind. */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.m_19544_());
        if (old != null && (old.m_19564_() > instance.m_19564_()
                || old.m_19564_() == instance.m_19564_() && old.m_19557_() >= instance.m_19557_())) {
            return false;
        }
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    /** getHealth */
    public float m_21223_() { return health; }
    /** isAlive */
    public boolean m_6084_() { return health > 0; }

    /** hurt: takes the damage left after effects; this stand-in has no armour or absorption. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        health = Math.max(0, health - m_6515_(source, amount));
        return true;
    }

    /** getDamageAfterMagicAbsorb: Resistance takes 20% per level, unless the damage bypasses effects or resistance. */
    protected float m_6515_(DamageSource source, float damage) {
        if (source.m_269533_(DamageTypeTags.f_268437_)) return damage;
        MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
        if (resistance != null && !source.m_269533_(DamageTypeTags.f_268630_))
            damage = Math.max(damage * (1 - (resistance.m_19564_() + 1) * 0.2f), 0);
        return damage;
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    /** getEffect */
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    /** getActiveEffectsMap */
    public Map<MobEffect, MobEffectInstance> m_21221_() { return Collections.unmodifiableMap(effects); }

    /** tickEffects: counts every effect down one tick and removes the ones that ran out (public here, for the start's console). */
    public void m_21217_() {
        for (MobEffect effect : new ArrayList<>(effects.keySet()))
            if (!effects.get(effect).tick()) effects.remove(effect);
    }

    /** getAttributeValue: base, plus ADDITION, times (1 + MULTIPLY_BASE), times each (1 + MULTIPLY_TOTAL), from active effects. */
    public double m_21133_(Attribute attribute) {
        double base = attribute.m_22082_(), add = 0, multBase = 0, total = 1;
        for (MobEffectInstance instance : effects.values()) {
            AttributeModifier m = instance.m_19544_().m_19485_().get(attribute);
            if (m == null) continue;
            double amount = m.amount() * (instance.m_19564_() + 1);
            if (m.operation() == AttributeModifier.Operation.ADDITION) add += amount;
            else if (m.operation() == AttributeModifier.Operation.MULTIPLY_BASE) multBase += amount;
            else total *= 1 + amount;
        }
        return (base + add) * (1 + multBase) * total;
    }
}
