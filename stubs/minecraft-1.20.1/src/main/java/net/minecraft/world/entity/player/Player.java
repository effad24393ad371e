/* Stand-in for Minecraft 1.20.1's Player: inventory (main hand is the selected hotbar slot), abilities, open menu and action-bar messages. */
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.network.chat.Component;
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
    /** containerMenu */
    public AbstractContainerMenu f_36096_;
    public Component containerTitle;
    private int containerCounter;

    public Player(Level level) { super(level); }

    /** getInventory */
    public Inventory m_150109_() { return inventory; }
    /** getFoodData */
    public FoodData m_36324_() { return foodData; }
    /** getAbilities */
    public Abilities m_150110_() { return abilities; }

    @Override public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.f_35977_) : super.m_21120_(hand);
    }

    @Override public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.m_6836_(inventory.f_35977_, stack); else super.m_21008_(hand, stack);
    }

    /** drop */
    public ItemEntity m_36176_(ItemStack stack, boolean throwRandomly) {
        // An empty stack still drops here, at the feet; Minecraft returns null for it and drops
        // from eye height.
        ItemEntity entity = new ItemEntity(level, m_20182_().f_82479_, m_20182_().f_82480_, m_20182_().f_82481_, stack);
        if (level != null) level.m_7967_(entity);
        return entity;
    }

    /** openMenu */
    public OptionalInt m_5893_(MenuProvider provider) {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        containerCounter = containerCounter % 100 + 1;
        f_36096_ = provider.m_7208_(containerCounter, inventory, this);
        containerTitle = provider.m_5446_();
        return f_36096_ == null ? OptionalInt.empty() : OptionalInt.of(containerCounter);
    }

    /** closeContainer */
    public void m_6915_() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        // Minecraft falls back to the inventory menu, not null.
        f_36096_ = null;
    }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
}
