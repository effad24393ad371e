/*
 * Serves as the container menu behind a keg, with four ingredient slots first, then the player's
 * 27 main-inventory slots and 9 hotbar slots, plus seven synced integers read through small
 * accessors. Every constructor funnels into the last one, which checks the container and data
 * sizes, opens the container, lays out the slots and registers the data for syncing. Shift-clicks
 * move stacks between the ingredient band and the player band. The ingredient slots and the
 * shift-click path share one insertion rule, and that rule depends on what backs the container.
 */
package net.cymefen.alcocraft.fabric;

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
    static final int INGREDIENTS = 4;
    /**
     * Slot indices 4 up to 40 (exclusive) are the 36 player slots. This holds only because the
     * four ingredient slots are added before the inventory and hotbar loops.
     */
    private static final int PLAYER_START = INGREDIENTS;
    private static final int PLAYER_END = INGREDIENTS + 36;

    private final Container ingredients;
    private final ContainerData data;

    /**
     * Builds the menu over a new empty 4-slot container and a 7-entry data array, whose values
     * arrive later through the registered data slots.
     */
    public KegMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, new SimpleContainer(INGREDIENTS), new SimpleContainerData(7));
    }

    public KegMenu(int containerId, Inventory inventory, Container ingredients, ContainerData data) {
        // Uses the standard keg menu type and caps each ingredient slot at one item.
        this(AlcoCraftFabric.KEG_MENU, containerId, inventory, ingredients, data, 1);
    }

    protected KegMenu(MenuType<?> type, int containerId, Inventory inventory, Container ingredients,
                      ContainerData data, int perSlot) {
        // Places the ingredient row at y 28 and the player slots at the default offsets. Subclass
        // callers may pass their own type and per-slot cap.
        this(type, containerId, inventory, ingredients, data, perSlot,
            28, PLAYER_INVENTORY_Y, PLAYER_HOTBAR_Y);
    }

    protected KegMenu(MenuType<?> type, int containerId, Inventory inventory, Container ingredients,
                      ContainerData data, int perSlot, int ingredientY, int playerInvY, int hotbarY) {
        super(type, containerId);
        // These checks throw if the container has fewer than four slots or the data has fewer than
        // seven values, so the fixed indices used below can't go out of range.
        checkContainerSize(ingredients, INGREDIENTS);
        checkContainerDataCount(data, 7);
        this.ingredients = ingredients;
        this.data = data;
        // Paired with stopOpen in removed, so each open has a matching close.
        ingredients.startOpen(inventory.player);

        // The four ingredient slots sit 28 pixels apart at x 22, 50, 78 and 106. Each accepts only
        // what canInsertIngredient allows and holds at most perSlot items.
        addSlot(new Slot(ingredients, 0, 22, ingredientY) {
            @Override public boolean mayPlace(ItemStack stack) { return canInsertIngredient(stack); }
            @Override public int getMaxStackSize() { return perSlot; }
        });
        addSlot(new Slot(ingredients, 1, 50, ingredientY) {
            @Override public boolean mayPlace(ItemStack stack) { return canInsertIngredient(stack); }
            @Override public int getMaxStackSize() { return perSlot; }
        });
        addSlot(new Slot(ingredients, 2, 78, ingredientY) {
            @Override public boolean mayPlace(ItemStack stack) { return canInsertIngredient(stack); }
            @Override public int getMaxStackSize() { return perSlot; }
        });
        addSlot(new Slot(ingredients, 3, 106, ingredientY) {
            @Override public boolean mayPlace(ItemStack stack) { return canInsertIngredient(stack); }
            @Override public int getMaxStackSize() { return perSlot; }
        });

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Inventory indices 9 to 35 are the main inventory rows. For example, row 1,
                // column 2 maps to index 20, drawn at x 8 + 36 = 44.
                addSlot(new Slot(inventory, column + row * 9 + 9,
                    PLAYER_INVENTORY_X + column * 18, playerInvY + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            // Hotbar items are inventory indices 0 to 8, drawn in one row below the main
            // inventory.
            addSlot(new Slot(inventory, column, PLAYER_INVENTORY_X + column * 18, hotbarY));
        }
        addDataSlots(data);
    }

    /**
     * When a real keg backs the menu, its own acceptance check decides. Otherwise the menu falls
     * back to whether the stack is any brewing ingredient, as with the plain container made by the
     * short constructor.
     */
    private boolean canInsertIngredient(ItemStack stack) {
        return ingredients instanceof KegBlockEntity keg
            ? keg.canAccept(stack)
            : BrewingRecipes.isAnyIngredient(stack);
    }

    /**
     * Data indices: 2 is water, 3 is beer level, 4 is beer type, 5 is servings and 6 is capacity,
     * while 0 and 1 feed the brewing accessors.
     */
    public int waterLevel() { return data.get(2); }
    public int beerLevel() { return data.get(3); }
    public int beerType() { return data.get(4); }
    public boolean isCrafting() { return data.get(0) > 0; }
    /**
     * Subtracts index 0 from index 1 and clamps at zero. For example, 12000 and 2000 give 10000,
     * and any case where index 0 is larger gives 0.
     */
    public int progress() {
        return Math.max(0, data.get(1) - data.get(0));
    }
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
        Slot slot = slots.get(slotIndex);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack source = slot.getItem();
        // The copy is returned so the caller gets the stack as it was before the move. Each early
        // return of EMPTY reports that nothing moved.
        ItemStack original = source.copy();
        if (slotIndex < INGREDIENTS) {
            // Moves an ingredient out to the player slots, filling from the hotbar end first
            // because of the reverse flag.
            if (!moveItemStackTo(source, PLAYER_START, PLAYER_END, true)) {
                return ItemStack.EMPTY;
            }
        } else {
            // Rejects stacks the keg would not take before any move is tried.
            if (!canInsertIngredient(source)) {
                return ItemStack.EMPTY;
            }
            // Fills slots 0 to 3 in order. Each one still holds no more than its per-slot cap.
            if (!moveItemStackTo(source, 0, INGREDIENTS, false)) {
                return ItemStack.EMPTY;
            }
        }
        // A fully moved stack leaves the source slot empty. A partial move keeps the remainder and
        // marks the slot changed.
        if (source.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }
}
