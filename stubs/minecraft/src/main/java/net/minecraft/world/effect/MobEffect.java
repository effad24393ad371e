/* Stand-in for Minecraft's MobEffect: a status effect kind with the attribute modifiers it applies. */
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    public record Modifier(Holder<Attribute> attribute, Identifier id, double amount, AttributeModifier.Operation operation) {}

    private final MobEffectCategory category;
    private final int color;
    private final List<Modifier> modifiers = new ArrayList<>();

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /**
     * Appends even for a repeated attribute; the game keys modifiers by attribute, so a later one
     * replaces the earlier.
     */
    public MobEffect addAttributeModifier(Holder<Attribute> attribute, Identifier id, double amount, AttributeModifier.Operation operation) {
        modifiers.add(new Modifier(attribute, id, amount, operation));
        return this;
    }

    public List<Modifier> modifiers() { return modifiers; }
    public MobEffectCategory getCategory() { return category; }
    public int getColor() { return color; }
}
