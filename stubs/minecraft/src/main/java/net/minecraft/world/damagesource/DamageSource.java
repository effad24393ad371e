/* Stand-in for Minecraft's DamageSource: one hit of a damage type; tag checks go through the type's key. */
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;

public class DamageSource {
    private final Holder<DamageType> type;

    public DamageSource(Holder<DamageType> type) { this.type = type; }

    public Holder<DamageType> typeHolder() { return type; }

    public boolean is(TagKey<DamageType> tag) { return type.is(tag); }
}
