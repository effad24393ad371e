/*
 * Runs the aging barrel's menu on both server and client: one transfer slot sits above the 27 main
 * inventory slots and 9 hotbar slots. On each server broadcastChanges pass, whatever is in that
 * slot is pushed into the barrel block entity. The server instance reads recipe, servings and time
 * from the barrel itself. The client instance has no barrel and rebuilds the same values from five
 * synced data slots. Anything the barrel rejects either stays in the slot or goes back to the
 * player, and the slot is emptied to the player when the menu closes.
 */
package net.cymefen.alcocraft.fabric;

import net.minecraft.util.Prediction;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Aging barrel menu: one input slot plus the standard player grid. */
public final class AgingBarrelMenu extends AbstractContainerMenu {
    /**
     * Synced values: 0 and 1 are the low and high 16 bits of the input item id, 2 the stored
     * vessel count, 3 elapsed whole seconds, 4 stored liquid servings.
     */
    static final int DATA_COUNT = 5;
    // Input slot position in the 176x168 panel.
    static final int INPUT_X = 121;
    static final int INPUT_Y = 29;
    /**
     * Menu slot indices: 0 is the input, 1 to 27 the main inventory, 28 to 36 the hotbar; END is
     * exclusive.
     */
    static final int INPUT = 0;
    private static final int INVENTORY = 1;
    private static final int HOTBAR = 28;
    private static final int END = 37;

    private final AgingBarrelBlockEntity barrel;
    private final ContainerData data;
    private final Player player;
    // A rejected keg return stays in the input slot, but it must not be rejected again on
    // every packet and must not block another, different item stack.
    private ItemStack returnedKeg = ItemStack.EMPTY;

    /**
     * The comparison is by identity, so any change that leaves a different stack object in the
     * slot clears returnedKeg, and the new stack is offered to the barrel again.
     */
    private final SimpleContainer transfer = new SimpleContainer(1) {
        @Override
        public void setChanged() {
            super.setChanged();
            if (getItem(0) != returnedKeg) returnedKeg = ItemStack.EMPTY;
        }
    };

    /** Client-side construction from a menu-open packet. */
    public AgingBarrelMenu(int id, Inventory inv) {
        // The data starts at zeros until the server syncs it; the null barrel makes every query
        // read the synced values.
        this(id, inv, null, new SimpleContainerData(DATA_COUNT));
    }

