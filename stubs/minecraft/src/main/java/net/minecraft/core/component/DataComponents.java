/* Stand-in for Minecraft's DataComponents. */
package net.minecraft.core.component;

import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.food.FoodProperties;

public final class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>("custom_data");
    public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>("damage");
    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>("food");
    public static final DataComponentType<Consumable> CONSUMABLE = new DataComponentType<>("consumable");
    private DataComponents() {}
}
