/*
 * Mixin on LivingEntity that cuts incoming damage by a fifth while the LIQUID_COURAGE effect is
 * active and, for players, adds a follow-up effect when that effect runs out. The HEAD hook on the
 * effect tick stores in a per-entity flag whether courage has exactly one tick left. The RETURN
 * hook reads and clears that flag. The damage hook rewrites the damage argument on entry.
 */
package net.cymefen.alcocraft.forge.mixin;

import net.cymefen.alcocraft.forge.AlcoCraftPort;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Buff de Liquid Courage: reduce el dano un 20% y aplica un efecto de 10s
// al expirar.
@Mixin(value = LivingEntity.class, remap = false)
public abstract class LiquidCourageMixin {

    /**
     * Holds state only between the HEAD and RETURN of one tick call, and is cleared on read so it
     * fires once.
     */
    @Unique
    private boolean alcocraft$expiringCourage;

    // Antes de que el motor descuente duraciones (y borre la instancia).
    @Inject(method = {"tickEffects", "m_21217_"}, at = @At("HEAD"))
    private void alcocraft$checkExpiry(CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;
        // An early return leaves the flag untouched.
        if (!(self instanceof Player) || !self.m_6084_() || self.m_9236_().f_46443_) {
            return;
        }
        var courage = self.m_21124_(AlcoCraftPort.LIQUID_COURAGE.get());
        // A duration of 2 gives false, and on the next tick a duration of 1 gives true.
        alcocraft$expiringCourage = courage != null && courage.m_19557_() == 1;
    }

    @Inject(method = {"tickEffects", "m_21217_"}, at = @At("RETURN"))
    private void alcocraft$afterEffects(CallbackInfo ci) {
        if (!alcocraft$expiringCourage) {
            return;
        }
        alcocraft$expiringCourage = false;
        LivingEntity self = (LivingEntity) (Object) this;
        // The effect is granted only if the courage instance is really gone after the tick.
        if (self.m_6084_() && !self.m_21023_(AlcoCraftPort.LIQUID_COURAGE.get())) {
            self.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200));
        }
    }

    // Al entrar en el calculo de absorcion magica; los tipos de dano de los
    // dos tags quedan excluidos. Reduccion del 20%.
    @ModifyVariable(method = {"getDamageAfterMagicAbsorb", "m_6515_"}, at = @At("HEAD"),
                    argsOnly = true)
    private float alcocraft$resist(float damage, DamageSource source) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (source.m_269533_(DamageTypeTags.f_268437_)
                || source.m_269533_(DamageTypeTags.f_268630_)) {
            return damage;
        }
        // Any living entity qualifies, not just players, unless f_19606_ is also active; for
        // example, 10 damage becomes 8.
        if (self.m_21023_(AlcoCraftPort.LIQUID_COURAGE.get())
                && !self.m_21023_(MobEffects.f_19606_)) {
            return damage * 0.8f;
        }
        return damage;
    }
}
