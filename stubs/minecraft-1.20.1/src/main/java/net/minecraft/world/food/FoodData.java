/* Stand-in for Minecraft 1.20.1's FoodData: hunger and saturation. */
package net.minecraft.world.food;

/**
 * Unlike Minecraft's, this stub has no exhaustion, so hunger never drains over time.
 */
public class FoodData {
    private int foodLevel = 20;
    private float saturation = 5;

    /** eat */
    public void m_38707_(int nutrition, float saturationModifier) {
        foodLevel = Math.min(foodLevel + nutrition, 20);
        saturation = Math.min(saturation + nutrition * saturationModifier * 2, foodLevel);
    }

    /** getFoodLevel */
    public int m_38702_() { return foodLevel; }
    /** setFoodLevel */
    public void m_38705_(int level) { foodLevel = level; }
    /** getSaturationLevel */
    public float m_38722_() { return saturation; }
    /** needsFood */
    public boolean m_38721_() { return foodLevel < 20; }
}
