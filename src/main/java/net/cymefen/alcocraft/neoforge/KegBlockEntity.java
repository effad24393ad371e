/*
 * Keeps the state of one brewing keg: four ingredient slots, a water count, brewing progress and a
 * finished batch (a drink index plus the servings left). Players add water and ingredients through
 * addWater, insert or the Container methods. The static tick method brews on the server once the
 * water is full and the slots match a recipe. It then turns the contents into servings, which
 * takeBeer pours one at a time. A non-zero servings count locks the keg against new water,
 * ingredients and ejection until it is drained. syncData exposes the state to KegMenu as seven
 * integers.
 */
package net.cymefen.alcocraft.neoforge;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

public class KegBlockEntity extends BlockEntity implements Container, MenuProvider {
    /**
     * Each slot holds at most ingredientCount() items, because insert and setItem clamp the count
     * with copyWithCount.
     */
    private final NonNullList<ItemStack> slots = NonNullList.withSize(4, ItemStack.EMPTY);
    /**
     * Kept between 0 and maximumWaterBuckets(); reset to 0 when a batch finishes or is restored.
     */
    private int waterBuckets = 0;
    public static final int MAX_WATER_BUCKETS = 1;
    public static final int SERVINGS_PER_BUCKET = 4;
    private int brewTicks = 0;
    /**
     * One-based index into BrewingRecipes.ALL; 0 means no finished drink, and takeBeer resets it
     * to 0 after the last pour.
     */
    private int beerIndex = 0;
    /**
     * A value above zero means a finished batch is waiting; addWater, canAccept and
     * ejectIngredients all refuse while it is set.
     */
    private int servings = 0;

    public static final int BREW_TIME = 6000;

    public KegBlockEntity(BlockPos pos, BlockState state) {
        this(AlcoCraftNeoForge.KEG_TYPE.get(), pos, state);
    }

    protected KegBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Every limit check in this class calls these accessors rather than the constants, so an
     * override changes the limit everywhere at once.
     */
    public int ingredientCount() {
        return 1;
    }

    public int maximumWaterBuckets() {
        return MAX_WATER_BUCKETS;
    }

    public int maximumServings() {
        return SERVINGS_PER_BUCKET;
    }

    public int brewingDuration() {
        return BREW_TIME;
    }

    public int elapsedBrewTicks() {
        return brewTicks;
    }

    public boolean addWater() {
        // Refuses both when full and while poured servings remain, so water cannot be mixed into a
        // finished batch.
        if (waterBuckets >= maximumWaterBuckets() || servings > 0) return false;
        waterBuckets++;
        setChanged();
        return true;
    }

    public boolean canAccept(ItemStack held) {
        return servings == 0 && BrewingRecipes.isAnyIngredient(held);
    }

