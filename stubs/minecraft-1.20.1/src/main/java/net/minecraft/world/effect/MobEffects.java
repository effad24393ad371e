/* Stand-in for Minecraft 1.20.1's MobEffects: the vanilla effects the mod gives, registered under their ids. */
package net.minecraft.world.effect;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    /** MOVEMENT_SPEED */
    public static final MobEffect f_19596_ = register("speed", MobEffectCategory.BENEFICIAL);
    /** DIG_SPEED */
    public static final MobEffect f_19598_ = register("haste", MobEffectCategory.BENEFICIAL);
    /** DAMAGE_BOOST */
    public static final MobEffect f_19600_ = register("strength", MobEffectCategory.BENEFICIAL);
    /** CONFUSION */
    public static final MobEffect f_19604_ = register("nausea", MobEffectCategory.HARMFUL);
    /** REGENERATION */
    public static final MobEffect f_19605_ = register("regeneration", MobEffectCategory.BENEFICIAL);
    /** DAMAGE_RESISTANCE */
    public static final MobEffect f_19606_ = register("resistance", MobEffectCategory.BENEFICIAL);
    /** FIRE_RESISTANCE */
    public static final MobEffect f_19607_ = register("fire_resistance", MobEffectCategory.BENEFICIAL);
    /** WATER_BREATHING */
    public static final MobEffect f_19608_ = register("water_breathing", MobEffectCategory.BENEFICIAL);
    /** NIGHT_VISION */
    public static final MobEffect f_19611_ = register("night_vision", MobEffectCategory.BENEFICIAL);
    /** LUCK */
    public static final MobEffect f_19621_ = register("luck", MobEffectCategory.BENEFICIAL);
    /** SLOW_FALLING */
    public static final MobEffect f_19591_ = register("slow_falling", MobEffectCategory.BENEFICIAL);

    private static MobEffect register(String name, MobEffectCategory category) {
        // Every effect here has colour 0 and no modifiers; Minecraft sets each colour, and speed,
        // haste, strength and luck carry modifiers.
        return Registry.m_122965_(BuiltInRegistries.MOB_EFFECT, new ResourceLocation(name), new MobEffect(category, 0) {});
    }

    private MobEffects() {}
}
