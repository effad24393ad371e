/*
 * Container screen for a keg: four ingredient slots followed by the 27 main inventory slots and
 * the 9 hotbar slots of the player. On the server it wraps the keg itself and its syncData. On the
 * client it starts from a blank four-slot container and blank seven-value data, which the menu
 * sync then fills. The getters read the seven values by the indices that KegBlockEntity.syncData
 * defines. Shift-click moves stacks between the ingredient range and the player range.
 */
package net.cymefen.alcocraft.neoforge;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class KegMenu extends AbstractContainerMenu {
    static final int PLAYER_INVENTORY_X = 8;
    static final int PLAYER_INVENTORY_Y = 86;
    static final int PLAYER_HOTBAR_Y = 144;
    private static final int INGREDIENTS = 4;
    /**
     * Menu slot ranges: 0-3 ingredients, 4-39 player; PLAYER_END is exclusive.
     */
    private static final int PLAYER_START = INGREDIENTS;
    private static final int PLAYER_END = PLAYER_START + 36;

    private final Container ingredients;
    private final ContainerData data;

    /**
     * Client-side constructor; the placeholder container and data are only filled in through
     * synced menu updates.
     */
    public KegMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, new SimpleContainer(INGREDIENTS),
                new SimpleContainerData(7));
    }

    public KegMenu(int containerId, Inventory inventory,
                   Container ingredients, ContainerData data) {
        this(AlcoCraftNeoForge.KEG_MENU.get(), containerId, inventory,
                ingredients, data, 1);
    }

    protected KegMenu(MenuType<?> type, int containerId, Inventory inventory,
                   Container ingredients, ContainerData data, int perSlot) {
        this(type, containerId, inventory, ingredients, data, perSlot, 28,
                PLAYER_INVENTORY_Y, PLAYER_HOTBAR_Y);
    }

    /**
     * perSlot limits each ingredient slot's stack size; the regular constructor passes 1, which
     * matches KegBlockEntity.ingredientCount().
     */
    protected KegMenu(MenuType<?> type, int containerId, Inventory inventory,
                   Container ingredients, ContainerData data, int perSlot,
                   int ingredientY, int playerInvY, int hotbarY) {
        super(type, containerId);
        checkContainerSize(ingredients, INGREDIENTS);
        checkContainerDataCount(data, 7);
        this.ingredients = ingredients;
        this.data = data;
        // Paired with stopOpen in removed, so the container sees each open and close once.
        ingredients.startOpen(inventory.player);

        addSlot(new Slot(ingredients, 0, 22, ingredientY) {
            // Both the ingredient check and the container's own canPlaceItem must pass. For a keg,
            // that adds the rule that no servings may remain.
            public boolean mayPlace(ItemStack stack) {
                return BrewingRecipes.isAnyIngredient(stack)
                        && ingredients.canPlaceItem(getContainerSlot(), stack);
            }
            public int getMaxStackSize() { return perSlot; }
        });
        addSlot(new Slot(ingredients, 1, 50, ingredientY) {
            public boolean mayPlace(ItemStack stack) {
                return BrewingRecipes.isAnyIngredient(stack)
                        && ingredients.canPlaceItem(getContainerSlot(), stack);
            }
            public int getMaxStackSize() { return perSlot; }
        });
        addSlot(new Slot(ingredients, 2, 78, ingredientY) {
            public boolean mayPlace(ItemStack stack) {
                return BrewingRecipes.isAnyIngredient(stack)
                        && ingredients.canPlaceItem(getContainerSlot(), stack);
            }
            public int getMaxStackSize() { return perSlot; }
        });
        addSlot(new Slot(ingredients, 3, 106, ingredientY) {
            public boolean mayPlace(ItemStack stack) {
                return BrewingRecipes.isAnyIngredient(stack)
                        && ingredients.canPlaceItem(getContainerSlot(), stack);
            }
            public int getMaxStackSize() { return perSlot; }
        });

        // Main inventory rows use inventory indices 9-35 and become menu slots 4-30; the hotbar,
        // inventory indices 0-8, follows as menu slots 31-39.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(inventory, col + row * 9 + 9,
                        PLAYER_INVENTORY_X + col * 18,
                        playerInvY + row * 18));
        for (int col = 0; col < 9; col++)
            addSlot(new Slot(inventory, col,
                    PLAYER_INVENTORY_X + col * 18, hotbarY));
        addDataSlots(data);
    }

    public int waterLevel() { return data.get(2); }
    public int beerLevel() { return data.get(3); }
    public int beerType() { return data.get(4); }
    public boolean isCrafting() { return data.get(0) > 0; }
    /**
     * Despite the name this is the number of ticks still to go: duration 6000 minus 1500 elapsed
     * gives 4500, floored at 0.
     */
    public int progress() { return Math.max(0, data.get(1) - data.get(0)); }
    public int brewTicks() { return data.get(0); }
    public int servings() { return data.get(5); }
    public int capacity() { return data.get(6); }
    public boolean hasWater() { return waterLevel() > 0; }

    @Override
    public boolean stillValid(Player player) {
        return ingredients.stillValid(player);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        ingredients.stopOpen(player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        // Returning EMPTY tells the caller nothing more can move; returning the copy of the
        // original stack signals that a move happened.
        Slot slot = slots.get(slotIndex);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack source = slot.getItem();
        ItemStack original = source.copy();
        if (slotIndex < INGREDIENTS) {
            // Ingredients go back to the player range filling from the end, so the hotbar is tried
            // before the main inventory.
            if (!moveItemStackTo(source, PLAYER_START, PLAYER_END, true))
                return ItemStack.EMPTY;
        } else {
            // Slot 0 serves as a gate for the whole ingredient range, since a keg's canPlaceItem
            // checks only bounds and canAccept.
            if (!ingredients.canPlaceItem(0, source))
                return ItemStack.EMPTY;
            if (!moveItemStackTo(source, 0, INGREDIENTS, false))
                return ItemStack.EMPTY;
        }
        // moveItemStackTo shrinks source in place; an emptied slot is cleared through setByPlayer,
        // otherwise it is just marked changed.
        if (source.isEmpty()) slot.setByPlayer(ItemStack.EMPTY);
        else slot.setChanged();
        return original;
    }
}