    /**
     * Only a copy is stored, so the caller must shrink the held stack itself. Placing an
     * ingredient restarts brewing from zero, and the method returns false once all four slots are
     * filled.
     */
    public boolean insert(ItemStack held) {
        if (!canAccept(held)) return false;
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).isEmpty()) {
                slots.set(i, held.copyWithCount(Math.min(ingredientCount(), held.getCount())));
                brewTicks = 0;
                setChanged();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns copies of the ingredients and clears every slot, but leaves the water in place;
     * while servings remain it returns an empty list and changes nothing.
     */
    public List<ItemStack> ejectIngredients() {
        List<ItemStack> found = new ArrayList<>();
        if (servings > 0) return found;
        for (int i = 0; i < slots.size(); i++) {
            ItemStack item = slots.get(i);
            if (!item.isEmpty()) found.add(item.copy());
            slots.set(i, ItemStack.EMPTY);
        }
        brewTicks = 0;
        setChanged();
        return found;
    }

    /**
     * The drink name comes from BrewingRecipes.ALL[beerIndex - 1] and is looked up in the BEERS
     * map. With 4 servings, four calls return four mugs, and the fourth pre-decrement reaches 0
     * and clears beerIndex.
     */
    public ItemStack takeBeer() {
        if (servings <= 0 || beerIndex <= 0
                || beerIndex > BrewingRecipes.ALL.length) return ItemStack.EMPTY;
        String name = BrewingRecipes.ALL[beerIndex - 1].name();
        Item mug = AlcoCraftNeoForge.BEERS.get(name).get();
        if (mug == null) return ItemStack.EMPTY;
        if (--servings == 0) beerIndex = 0;
        setChanged();
        return new ItemStack(mug);
    }

    /**
     * Replaces the whole keg state with a finished batch. The normal capacity is raised to at
     * least 6 for wine-glass drinks, so amount 6 is accepted on a four-serving keg and 7 is
     * rejected. Invalid input leaves the keg untouched.
     */
    public void restoreFinishedBatch(int drink, int amount) {
        int capacity = maximumServings();
        if (KegDrinkProfiles.vessel(drink) == KegDrinkProfiles.Vessel.WINE_GLASS) {
            capacity = Math.max(capacity, 6);
        }
        if (drink <= 0 || amount <= 0 || amount > capacity) return;
        beerIndex = drink;
        servings = amount;
        waterBuckets = 0;
        brewTicks = 0;
        for (int i = 0; i < slots.size(); i++) slots.set(i, ItemStack.EMPTY);
        setChanged();
    }

    public int remainingServings() {
        return servings;
    }

    public int finishedDrinkIndex() {
        return servings > 0 ? beerIndex : 0;
    }

    public String status() {
        return statusMessage().getString();
    }

    /**
     * The checks run in priority order: a ready batch, then a full keg whose slots match no
     * recipe, then progress, then plain fill counts.
     */
    public Component statusMessage() {
        if (servings > 0) return Component.translatableWithFallback(
                "keg.alcocraft.ready", "Ready to pour (%s servings).", servings);
        int occupiedSlots = 0;
        for (ItemStack slot : slots) if (!slot.isEmpty()) occupiedSlots++;
        // The invalid message needs all slots filled and the water full, because tick only rejects
        // a recipe under those same conditions.
        if (occupiedSlots == slots.size() && waterBuckets == maximumWaterBuckets()
                && BrewingRecipes.match(slots.toArray(ItemStack[]::new),
                        ingredientCount()) == 0) {
            return Component.translatableWithFallback("keg.alcocraft.invalid_ingredients", "The ingredients don't match any recipe. Sneak and right-click with an empty hand to recover them.");
        }
        if (brewTicks > 0) {
            // Multiplying before dividing keeps the integer percentage from collapsing to 0; 3000
            // of 6000 ticks gives 300000 / 6000 = 50.
            return Component.translatableWithFallback(
                    "keg.alcocraft.progress", "Brewing at %s%%",
                    100 * brewTicks / brewingDuration());
        }
        return Component.translatableWithFallback(
                "keg.alcocraft.ingredient_status",
                "Water %s/%s buckets. Ingredients %s/%s slots (%s each).",
                waterBuckets, maximumWaterBuckets(), occupiedSlots, slots.size(),
                ingredientCount());
    }

    /**
     * Runs only on the server, and only with no servings and full water. A non-matching slot set
     * resets progress to 0. Otherwise progress rises by one per tick until brewingDuration(), when
     * the recipe index becomes the drink and the water and slots are used up.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, KegBlockEntity keg) {
        if (level.isClientSide()) return;
        if (keg.servings > 0 || keg.waterBuckets < keg.maximumWaterBuckets()) return;
        int recipe = BrewingRecipes.match(keg.slots.toArray(ItemStack[]::new), keg.ingredientCount());
        if (recipe == 0) {
            // setChanged is only called when progress actually had to be cleared, so an idle
            // mismatched keg does not mark itself dirty every tick.
            if (keg.brewTicks != 0) { keg.brewTicks = 0; keg.setChanged(); }
            return;
        }
        keg.brewTicks++;
        if (keg.brewTicks >= keg.brewingDuration()) {
            keg.beerIndex = recipe;
            keg.servings = keg.maximumServings();
            keg.waterBuckets = 0;
            keg.brewTicks = 0;
            for (int i = 0; i < keg.slots.size(); i++) keg.slots.set(i, ItemStack.EMPTY);
        }
        // Marks the entity changed on every brewing tick, so the saved progress follows the live
        // value.
        keg.setChanged();
    }

    // Container
    public int getContainerSize() { return 4; }

    public boolean isEmpty() {
        for (ItemStack s : slots) if (!s.isEmpty()) return false;
        return true;
    }

    public ItemStack getItem(int slot) {
        return slots.get(slot);
    }

    /**
     * Progress resets only when something was actually removed; split leaves an emptied stack
     * behind, so the slot is then set to the shared EMPTY.
     */
    public ItemStack removeItem(int slot, int count) {
        ItemStack item = slots.get(slot);
        if (item.isEmpty()) return ItemStack.EMPTY;
        ItemStack result = item.split(count);
        if (item.isEmpty()) slots.set(slot, ItemStack.EMPTY);
        if (!result.isEmpty()) { brewTicks = 0; setChanged(); }
        return result;
    }

    /**
     * Unlike removeItem, this clears progress and marks the entity changed even when the slot was
     * already empty.
     */
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack item = slots.get(slot);
        slots.set(slot, ItemStack.EMPTY);
        brewTicks = 0;
        setChanged();
        return item;
    }

    /**
     * Stacks placed through the Container interface are clamped like insert, so a 64-item stack
     * stores only ingredientCount() items.
     */
    public void setItem(int slot, ItemStack item) {
        slots.set(slot, item.isEmpty() ? ItemStack.EMPTY :
                item.copyWithCount(Math.min(ingredientCount(), item.getCount())));
        brewTicks = 0;
        setChanged();
    }

    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    public void clearContent() {
        for (int i = 0; i < slots.size(); i++) slots.set(i, ItemStack.EMPTY);
        brewTicks = 0;
        setChanged();
    }

    /**
     * The slot index is only bounds-checked; any in-range slot accepts any ingredient as long as
     * no servings remain.
     */
    public boolean canPlaceItem(int slot, ItemStack item) {
        return slot >= 0 && slot < slots.size() && canAccept(item);
    }

    // MenuProvider
    @Override
    public Component getDisplayName() {
        return Component.translatable("block.alcocraft.spruce_keg");
    }

    @Override
    @Nullable
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return new KegMenu(containerId, inventory, this, syncData);
    }

    /**
     * Scales to 0..40 for the gauge, so one of one bucket gives 40.
     */
    private int waterRenderLevel() {
        return 40 * waterBuckets / maximumWaterBuckets();
    }

    /**
     * Three of four servings gives 40 * 3 / 4 = 30.
     */
    private int beerRenderLevel() {
        return 40 * servings / maximumServings();
    }

    /**
     * Index order here must match the getters in KegMenu: 0 ticks, 1 duration, 2 water gauge, 3
     * beer gauge, 4 drink index, 5 servings, 6 capacity. set is a no-op, so the values only flow
     * from this entity out to the menu.
     */
    protected final ContainerData syncData = new ContainerData() {
        public int get(int i) {
            return switch (i) {
                case 0 -> brewTicks;
                case 1 -> brewingDuration();
                case 2 -> waterRenderLevel();
                case 3 -> beerRenderLevel();
                case 4 -> beerIndex;
                case 5 -> servings;
                case 6 -> maximumServings();
                default -> 0;
            };
        }
        public void set(int i, int v) {}
        // Must stay 7, because KegMenu calls checkContainerDataCount(data, 7).
        public int getCount() { return 7; }
    };

    @Override
    protected void saveAdditional(ValueOutput out) {
        super.saveAdditional(out);
        ContainerHelper.saveAllItems(out, slots);
        out.putInt("water", waterBuckets);
        out.putInt("brew_ticks", brewTicks);
        out.putInt("beer_index", beerIndex);
        out.putInt("servings", servings);
    }

    @Override
    protected void loadAdditional(ValueInput in) {
        super.loadAdditional(in);
        ContainerHelper.loadAllItems(in, slots);
        // Water and progress are clamped to their valid ranges on load, but beer_index is read as
        // stored.
        waterBuckets = Math.max(0, Math.min(maximumWaterBuckets(), in.getIntOr("water", 0)));
        brewTicks = Math.max(0, Math.min(brewingDuration(), in.getIntOr("brew_ticks", 0)));
        beerIndex = in.getIntOr("beer_index", 0);
        // Plain kegs cap servings at SERVINGS_PER_BUCKET, or 6 for a wine-glass drink as in
        // restoreFinishedBatch. SuperKegBlockEntity re-reads the value against its own
        // maximumServings().
        servings = Math.max(0, Math.min(KegDrinkProfiles.vessel(beerIndex) == KegDrinkProfiles.Vessel.WINE_GLASS
                ? 6 : SERVINGS_PER_BUCKET, in.getIntOr("servings", 0)));
        if (this instanceof SuperKegBlockEntity)
            servings = Math.max(0, Math.min(maximumServings(), in.getIntOr("servings", 0)));
    }
}
