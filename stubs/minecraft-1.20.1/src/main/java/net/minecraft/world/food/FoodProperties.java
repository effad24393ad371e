/* Stand-in for Minecraft 1.20.1's FoodProperties. */
package net.minecraft.world.food;

/**
 * Unlike Minecraft's class, this record carries no effects and no meat or fast-food flags.
 */
public record FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat) {
    /** getNutrition */
    public int m_38744_() { return nutrition; }
    /** getSaturationModifier */
    public float m_38745_() { return saturationModifier; }
    /** canAlwaysEat */
    public boolean m_38747_() { return canAlwaysEat; }

    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean alwaysEat;

        /** nutrition */
        public Builder m_38760_(int n) { nutrition = n; return this; }
        /** saturationMod */
        public Builder m_38758_(float s) { saturation = s; return this; }
        /** alwaysEat */
        public Builder m_38765_() { alwaysEat = true; return this; }
        /** build */
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturation, alwaysEat); }
    }
}
