/* Stand-in for Minecraft 1.20.1's AttributeModifier: an amount added to or multiplied into an attribute. */
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;
import java.util.function.Supplier;

public record AttributeModifier(UUID id, Supplier<String> name, double amount, Operation operation) {
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
