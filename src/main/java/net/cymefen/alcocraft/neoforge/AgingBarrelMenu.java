/*
 * Builds the barrel's container menu: one single-item transfer slot, the player's 27 inventory and
 * 9 hotbar slots, and four data slots mirroring the barrel. On the server the barrel is present,
 * and each broadcastChanges pushes whatever sits in the transfer slot into it with deposit,
 * putting the returned vessel in its place. On the client the barrel is null, the values arrive in
 * a SimpleContainerData, and recipe, servings and ticks decode them.
 */
package net.cymefen.alcocraft.neoforge;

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

public final class AgingBarrelMenu extends AbstractContainerMenu {
    static final int DATA_COUNT = 4;
    static final int INPUT_X = 121;
    static final int INPUT_Y = 29;
    /**
     * Slot 0 is the transfer slot, 1 to 27 the main inventory and 28 to 36 the hotbar; END is
     * exclusive, as moveItemStackTo expects.
     */
    private static final int INPUT = 0;
    private static final int INVENTORY = 1;
    private static final int HOTBAR = 28;
    private static final int END = 37;

    private final AgingBarrelBlockEntity barrel;
    private final ContainerData data;
    private final SimpleContainer transfer = new SimpleContainer(1);
    private final Player player;

    public AgingBarrelMenu(int id, Inventory inventory) {
        // Client-side constructor with no barrel, so stillValid passes and broadcastChanges and
        // removed skip the barrel logic.
        this(id, inventory, null, new SimpleContainerData(DATA_COUNT));
    }

    AgingBarrelMenu(int id, Inventory inventory, AgingBarrelBlockEntity barrel, ContainerData data) {
        super(AlcoCraftNeoForge.AGING_MENU.get(), id);
        this.barrel = barrel;
        player = inventory.player;
        this.data = data;
        // Fails fast if the data source exposes fewer values than DATA_COUNT.
        checkContainerDataCount(data, DATA_COUNT);
        addDataSlots(data);
        addSlot(new Slot(transfer, 0, INPUT_X, INPUT_Y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return AgingBarrelBlockEntity.isDepositItem(stack);
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }
        });
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(inventory, 9 + row * 9 + col, 8 + col * 18, 86 + row * 18));
        for (int col = 0; col < 9; col++)
            addSlot(new Slot(inventory, col, 8 + col * 18, 144));
    }

    public AgingRecipes.Recipe recipe() {
        // Joins the two halves the block entity split: high 16 bits from value 1, low 16 bits from
        // value 0, each masked to 16 bits first.
        int itemId = (data.get(1) & 0xffff) << 16 | data.get(0) & 0xffff;
        return AgingRecipes.find(Item.byId(itemId));
    }

    public int servings() {
        return data.get(2);
    }

    public int ticks() {
        // Seconds back to ticks, so the result is the true age rounded down to a multiple of 20.
        return data.get(3) * 20;
    }

    @Override
    public boolean stillValid(Player player) {
        return barrel == null || Container.stillValidBlockEntity(barrel, player);
    }

    @Override
    public void broadcastChanges() {
        if (barrel != null && stillValid(player)) {
            ItemStack offered = transfer.getItem(0);
            if (!offered.isEmpty() && offered.getCount() == 1) {
                // A returned vessel replaces the offered item; when deposit refuses it returns
                // EMPTY and the item stays in the slot for the player to take back.
                ItemStack returned = barrel.deposit(offered);
                if (!returned.isEmpty()) transfer.setItem(0, returned);
            }
        }
        super.broadcastChanges();
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Hands back any item still in the transfer slot when the menu closes, since that
        // container exists only with the menu.
        if (barrel != null) clearContainer(player, transfer);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        if (index < 0 || index >= slots.size()) return ItemStack.EMPTY;
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem(), copy = stack.copy();
        boolean moved;
        if (index == INPUT) {
            // Fills from the hotbar end first because of the reverse flag.
            moved = moveItemStackTo(stack, INVENTORY, END, true);
        } else {
            // Shift-clicking aims for the transfer slot only while it is empty; otherwise the
            // stack moves between main inventory and hotbar.
            moved = !slots.get(INPUT).hasItem() && moveItemStackTo(stack, INPUT, INVENTORY, false);
            if (!moved) moved = index < HOTBAR ? moveItemStackTo(stack, HOTBAR, END, false)
                    : moveItemStackTo(stack, INVENTORY, HOTBAR, false);
        }
        if (!moved) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY);
        else slot.setChanged();
        return copy;
    }
}
