/* Stand-in for Minecraft's MobEffects: the vanilla status effects the mod names. */
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    public static final Holder<MobEffect> NAUSEA = of(MobEffectCategory.HARMFUL, 0x551D4A);
    public static final Holder<MobEffect> SLOW_FALLING = of(MobEffectCategory.BENEFICIAL, 0xF3CFB9);
    public static final Holder<MobEffect> HASTE = of(MobEffectCategory.BENEFICIAL, 0xD9C043);
    public static final Holder<MobEffect> WATER_BREATHING = of(MobEffectCategory.BENEFICIAL, 0x98DAC0);
    public static final Holder<MobEffect> RESISTANCE = of(MobEffectCategory.BENEFICIAL, 0x9146F0);
    public static final Holder<MobEffect> REGENERATION = of(MobEffectCategory.BENEFICIAL, 0xCD5CAB);
    public static final Holder<MobEffect> LUCK = of(MobEffectCategory.BENEFICIAL, 0x59C106);
    public static final Holder<MobEffect> FIRE_RESISTANCE = of(MobEffectCategory.BENEFICIAL, 0xFF9900);
    public static final Holder<MobEffect> STRENGTH = of(MobEffectCategory.BENEFICIAL, 0xFFC700);
    public static final Holder<MobEffect> NIGHT_VISION = of(MobEffectCategory.BENEFICIAL, 0xC2FF66);
    public static final Holder<MobEffect> SPEED = of(MobEffectCategory.BENEFICIAL, 0x33EBFF);

    private static Holder<MobEffect> of(MobEffectCategory category, int color) {
        return Holder.direct(new MobEffect(category, color) {});
    }

    private MobEffects() {}
}
