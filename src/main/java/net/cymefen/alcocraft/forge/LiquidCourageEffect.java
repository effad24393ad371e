/*
 * Beneficial effect, colour 0xD79444, that adds two attribute modifiers while active.
 */
package net.cymefen.alcocraft.forge;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Beneficial effect applying two attribute modifiers while it lasts. */
public final class LiquidCourageEffect extends MobEffect {
	public LiquidCourageEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xD79444);
		m_19472_(Attributes.f_22278_, "6e252df0-58de-42f1-8d01-ec4b447507ad",
				0.5, AttributeModifier.Operation.ADDITION);
		// MULTIPLY_TOTAL with 0.1 scales this attribute's final value by 1.1.
		m_19472_(Attributes.f_22281_, "942ac05c-80e5-4d73-9d9a-a499347f6361",
				0.1, AttributeModifier.Operation.MULTIPLY_TOTAL);
	}
}
