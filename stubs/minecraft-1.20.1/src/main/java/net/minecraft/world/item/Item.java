/* Stand-in for Minecraft 1.20.1's Item: properties, description id, and eating or drinking food. */
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    protected final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    /** getId */
    public static int m_41393_(Item item) { return BuiltInRegistries.f_257033_.m_7447_(item); }
    /** byId */
    public static Item m_41445_(int id) { return BuiltInRegistries.f_257033_.m_7942_(id); }

    @Override public Item m_5456_() { return this; }
    /** getMaxStackSize */
    public int m_41459_() { return properties.maxStackSize; }
    /** isEdible */
    public boolean m_41472_() { return properties.food != null; }
    /** getFoodProperties */
    public FoodProperties m_41473_() { return properties.food; }

    /** getDescriptionId */
    public String m_5524_() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    /** getName */
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); }
    /** appendHoverText */
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {}
    /** getUseAnimation */
    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }
    /** useOn */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /** use: food starts being eaten when the player may eat it; other items do nothing. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        // Minecraft also lets an invulnerable player eat at any time and calls startUsingItem
        // before returning; this stub starts no use.
        if (m_41472_() && (m_41473_().m_38747_() || player.m_36324_().m_38721_())) return InteractionResultHolder.m_19096_(held);
        return InteractionResultHolder.m_19098_(held);
    }

    /** finishUsingItem: food feeds the player and one item is used up unless the player is in creative mode. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity user) {
        if (!m_41472_()) return stack;
        if (user instanceof Player player) {
            // Minecraft's eating also plays a sound and applies the food's effects; here only the
            // food data and count change.
            player.m_36324_().m_38707_(m_41473_().m_38744_(), m_41473_().m_38745_());
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        } else stack.m_41774_(1);
        return stack;
    }

    /**
     * Gives the id with its namespace; Minecraft's Item.toString gives only the path.
     */
    @Override public String toString() { return BuiltInRegistries.f_257033_.m_7981_(this).toString(); }

    public static class Properties {
        int maxStackSize = 64;
        FoodProperties food;

        /** stacksTo */
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        /** food */
        public Properties m_41489_(FoodProperties food) { this.food = food; return this; }
    }
}
