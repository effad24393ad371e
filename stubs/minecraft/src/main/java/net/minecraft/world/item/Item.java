/* Stand-in for Minecraft's Item: properties, description id, and eating or drinking through the consumable and food components. */
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    public static int getId(Item item) { return BuiltInRegistries.ITEM.getId(item); }
    public static Item byId(int id) { return BuiltInRegistries.ITEM.byId(id); }

    public Item asItem() { return this; }
    public int getDefaultMaxStackSize() { return properties.maxStackSize; }
    public float getCompostChance() { return properties.compostChance; }
    public FoodProperties food() { return properties.food; }
    public Consumable consumable() { return properties.consumable; }

    public String getDescriptionId() {
        // Falls back to the registry key when no id is set, unlike Minecraft, which requires the
        // id in Properties and throws without it.
        Identifier id = properties.id != null ? properties.id.location() : BuiltInRegistries.ITEM.getKey(this);
        return id.toLanguageKey(properties.blockPrefix ? "block" : "item");
    }

    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> lines, TooltipFlag flag) {}

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    /** A consumable item starts being used; others do nothing. */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Returns CONSUME without starting the use or checking hunger, unlike Minecraft, which
        // starts using the item and fails when a player who is not hungry holds food that is not
        // always edible.
        return properties.consumable != null ? InteractionResult.CONSUME : InteractionResult.PASS;
    }

    /** Applies the consume effects and the food, and uses up one item unless the user is a creative player. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity user) {
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        if (consumable == null) return stack;
        if (!level.isClientSide()) consumable.onConsumeEffects().forEach(effect -> effect.apply(level, stack, user));
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null && user instanceof Player player) player.getFoodData().eat(food.nutrition(), food.saturationModifier());
        if (!(user instanceof Player player && player.getAbilities().instabuild)) stack.shrink(1);
        return stack;
    }

    @Override public String toString() { return BuiltInRegistries.ITEM.getKey(this).toString(); }

    public interface TooltipContext {
        HolderLookup.Provider registries();

        TooltipContext EMPTY = () -> RegistryAccess.EMPTY;
    }

    public static class Properties {
        ResourceKey<Item> id;
        int maxStackSize = 64;
        FoodProperties food;
        Consumable consumable;
        float compostChance;
        boolean blockPrefix;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties stacksTo(int size) { maxStackSize = size; return this; }
        public Properties food(FoodProperties food) { return food(food, Consumable.builder().build()); }
        public Properties food(FoodProperties food, Consumable consumable) { this.food = food; this.consumable = consumable; return this; }
        public Properties compostable(float chance) { compostChance = chance; return this; }
        public Properties useBlockDescriptionPrefix() { blockPrefix = true; return this; }
    }
}
