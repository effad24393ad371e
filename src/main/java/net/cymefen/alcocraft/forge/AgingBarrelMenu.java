/*
 * Builds the barrel's container: one transfer slot, then 27 inventory and 9 hotbar slots, plus
 * four data slots for the recipe item id halves, the serving count and the age in seconds. On the
 * server it wraps the barrel entity and its live ContainerData; on the client the two-argument
 * constructor uses a null barrel and plain data filled by syncing. An item placed in the transfer
 * slot is handed to deposit on the next m_38946_ call, and the returned empty vessel takes its
 * place. m_7648_ routes shift-clicks between the transfer slot and the inventory ranges.
 */
package net.cymefen.alcocraft.forge;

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
   * Slot indices: 0 is the transfer slot, 1-27 the main grid, 28-36 the hotbar; END is exclusive.
   */
  private static final int INPUT = 0;
  private static final int INVENTORY = 1;
  private static final int HOTBAR = 28;
  private static final int END = 37;

  private final AgingBarrelBlockEntity barrel;
  private final ContainerData data;
  // Single-slot buffer whose item is deposited into the barrel on each broadcast.
  private final SimpleContainer transfer = new SimpleContainer(1);
  private final Player player;

  public AgingBarrelMenu(int id, Inventory inventory) {
    this(id, inventory, null, new SimpleContainerData(DATA_COUNT));
  }

  AgingBarrelMenu(int id, Inventory inventory, AgingBarrelBlockEntity barrel, ContainerData data) {
    super(AlcoCraftPort.AGING_MENU.get(), id);
    this.barrel = barrel;
    this.player = inventory.f_35978_;
    this.data = data;
    m_38886_(data, DATA_COUNT);
    m_38884_(data);
    // Holds a single item and admits only what isDepositItem accepts.
    m_38897_(new Slot(transfer, 0, INPUT_X, INPUT_Y) {
      @Override
      public boolean m_5857_(ItemStack stack) {
        return AgingBarrelBlockEntity.isDepositItem(stack);
      }

      @Override
      public int m_6641_() {
        return 1;
      }
    });

    for (int y = 0; y < 3; y++) {
      for (int x = 0; x < 9; x++) {
        // Inventory indices 9-35 form the 3x9 grid, 18 pixels apart, starting at (8, 86).
        m_38897_(new Slot(inventory, 9 + x + y * 9, 8 + x * 18, 86 + y * 18));
      }
    }
    for (int x = 0; x < 9; x++) {
      // Hotbar indices 0-8 sit in one row at y 144.
      m_38897_(new Slot(inventory, x, 8 + x * 18, 144));
    }
  }

  public AgingRecipes.Recipe recipe() {
    // Reassembles the id split by the block entity: the high half from slot 1 and the low half
    // from slot 0.
    int item = (data.m_6413_(1) & 0xFFFF) << 16 | data.m_6413_(0) & 0xFFFF;
    return AgingRecipes.find(Item.m_41445_(item));
  }

  public int servings() {
    return data.m_6413_(2);
  }

  public int ticks() {
    // Converts seconds back to ticks, so the value is always a multiple of 20 and can trail the
    // server by up to 19 ticks.
    return data.m_6413_(3) * 20;
  }

  @Override
  public boolean m_6875_(Player player) {
    // With no barrel, as on the client, this check never closes the menu.
    return barrel == null || Container.m_272074_(barrel, player);
  }

  @Override
  public void m_38946_() {
    // Only a stack of exactly one is deposited, before super so the swap goes out in the same
    // broadcast; a refused item stays in the slot.
    if (barrel != null && m_6875_(player)) {
      ItemStack offered = transfer.m_8020_(0);
      if (!offered.m_41619_() && offered.m_41613_() == 1) {
        ItemStack returned = barrel.deposit(offered);
        if (!returned.m_41619_()) {
          transfer.m_6836_(0, returned);
        }
      }
    }
    super.m_38946_();
  }

  @Override
  public void m_6877_(Player player) {
    super.m_6877_(player);
    // Anything left in the transfer slot is handed back through m_150411_; the client copy has no
    // barrel and skips this.
    if (barrel != null) {
      m_150411_(player, transfer);
    }
  }

  @Override
  public ItemStack m_7648_(Player player, int index) {
    if (index < 0 || index >= f_38839_.size()) {
      return ItemStack.f_41583_;
    }
    Slot slot = f_38839_.get(index);
    if (!slot.m_6657_()) {
      return ItemStack.f_41583_;
    }
    ItemStack stack = slot.m_7993_();
    ItemStack copy = stack.m_41777_();
    boolean moved;
    if (index == INPUT) {
      moved = m_38903_(stack, INVENTORY, END, true);
    } else if (!f_38839_.get(INPUT).m_6657_() && m_38903_(stack, INPUT, INVENTORY, false)) {
      moved = true;
    } else if (index < HOTBAR) {
      moved = m_38903_(stack, HOTBAR, END, false);
    } else {
      moved = m_38903_(stack, INVENTORY, HOTBAR, false);
    }
    if (!moved) {
      return ItemStack.f_41583_;
    }
    if (stack.m_41619_()) {
      slot.m_269060_(ItemStack.f_41583_);
    } else {
      slot.m_6654_();
    }
    return copy;
  }
}
