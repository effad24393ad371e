/* Stand-in for Minecraft's Consumables. */
package net.minecraft.world.item.component;

public final class Consumables {
    /**
     * Sets no drink animation or sound, unlike Minecraft.
     */
    public static Consumable.Builder defaultDrink() { return Consumable.builder().consumeSeconds(1.6f); }
    private Consumables() {}
}
