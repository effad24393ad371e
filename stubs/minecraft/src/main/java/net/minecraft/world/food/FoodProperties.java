/* Stand-in for Minecraft's FoodProperties. */
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat) {
    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean alwaysEdible;

        public Builder nutrition(int n) { nutrition = n; return this; }
        public Builder saturationModifier(float s) { saturation = s; return this; }
        public Builder alwaysEdible() { alwaysEdible = true; return this; }
        /**
         * Keeps the raw modifier as the second value, unlike Minecraft, whose builder stores
         * nutrition times modifier times two as saturation.
         */
        public FoodProperties build() { return new FoodProperties(nutrition, saturation, alwaysEdible); }
    }
}
