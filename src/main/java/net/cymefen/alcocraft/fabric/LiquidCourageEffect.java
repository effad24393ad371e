/*
 * Defines a beneficial effect with the given colour that adds 0.5 knockback resistance and scales
 * total attack damage.
 */
package net.cymefen.alcocraft.fabric;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class LiquidCourageEffect extends MobEffect {
    public LiquidCourageEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xD79444);
        addAttributeModifier(Attributes.KNOCKBACK_RESISTANCE, AlcoCraftFabric.id("liquid_courage_knockback"), 0.5,
                AttributeModifier.Operation.ADD_VALUE);
        // ADD_MULTIPLIED_TOTAL multiplies the final total by 1 + 0.1, so 10 attack damage becomes
        // 11 at the base level.
        addAttributeModifier(Attributes.ATTACK_DAMAGE, AlcoCraftFabric.id("liquid_courage_attack"), 0.1,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }
}
