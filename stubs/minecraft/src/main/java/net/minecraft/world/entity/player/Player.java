/* Stand-in for Minecraft's Player: inventory (main hand is the selected hotbar slot), abilities, hunger, open menu and action-bar messages. */
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Prediction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    public final List<Component> messages = new ArrayList<>();
    public AbstractContainerMenu containerMenu;
    public Component containerTitle;
    private int containerCounter;

    public Player() { this(null); }
    public Player(Level level) { super(level); }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public FoodData getFoodData() { return foodData; }

    @Override public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getItem(inventory.getSelectedSlot()) : super.getItemInHand(hand);
    }

    @Override public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.setItem(inventory.getSelectedSlot(), stack); else super.setItemInHand(hand, stack);
    }

    /**
     * Ignores throwRandomly and prediction and spawns the item at the player's position with no
     * motion, unlike Minecraft, which throws it from eye height.
     */
    public ItemEntity drop(ItemStack stack, boolean throwRandomly, Prediction prediction) {
        ItemEntity entity = new ItemEntity(level, position().x, position().y, position().z, stack);
        if (level != null) level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Unlike Minecraft, whose base player returns empty and only the server player opens menus and
     * sends packets, this stub opens the menu directly.
     */
    public OptionalInt openMenu(MenuProvider provider) {
        if (containerMenu != null) containerMenu.removed(this);
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, inventory, this);
        containerTitle = provider.getDisplayName();
        return containerMenu == null ? OptionalInt.empty() : OptionalInt.of(containerCounter);
    }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
    }

    public void sendOverlayMessage(Component message) { messages.add(message); }
    public void sendSystemMessage(Component message) { messages.add(message); }
}
