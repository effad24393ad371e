/* Stand-in for Minecraft's PotionContents: effect tooltip lines such as "Regeneration (1:15)". */
package net.minecraft.world.item.alchemy;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.effect.MobEffectInstance;

public final class PotionContents {
    public static void addPotionTooltip(Iterable<MobEffectInstance> effects, Consumer<Component> lines, float durationFactor, float ticksPerSecond) {
        // An empty list adds no line and no attribute modifiers are listed, unlike Minecraft,
        // which shows a no-effects line and the modifiers.
        for (MobEffectInstance e : effects) {
            MutableComponent name = Component.translatable(BuiltInRegistries.MOB_EFFECT.getKey(e.getEffect().value()).toLanguageKey("effect"));
            if (e.getAmplifier() > 0) name = Component.translatable("potion.withAmplifier", name, Component.translatable("potion.potency." + e.getAmplifier()));
            int seconds = (int) (e.getDuration() * durationFactor / ticksPerSecond);
            lines.accept(Component.translatable("potion.withDuration", name, String.format("%d:%02d", seconds / 60, seconds % 60))
                    .withStyle(e.getEffect().value().getCategory() == net.minecraft.world.effect.MobEffectCategory.HARMFUL ? ChatFormatting.RED : ChatFormatting.BLUE));
        }
    }

    private PotionContents() {}
}
