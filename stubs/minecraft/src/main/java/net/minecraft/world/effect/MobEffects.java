/* Stand-in for Minecraft's MobEffects: the vanilla status effects the mod names, registered under their ids. */
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class MobEffects {
    public static final Holder<MobEffect> NAUSEA = of("nausea", MobEffectCategory.HARMFUL, 0x551D4A);
    public static final Holder<MobEffect> SLOW_FALLING = of("slow_falling", MobEffectCategory.BENEFICIAL, 0xF3CFB9);
    public static final Holder<MobEffect> HASTE = of("haste", MobEffectCategory.BENEFICIAL, 0xD9C043);
    public static final Holder<MobEffect> WATER_BREATHING = of("water_breathing", MobEffectCategory.BENEFICIAL, 0x98DAC0);
    public static final Holder<MobEffect> RESISTANCE = of("resistance", MobEffectCategory.BENEFICIAL, 0x9146F0);
    public static final Holder<MobEffect> REGENERATION = of("regeneration", MobEffectCategory.BENEFICIAL, 0xCD5CAB);
    public static final Holder<MobEffect> LUCK = of("luck", MobEffectCategory.BENEFICIAL, 0x59C106);
    public static final Holder<MobEffect> FIRE_RESISTANCE = of("fire_resistance", MobEffectCategory.BENEFICIAL, 0xFF9900);
    public static final Holder<MobEffect> STRENGTH = of("strength", MobEffectCategory.BENEFICIAL, 0xFFC700);
    public static final Holder<MobEffect> NIGHT_VISION = of("night_vision", MobEffectCategory.BENEFICIAL, 0xC2FF66);
    public static final Holder<MobEffect> SPEED = of("speed", MobEffectCategory.BENEFICIAL, 0x33EBFF);

    /**
     * Registers effects without attribute modifiers, so strength, speed and luck change no
     * attribute here, unlike the game, where they modify attack damage, movement speed and luck.
     */
    private static Holder<MobEffect> of(String name, MobEffectCategory category, int color) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, Identifier.withDefaultNamespace(name), new MobEffect(category, color) {});
    }

    private MobEffects() {}
}
