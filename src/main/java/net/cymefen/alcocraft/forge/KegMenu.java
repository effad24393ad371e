/*
 * Keg container menu with four ingredient slots in a row, then the player's 27 inventory slots and
 * 9 hotbar slots, plus seven integers read through small accessors. Slot indices 0-3 are the
 * ingredients and 4-39 the player's, which shift-click routing relies on. The ingredient container
 * both filters what goes into the wells and decides whether the menu stays valid.
 */
package net.cymefen.alcocraft.forge;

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

/** Four ingredient slots + data carrying the synced keg state. */
public class KegMenu extends AbstractContainerMenu {
	static final int PLAYER_INVENTORY_X = 8;
	static final int PLAYER_INVENTORY_Y = 86;
	static final int PLAYER_HOTBAR_Y = 144;

	private static final int INGREDIENTS = 4;
	private static final int PLAYER_START = INGREDIENTS;
	/**
	 * The end bound is exclusive: 4 + 27 + 9 = 40 covers every player slot.
	 */
	private static final int PLAYER_END = PLAYER_START + 36;
	/** Shift-click routing + {@code stillValid}. */
	private final Container ingredients;
	private final ContainerData data;

	public KegMenu(int containerId, Inventory inventory) {
		this(containerId, inventory, new SimpleContainer(INGREDIENTS),
				new SimpleContainerData(7));
	}

	public KegMenu(int containerId, Inventory inventory, Container ingredients, ContainerData data) {
		this(AlcoCraftPort.KEG_MENU.get(), containerId, inventory, ingredients, data, 1);
	}

	/** Shared layout; {@code maxStackSize} caps each ingredient slot. */
	protected KegMenu(MenuType<?> menuType, int containerId, Inventory inventory,
			Container ingredients, ContainerData data, int maxStackSize) {
		super(menuType, containerId);
		m_38869_(ingredients, INGREDIENTS);
		m_38886_(data, 7);
		this.ingredients = ingredients;
		this.data = data;
		ingredients.m_5856_(inventory.f_35978_);

		// Four ingredient wells in a row across the top of the keg.
		for (int slot = 0; slot < INGREDIENTS; slot++) {
			// Wells sit at x = 22, 50, 78 and 106. Each accepts only stacks that BrewingRecipes
			// counts as an ingredient and that the container also allows in that slot.
			m_38897_(new Slot(ingredients, slot, 22 + slot * 28, 28) {
				@Override
				public boolean m_5857_(ItemStack stack) {
					return BrewingRecipes.isAnyIngredient(stack)
							&& ingredients.m_7013_(this.m_150661_(), stack);
				}

				@Override
				public int m_6641_() {
					// The public constructor passes 1, so each well holds a single item unless a
					// subclass passes more.
					return maxStackSize;
				}
			});
		}

		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				// Inventory indices 9..35 fill three rows below the wells. The hotbar, indices
				// 0..8, gets its own row at y 144.
				m_38897_(new Slot(inventory, column + row * 9 + 9,
						PLAYER_INVENTORY_X + column * 18, PLAYER_INVENTORY_Y + row * 18));
			}
		}
		for (int column = 0; column < 9; column++) {
			m_38897_(new Slot(inventory, column, PLAYER_INVENTORY_X + column * 18, PLAYER_HOTBAR_Y));
		}
		m_38884_(data);
	}

	public int waterLevel() {
		return data.m_6413_(2);
	}

	public int beerLevel() {
		return data.m_6413_(3);
	}

	public int beerType() {
		return data.m_6413_(4);
	}

	public boolean isCrafting() {
		return data.m_6413_(0) > 0;
	}

	public int progress() {
		// The result is floored at zero. Data 1 of 200 with data 0 of 60 gives 140, and data 0
		// above data 1 gives 0.
		return Math.max(0, data.m_6413_(1)
				- data.m_6413_(0));
	}

	public int brewTicks() {
		return data.m_6413_(0);
	}

	public int servings() {
		return data.m_6413_(5);
	}

	public int capacity() {
		return data.m_6413_(6);
	}

	public boolean hasWater() {
		return waterLevel() > 0;
	}

	@Override
	public boolean m_6875_(Player player) {
		return ingredients.m_6542_(player);
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		ingredients.m_5785_(player);
	}

	@Override
	public ItemStack m_7648_(Player player, int slotIndex) {
		Slot slot = f_38839_.get(slotIndex);
		if (!slot.m_6657_()) return ItemStack.f_41583_;

		ItemStack source = slot.m_7993_();
		ItemStack original = source.m_41777_();
		if (slotIndex < PLAYER_START) {
			// Ingredients go back to the player slots, searched from the end. If nothing moves,
			// the empty stack is returned.
			if (!m_38903_(source, PLAYER_START, PLAYER_END, true)) return ItemStack.f_41583_;
		} else {
			// Player stacks are tested against well 0 only, then merged into wells 0..3. A
			// rejected stack yields empty and stays where it is.
			if (!ingredients.m_7013_(0, source)) return ItemStack.f_41583_;
			if (!m_38903_(source, 0, PLAYER_START, false)) return ItemStack.f_41583_;
		}

		// The slot is updated after the merge, and the untouched copy taken before it is returned.
		if (source.m_41619_()) slot.m_269060_(ItemStack.f_41583_);
		else slot.m_6654_();
		return original;
	}
}
