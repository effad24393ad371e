package net.cymefen.alcocraft.neoforge.mixin;

import net.cymefen.alcocraft.neoforge.AlcoCraftNeoForge;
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

/**
 * Liquid Courage: while active it cuts incoming damage by 20%, and the moment
 * it wears off the player is left with ten seconds of nausea.
 */
@Mixin(LivingEntity.class)
public abstract class LiquidCourageMixin {

    /** Whether Liquid Courage was on its last tick at the start of this tick. */
    @Unique
    private boolean alcocraft$expiringCourage;

    /**
     * Records the state before effects tick, since once the effect has expired
     * there is nothing left to observe.
     */
    @Inject(method = "tickEffects", at = @At("HEAD"))
    private void alcocraft$checkExpiry(CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;
        // Only living server-side players are tracked. For everyone else the flag stays false.
        if (!(entity instanceof Player) || !entity.isAlive() || entity.level().isClientSide()) {
            return;
        }
        MobEffectInstance courage = entity.getEffect(AlcoCraftNeoForge.LIQUID_COURAGE);
        // One tick left means the decrement that follows is the one that kills it.
        alcocraft$expiringCourage = courage != null && courage.getDuration() == 1;
    }

    @Inject(method = "tickEffects", at = @At("RETURN"))
    private void alcocraft$afterEffects(CallbackInfo ci) {
        if (!alcocraft$expiringCourage) {
            return;
        }
        // Cleared before any other check so a single expiry can give nausea only once and never
        // carries into the next tick.
        alcocraft$expiringCourage = false;
        LivingEntity entity = (LivingEntity) (Object) this;
        // If the effect was reapplied during this tick, Liquid Courage did not actually end, so no
        // nausea is given.
        if (!entity.isAlive() || entity.hasEffect(AlcoCraftNeoForge.LIQUID_COURAGE)) {
            return;
        }
        // 200 ticks at 20 ticks per second is ten seconds.
        entity.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 200));
    }

    // ── Bravery ─────────────────────────────────────────────────────────────

    /**
     * 20% off the damage that reaches the magic-absorb stage.
     */
    @ModifyVariable(method = "getDamageAfterMagicAbsorb", at = @At("HEAD"), argsOnly = true)
    private float alcocraft$resist(float damage, DamageSource source) {
        LivingEntity entity = (LivingEntity) (Object) this;
        // Damage tagged to bypass effects or resistance passes at full value. Holding back while
        // Resistance is active keeps the two reductions from stacking.
        if (source.is(DamageTypeTags.BYPASSES_EFFECTS)
                || source.is(DamageTypeTags.BYPASSES_RESISTANCE)
                || !entity.hasEffect(AlcoCraftNeoForge.LIQUID_COURAGE)
                // Skipped while the real Resistance effect is active.
                || entity.hasEffect(MobEffects.RESISTANCE)) {
            return damage;
        }
        // For example, 10 damage becomes 8.
        return damage * 0.8F;
    }
}
