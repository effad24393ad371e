/* Stand-in for Minecraft's Attribute. */
package net.minecraft.world.entity.ai.attributes;

/**
 * Keeps no value range, unlike Minecraft's RangedAttribute.
 */
public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    public Attribute(String descriptionId, double defaultValue) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; }

    public String getDescriptionId() { return descriptionId; }
    public double getDefaultValue() { return defaultValue; }
}
