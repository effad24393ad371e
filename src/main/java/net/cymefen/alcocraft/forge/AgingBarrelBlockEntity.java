/*
 * Holds one barrel batch as three fields: the input item id, a serving count up to
 * AgingRecipes.CAPACITY and elapsed aging ticks. Servings go in one at a time, or a whole keg at
 * once, only before aging starts and only of a single input. Aging advances in tick only while the
 * barrel is exactly full, and take hands out the unaged input while the barrel is partly filled or
 * the aged output once ready. The batch is stored both in block-entity NBT and in the dropped
 * item's tag, and both load routes go through readBatch, which clears out-of-range data.
 */
package net.cymefen.alcocraft.forge;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class AgingBarrelBlockEntity extends BlockEntity implements MenuProvider {

  /**
   * An empty string means no batch; it is reset whenever servings falls to zero.
   */
  private String input = "";
  private int servings;
  /**
   * Stays 0 until the batch is full, then counts up to the recipe's duration and stops there.
   */
  private int ticks;

  public AgingBarrelBlockEntity(BlockPos pos, BlockState state) {
    super(AlcoCraftPort.AGING_TYPE.get(), pos, state);
  }

  public AgingRecipes.Recipe recipe() {
    return AgingRecipes.find(input);
  }

  public int servings() {
    return servings;
  }

  public int ticks() {
    return ticks;
  }

  public boolean ready() {
    AgingRecipes.Recipe recipe = recipe();
    return recipe != null && ticks >= recipe.duration();
  }

  /**
   * A keg counts only when the second stored value equals CAPACITY (4); the first value is mapped
   * to a drink id for the lookup.
   */
  private static AgingRecipes.Recipe kegRecipe(ItemStack stack) {
    int[] stored = KegBeerData.read(stack);
    if (stored[1] != AgingRecipes.CAPACITY) {
      return null;
    }
    return AgingRecipes.find(KegDrinkProfiles.drinkId(stored[0]));
  }

  /**
   * Shared by the block and by the menu's transfer-slot filter, so both accept the same items.
   */
  static boolean isDepositItem(ItemStack stack) {
    return stack.m_150930_(AlcoCraftPort.KEG_ITEM.get())
        ? kegRecipe(stack) != null
        : AgingRecipes.find(stack.m_41720_()) != null;
  }

  /**
   * Returns the container to give back, either an empty keg or the recipe's empty input vessel, or
   * an empty stack on refusal; the offered stack is not shrunk here, which is left to the caller.
   */
  ItemStack deposit(ItemStack stack) {
    if (stack.m_150930_(AlcoCraftPort.KEG_ITEM.get())) {
      // A keg is accepted only whole, into an empty barrel.
      if (servings != 0 || put(kegRecipe(stack), AgingRecipes.CAPACITY) != AgingRecipes.CAPACITY) {
        return ItemStack.f_41583_;
      }
      return new ItemStack(AlcoCraftPort.KEG_ITEM.get());
    }

    // recipe can be null here; put then returns 0 and recipe.vessel is never reached.
    AgingRecipes.Recipe recipe = AgingRecipes.find(stack.m_41720_());
    return put(recipe, 1) == 1 ? recipe.vessel(false) : ItemStack.f_41583_;
  }

  /**
   * Refuses a missing or unavailable recipe, any offer once aging has begun (ticks > 0), and a
   * different input while servings remain; otherwise it adds what fits. Example: with 3 servings,
   * an offer of 4 adds min(4, 4 - 3) = 1 and returns 1.
   */
  private int put(AgingRecipes.Recipe recipe, int offered) {
    if (recipe == null || !recipe.available() || offered <= 0 || ticks > 0
        || servings > 0 && !recipe.input().equals(input)) {
      return 0;
    }
    int added = Math.min(offered, AgingRecipes.CAPACITY - servings);
    if (added == 0) {
      return 0;
    }
    input = recipe.input();
    servings += added;
    m_6596_();
    return added;
  }

  /**
   * The vessel must match recipe.vessel(aged): the input vessel before ready, the output vessel
   * after. A full, unready barrel refuses so an aging batch cannot be drawn down, while a partly
   * filled one returns unaged servings. Taking the last serving clears input and ticks so the next
   * batch starts fresh.
   */
  public ItemStack take(ItemStack vessel) {
    AgingRecipes.Recipe recipe = recipe();
    boolean aged = ready();
    if (recipe == null || !recipe.available() || servings == 0
        || !aged && servings == AgingRecipes.CAPACITY
        || !vessel.m_150930_(recipe.vessel(aged).m_41720_())) {
      return ItemStack.f_41583_;
    }
    ItemStack result = recipe.serving(aged);
    if (--servings == 0) {
      input = "";
      ticks = 0;
    }
    m_6596_();
    return result;
  }

  /**
   * Only an exactly full barrel ages, and ticks stop at the duration, so a 3-day recipe halts at
   * 72000.
   */
  public static void tick(Level level, BlockPos pos, BlockState state, AgingBarrelBlockEntity barrel) {
    if (barrel.servings != AgingRecipes.CAPACITY) {
      return;
    }
    AgingRecipes.Recipe recipe = barrel.recipe();
    if (recipe != null && recipe.available() && barrel.ticks < recipe.duration()) {
      barrel.ticks++;
      barrel.m_6596_();
    }
  }

  @Override
  public Component m_5446_() {
    return Component.m_237115_("block.alcocraft.aging_barrel");
  }

  public AgingBarrelMenu createMenu(int id, Inventory inventory, Player player) {
    return new AgingBarrelMenu(id, inventory, this, new ContainerData() {
      // Data slots sync as shorts, so the item id is split into two halves.
      public int m_6413_(int index) {
        AgingRecipes.Recipe recipe = recipe();
        // Zero is sent when there is no recipe; the menu rebuilds the id from both halves, e.g. id
        // 70000 (0x11170) goes out as 0x1170 and 0x1.
        int item = recipe == null ? 0 : Item.m_41393_(recipe.serving(false).m_41720_());
        return switch (index) {
          case 0 -> item & 0xFFFF;
          case 1 -> item >>> 16 & 0xFFFF;
          case 2 -> servings;
          // Sent in seconds to keep it in range: a 5-day recipe is 120000 ticks but only 6000 in
          // this slot.
          case 3 -> ticks / 20;
          default -> 0;
        };
      }

      // Writes to these slots are ignored; values come only from the barrel.
      public void m_8050_(int index, int value) {
      }

      public int m_6499_() {
        return AgingBarrelMenu.DATA_COUNT;
      }
    });
  }

  /**
   * Shared by NBT load and item restore. An unparsable or empty id, a count outside 1..CAPACITY,
   * or elapsed below 0 or beyond the duration clears the batch. For an unknown input, the limit
   * falls back to 20 days (480000 ticks), the longest that register allows.
   */
  private void readBatch(String source, int count, int elapsed) {
    AgingRecipes.Recipe recipe = AgingRecipes.find(source);
    int maxTicks = recipe == null ? 20 * AgingRecipes.DAY_TICKS : recipe.duration();
    if (ResourceLocation.m_135820_(source) == null || source.isEmpty() || count < 1
        || count > AgingRecipes.CAPACITY || elapsed < 0 || elapsed > maxTicks) {
      input = ""; servings = 0; ticks = 0; return;
    }
    // Unknown recipes keep elapsed as read. For a 3-day recipe, count 2 with elapsed 72000 keeps
    // 72000, count 2 with 1000 becomes 0, and count 4 keeps any valid value.
    input = source; servings = count;
    // A partial batch keeps its age only once fully aged; otherwise it cannot have aged.
    ticks = recipe != null && count != AgingRecipes.CAPACITY && elapsed != maxTicks
        ? 0 : elapsed;
  }

  /**
   * An empty barrel writes nothing; these keys are separate from the ones m_183515_ uses.
   */
  void saveBatch(ItemStack stack) {
    if (servings == 0) {
      return;
    }
    var tag = stack.m_41784_();
    tag.m_128359_("alcocraft_aging_input", input);
    tag.m_128405_("alcocraft_aging_servings", servings);
    tag.m_128405_("alcocraft_aging_ticks", ticks);
  }

  /**
   * A stack with no tag leaves the new entity empty; any tag, even one without these keys, goes
   * through readBatch's checks.
   */
  void restoreBatch(ItemStack stack) {
    var tag = stack.m_41783_();
    if (tag == null) {
      return;
    }
    readBatch(tag.m_128461_("alcocraft_aging_input"), tag.m_128451_("alcocraft_aging_servings"),
        tag.m_128451_("alcocraft_aging_ticks"));
    m_6596_();
  }

  @Override
  protected void m_183515_(CompoundTag tag) {
    super.m_183515_(tag);
    tag.m_128359_("drink", input);
    tag.m_128405_("servings", servings);
    tag.m_128405_("age_ticks", ticks);
  }

  /**
   * Loaded values pass through readBatch, so out-of-range data becomes an empty batch.
   */
  @Override
  public void m_142466_(CompoundTag tag) {
    super.m_142466_(tag);
    readBatch(tag.m_128461_("drink"), tag.m_128451_("servings"), tag.m_128451_("age_ticks"));
  }

  @Override
  public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
    return createMenu(id, inventory, player);
  }
}
