/* Stand-in for Minecraft's DamageTypeTags: the damage type tags the mod names, read from data/minecraft/tags/damage_type. */
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    public static final TagKey<DamageType> BYPASSES_EFFECTS = TagKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace("bypasses_effects"));
    public static final TagKey<DamageType> BYPASSES_RESISTANCE = TagKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace("bypasses_resistance"));

    private DamageTypeTags() {}
}
