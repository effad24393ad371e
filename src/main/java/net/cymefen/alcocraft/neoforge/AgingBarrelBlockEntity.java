/*
 * Holds one aging batch per barrel block: the drink id put in, how many servings it holds, and how
 * many ticks it has aged. Servings enter through deposit, either one mug at a time or a full keg
 * at once, and leave through take. tick advances the age only while the barrel is full, and take
 * hands out aged servings once the age reaches the recipe's duration. The menu reads the batch
 * through the ContainerData built in createMenu. The same checks in readBatch guard both world
 * loading and restoring a batch from an item's custom data.
 */
package net.cymefen.alcocraft.neoforge;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class AgingBarrelBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Registry id of the drink being aged, empty when the barrel holds nothing; take clears it
     * together with ticks when the last serving leaves.
     */
    private String input = "";
    private int servings;
    /**
     * Age in ticks, raised by tick only while the barrel is full and capped at the recipe's
     * duration; any nonzero age makes put refuse further deposits.
     */
    private int ticks;

    public AgingBarrelBlockEntity(BlockPos pos, BlockState state) {
        super(AlcoCraftNeoForge.AGING_TYPE.get(), pos, state);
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
     * A keg maps to a recipe only when its second stored value equals CAPACITY, so only a keg
     * holding exactly a full batch can be poured in; the first value is turned into a drink id and
     * looked up as an aging input.
     */
    private static AgingRecipes.Recipe kegRecipe(ItemStack stack) {
        int[] stored = KegBeerData.read(stack);
        return stored[1] == AgingRecipes.CAPACITY ? AgingRecipes.find(KegDrinkProfiles.drinkId(stored[0])) : null;
    }

    static boolean isDepositItem(ItemStack stack) {
        return stack.is(AlcoCraftNeoForge.KEG_ITEM.get()) ? kegRecipe(stack) != null
                : AgingRecipes.find(stack.getItem()) != null;
    }

    /**
     * Returns what goes back into the offering slot, or EMPTY when nothing was accepted. A keg is
     * taken only into an empty barrel and only if all CAPACITY servings fit, and a fresh keg item
     * comes back; any other item adds one serving and returns the recipe's unaged vessel. When
     * find gives null, put returns 0, so recipe.vessel is never reached.
     */
    ItemStack deposit(ItemStack stack) {
        if (stack.is(AlcoCraftNeoForge.KEG_ITEM.get())) {
            if (servings == 0 && put(kegRecipe(stack), AgingRecipes.CAPACITY) == AgingRecipes.CAPACITY) {
                return new ItemStack(AlcoCraftNeoForge.KEG_ITEM.get());
            }
            return ItemStack.EMPTY;
        }
        AgingRecipes.Recipe recipe = AgingRecipes.find(stack.getItem());
        return put(recipe, 1) == 1 ? recipe.vessel(false) : ItemStack.EMPTY;
    }

    /**
     * Adds up to offered servings and returns how many went in. With 3 servings inside and a full
     * keg offered, added would be min(4, 1) = 1, which is why deposit requires an empty barrel for
     * kegs.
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
        setChanged();
        return added;
    }

    public ItemStack take(ItemStack vessel) {
        AgingRecipes.Recipe recipe = recipe();
        boolean aged = ready();
        // A partly filled barrel gives unaged servings back, but a full barrel that has not
        // finished aging gives nothing, so an aging batch cannot be drained early; the vessel must
        // match the one for the current state, unaged or aged.
        if (recipe == null || !recipe.available() || servings == 0
                || servings == AgingRecipes.CAPACITY && !aged
                || !vessel.is(recipe.vessel(aged).getItem())) return ItemStack.EMPTY;
        ItemStack result = recipe.serving(aged);
        // Taking the last serving resets drink and age so the next deposit starts a fresh batch.
        if (--servings == 0) {
            input = "";
            ticks = 0;
        }
        setChanged();
        return result;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, AgingBarrelBlockEntity barrel) {
        // Only a full barrel ages, and the increment stops at the duration, so the stored age
        // never passes it.
        if (barrel.servings != AgingRecipes.CAPACITY) return;
        AgingRecipes.Recipe recipe = barrel.recipe();
        if (recipe != null && recipe.available() && barrel.ticks < recipe.duration()) {
            barrel.ticks++;
            barrel.setChanged();
        }
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.alcocraft.aging_barrel");
    }

    @Override
    public AgingBarrelMenu createMenu(int id, Inventory inventory, Player player) {
        return new AgingBarrelMenu(id, inventory, this, new ContainerData() {
            // Data slots carry 16 bits each, so the item id is split across two slots.
            @Override
            public int get(int index) {
                AgingRecipes.Recipe recipe = recipe();
                // The menu side finds the recipe again from this numeric item id of the unaged
                // serving; 0 stands for an empty barrel.
                int itemId = recipe == null ? 0 : Item.getId(recipe.serving(false).getItem());
                return switch (index) {
                    case 0 -> itemId & 0xffff;
                    case 1 -> itemId >>> 16 & 0xffff;
                    case 2 -> servings;
                    // Age travels in whole seconds so it fits a 16-bit slot: the 20-day maximum is
                    // 480,000 ticks but only 24,000 seconds.
                    case 3 -> ticks / 20;
                    default -> 0;
                };
            }

            @Override
            public void set(int index, int value) {}

            @Override
            public int getCount() {
                return AgingBarrelMenu.DATA_COUNT;
            }
        });
    }
    /**
     * Accepts a stored batch only if the id parses, the count is 1 to CAPACITY and the age lies
     * between 0 and the recipe's duration, or 20 days for an unknown drink; anything else empties
     * the barrel. A known recipe keeps its age only when full or fully aged, so count 2 with
     * elapsed 500 loads with ticks 0, which keeps put from refusing further deposits.
     */
    private void readBatch(String source, int count, int elapsed) {
        AgingRecipes.Recipe recipe = AgingRecipes.find(source);
        int maxTicks = recipe == null ? 20 * AgingRecipes.DAY_TICKS : recipe.duration();
        if (Identifier.tryParse(source) == null || source.isEmpty()
                || count < 1 || count > AgingRecipes.CAPACITY
                || elapsed < 0 || elapsed > maxTicks) {
            input = "";
            servings = 0;
            ticks = 0;
        } else {
            input = source;
            servings = count;
            ticks = recipe == null || count == AgingRecipes.CAPACITY || elapsed == maxTicks ? elapsed : 0;
        }
    }

    /**
     * Copies the batch into the item's custom data under its own keys; an empty barrel writes
     * nothing.
     */
    void saveBatch(ItemStack stack) {
        if (servings == 0) return;
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
            tag.putString("alcocraft_aging_input", input);
            tag.putInt("alcocraft_aging_servings", servings);
            tag.putInt("alcocraft_aging_ticks", ticks);
        });
    }

    /**
     * Reads back what saveBatch wrote; an item without custom data leaves the current batch
     * untouched, while data lacking the keys yields an empty batch through the defaults and
     * readBatch's checks.
     */
    void restoreBatch(ItemStack stack) {
        CustomData custom = stack.get(DataComponents.CUSTOM_DATA);
        CompoundTag tag = custom == null ? null : custom.copyTag();
        if (tag == null) return;
        readBatch(tag.getStringOr("alcocraft_aging_input", ""),
                tag.getIntOr("alcocraft_aging_servings", 0), tag.getIntOr("alcocraft_aging_ticks", 0));
        setChanged();
    }

    @Override
    protected void saveAdditional(ValueOutput out) {
        super.saveAdditional(out);
        // loadAdditional reads these keys back through readBatch, so out-of-range saved values are
        // discarded.
        out.putString("drink", input);
        out.putInt("servings", servings);
        out.putInt("age_ticks", ticks);
    }

    @Override
    protected void loadAdditional(ValueInput in) {
        super.loadAdditional(in);
        readBatch(in.getStringOr("drink", ""), in.getIntOr("servings", 0), in.getIntOr("age_ticks", 0));
    }
}