    AgingBarrelMenu(int id, Inventory inv, AgingBarrelBlockEntity barrel, ContainerData data) {
        super(AlcoCraftFabric.AGING_MENU, id);
        this.barrel = barrel;
        this.player = inv.player;
        this.data = data;
        // Throws if the supplied data holds fewer than DATA_COUNT values.
        checkContainerDataCount(data, DATA_COUNT);
        addDataSlots(data);

        addSlot(new Slot(transfer, 0, INPUT_X, INPUT_Y) {
            @Override public boolean mayPlace(ItemStack stack) {
                return inputLimit(stack) > 0;
            }
            @Override public int getMaxStackSize() {
                // 3 bottles times 2 servings gives an overall cap of 6; the per-stack overload
                // also caps by the item's own stack size and by what the barrel will take.
                return AgingRecipes.BOTTLE_CAPACITY * AgingRecipes.SERVINGS_PER_BOTTLE;
            }
            @Override public int getMaxStackSize(ItemStack stack) {
                return Math.min(stack.getMaxStackSize(), inputLimit(stack));
            }
        });

        // Main inventory starts at inventory index 9 because indices 0 to 8 are the hotbar; slots
        // sit on an 18 px grid.
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++)
                addSlot(new Slot(inv, 9 + r * 9 + c, 8 + c * 18, 86 + r * 18));
        for (int c = 0; c < 9; c++)
            addSlot(new Slot(inv, c, 8 + c * 18, 144));
    }

    /** How many of the stack the barrel can take for its current recipe and contents. */
    private int inputLimit(ItemStack stack) {
        int ticks = barrel == null ? ticks() : barrel.ticks();
        AgingRecipes.Recipe recipe = barrel == null ? recipe() : barrel.recipe();
        int servings = barrel == null ? servings() : barrel.servings();
        return AgingBarrelBlockEntity.depositLimit(stack, recipe, servings, ticks);
    }

    public AgingRecipes.Recipe recipe() {
        // Example: data[0] = 0x1234 and data[1] = 0x0001 give id 0x00011234; masking keeps each
        // half to 16 bits before they are joined.
        int id = (data.get(1) & 0xffff) << 16 | (data.get(0) & 0xffff);
        return AgingRecipes.find(Item.byId(id));
    }

    public int servings() {
        return data.get(2);
    }

    int liquidServings() {
        AgingRecipes.Recipe recipe = recipe();
        int stored = data.get(4);
        // Falls back to a count derived from the stored vessels when no liquid count is synced: a
        // bottled recipe with 3 stored bottles reports 6.
        return stored <= 0 && recipe != null ? recipe.servingsIn(servings()) : stored;
    }

    /** Elapsed aging ticks; data[3] holds whole seconds. */
    public int ticks() {
        // 30 synced seconds become 600 ticks, so the client sees time only to the whole second.
        return data.get(3) * 20;
    }

    @Override
    public boolean stillValid(Player player) {
        // The client menu has no barrel and always stays open until the server closes it.
        return barrel == null || Container.stillValidBlockEntity(barrel, player);
    }

    @Override
    public void broadcastChanges() {
        // Client-side menus have no barrel.
        if (barrel != null && stillValid(player)) {
            ItemStack incoming = transfer.getItem(0);
            if (!incoming.isEmpty() && incoming != returnedKeg) {
                // The whole slot count is offered; the returned stack is the emptied vessels, one
                // for each accepted, or the drained keg.
                ItemStack rejected = barrel.deposit(incoming, incoming.getCount());
                if (!rejected.isEmpty()) {
                    if (AgingBarrelBlockEntity.isKeg(incoming)) {
                        // A rejected keg stays in the slot and is not offered again.
                        transfer.setItem(0, rejected);
                        returnedKeg = rejected;
                    } else if (incoming.getCount() == rejected.getCount()) {
                        // All were accepted: the emptied vessels take the slot unmarked, and the
                        // barrel refuses them on the next pass.
                        transfer.setItem(0, rejected);
                    } else {
                        // Partly accepted: the accepted count leaves the slot's stack, and the
                        // emptied vessels go to the player's inventory.
                        incoming.shrink(rejected.getCount());
                        transfer.setChanged();
                        player.getInventory().placeItemBackInInventory(rejected, Prediction.SERVER_ONLY);
                    }
                }
            }
        }
        super.broadcastChanges();
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Only the server instance returns the transfer slot's contents to the player.
        if (barrel != null) clearContainer(player, transfer);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        if (index < 0 || index >= slots.size()) return ItemStack.EMPTY;
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack original = slot.getItem();
        ItemStack copy = original.copy();
        boolean moved;
        if (index == INPUT) {
            // From the input, items go to the player's slots, filled from the end of the range.
            moved = moveItemStackTo(original, INVENTORY, END, true);
        } else {
            // A player stack reaches the input only while it is empty; otherwise, or if that
            // fails, it moves between main inventory and hotbar.
            moved = !slots.get(INPUT).hasItem() && moveItemStackTo(original, INPUT, INVENTORY, false);
            if (!moved)
                moved = index < HOTBAR
                        ? moveItemStackTo(original, HOTBAR, END, false)
                        : moveItemStackTo(original, INVENTORY, HOTBAR, false);
        }
        // Returning EMPTY tells the caller that nothing moved.
        if (!moved) return ItemStack.EMPTY;
        if (original.isEmpty()) slot.setByPlayer(ItemStack.EMPTY);
        else slot.setChanged();
        return copy;
    }
}
