/* Stand-in for Minecraft 1.20.1's DamageTypeTags. */
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    /** BYPASSES_EFFECTS */
    public static final TagKey<DamageType> f_268437_ = TagKey.m_203882_(Registries.DAMAGE_TYPE, new ResourceLocation("bypasses_effects"));
    /** BYPASSES_RESISTANCE */
    public static final TagKey<DamageType> f_268630_ = TagKey.m_203882_(Registries.DAMAGE_TYPE, new ResourceLocation("bypasses_resistance"));

    private DamageTypeTags() {}
}
