/*
 * Keeps a keg's ingredients, water, brewing progress and finished drink as block state, and
 * exposes them through a four-slot container and a menu. Each server tick, once the water is full
 * and the slots match a recipe, the keg counts up to BREW_TIME and then turns the ingredients into
 * servings of that drink. Players take single servings until none are left, which clears the drink
 * index. A finished batch can also be restored from item data. A drink whose id no longer resolves
 * to a brew index is kept as an unavailable id, so its servings survive saving and loading.
 */
package net.cymefen.alcocraft.fabric;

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
     * Four ingredient slots; every write path caps each slot at ingredientCount(), which is one
     * item.
     */
    private final NonNullList<ItemStack> slots = NonNullList.withSize(4, ItemStack.EMPTY);
    private int waterBuckets = 0;
    public static final int MAX_WATER_BUCKETS = 1;
    public static final int SERVINGS_PER_BUCKET = 4;
    static final int WHISKEY_SERVINGS = 6;
    private int brewTicks = 0;
    private static final String DRINK_ID = "alcocraft_drink_id";
    private int beerIndex = 0;
    /**
     * Holds the saved id of a drink with no matching brew index; it is non-empty only while
     * beerIndex is 0.
     */
    private String unavailableDrinkId = "";
    private int servings = 0;
    public static final int BREW_TIME = 6000;

    public KegBlockEntity(BlockPos pos, BlockState state) {
        this(AlcoCraftFabric.KEG_TYPE, pos, state);
    }

    protected KegBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public int ingredientCount() { return 1; }
    public int maximumWaterBuckets() { return MAX_WATER_BUCKETS; }
    public int maximumServings() { return batchServings(brewsWhiskey(), false); }
    /**
     * Whiskey batches give 6 servings and others give 4, and a large keg multiplies either by 4,
     * so a large whiskey batch is 6 * 4 = 24.
     */
    static int batchServings(boolean whiskey, boolean large) { return (whiskey ? WHISKEY_SERVINGS : SERVINGS_PER_BUCKET) * (large ? SuperKegBlockEntity.BATCH_MULTIPLIER : 1); }
    final boolean brewsWhiskey() { return KegDrinkProfiles.vessel(beerIndex) == KegDrinkProfiles.Vessel.WHISKEY_GLASS; }
    public int brewingDuration() { return BREW_TIME; }
    public int elapsedBrewTicks() { return brewTicks; }
    public boolean hasWater() { return waterBuckets > 0; }
    /**
     * Water can only be added while no finished servings remain, and never above
     * maximumWaterBuckets().
     */
    public boolean addWater() { if (waterBuckets < maximumWaterBuckets() && servings <= 0) { ++waterBuckets; setChanged(); return true; } return false; }
    public boolean canAccept(ItemStack held) { return servings == 0 && BrewingRecipes.isAnyIngredient(held); }

    public boolean insert(ItemStack held) {
        if (!canAccept(held)) return false;
        // Fills the first empty slot with a copy of at most one item, and restarts brewing
        // progress. The held stack itself is not changed here.
        for (int i = 0; i < slots.size(); ++i) if (slots.get(i).isEmpty()) { slots.set(i, held.copyWithCount(Math.min(ingredientCount(), held.getCount()))); brewTicks = 0; setChanged(); return true; }
        return false;
    }

    public List<ItemStack> ejectIngredients() {
        List<ItemStack> found = new ArrayList<>();
        // Ingredients stay locked in while a finished batch is present, and an empty list is
        // returned.
        if (servings > 0) return found;
        for (int i = 0; i < slots.size(); ++i) {
            ItemStack item = slots.get(i);
            if (!item.isEmpty()) found.add(item.copy());
            slots.set(i, ItemStack.EMPTY);
        }
        brewTicks = 0;
        setChanged();
        return found;
    }

    public ItemStack takeBeer() {
        // beerIndex is 1-based into BrewingRecipes.ALL. An unavailable drink has index 0 and so
        // yields nothing.
        if (servings <= 0 || beerIndex <= 0 || beerIndex > BrewingRecipes.ALL.length) return ItemStack.EMPTY;
        String name = BrewingRecipes.ALL[beerIndex - 1].name();
        Item item = AlcoCraftFabric.BEERS.get(name);
        if (item == null) return ItemStack.EMPTY;
        --servings;
        // Pouring the last serving clears the drink so that the keg can brew again.
        if (servings == 0) beerIndex = 0;
        setChanged();
        return new ItemStack(item);
    }

    public void restoreFinishedBatch(int drink, int amount) {
        restoreFinishedBatch(drink, amount, "");
    }

    void restoreFinishedBatch(int drink, int amount, String id) {
        // Accepts up to the larger of this keg's batch size and the portable capacity of the
        // incoming drink. For example, a regular keg restoring drink 14 (a whiskey glass drink)
        // allows 6 servings.
        int capacity = Math.max(maximumServings(), KegDrinkProfiles.portableCapacity(drink, this instanceof SuperKegBlockEntity));
        if ((drink <= 0 && id.isEmpty()) || amount <= 0 || amount > capacity) return;
        beerIndex = drink;
        // Index 0 with a non-empty id stores the drink as unavailable. A known index clears any
        // stale id.
        unavailableDrinkId = drink == 0 ? id : "";
        servings = amount;
        waterBuckets = 0;
        brewTicks = 0;
        for (int i = 0; i < slots.size(); ++i) slots.set(i, ItemStack.EMPTY);
        setChanged();
    }

    public int remainingServings() { return servings; }
    public int finishedDrinkIndex() { return servings > 0 ? beerIndex : 0; }
    /**
     * Prefers the unavailable id and falls back to the profile id for beerIndex. It returns an
     * empty string when there is no batch or no registered id.
     */
    String savedDrinkId() { if (servings <= 0) return ""; if (!unavailableDrinkId.isEmpty()) return unavailableDrinkId; String id = KegDrinkProfiles.drinkId(beerIndex); return id == null ? "" : id; }
    /**
     * When the saved id cannot be resolved (index 0), the raw id is kept so that the drink
     * survives round trips.
     */
    private void resolveSavedDrink(String id, int legacyIndex) { beerIndex = KegBeerData.resolveIndex(id, legacyIndex); unavailableDrinkId = beerIndex == 0 ? id : ""; }
    /**
     * An unavailable drink uses the capacity of brew index 0, which is 6 or, in a large keg, 24.
     */
    public int displayedCapacity() { return unavailableDrinkId.isEmpty() ? maximumServings() : KegDrinkProfiles.portableCapacity(0, this instanceof SuperKegBlockEntity); }
    public String status() { return statusMessage().getString(); }

    public Component statusMessage() {
        if (servings > 0) {
            if (!unavailableDrinkId.isEmpty()) return Component.translatableWithFallback("keg.alcocraft.drink_unavailable", "Drink unavailable (%s servings).", servings);
            return Component.translatableWithFallback("keg.alcocraft.ready", "Ready to pour (%s servings).", servings);
        }
        int occupiedSlots = 0;
        for (ItemStack slot : slots) if (!slot.isEmpty()) occupiedSlots++;
        // Reports invalid ingredients only when every slot and the water are full but no recipe
        // matches, the same condition under which tick refuses to brew.
        if (occupiedSlots == slots.size() && waterBuckets == maximumWaterBuckets()
                && BrewingRecipes.match(slots.toArray(new ItemStack[0]), ingredientCount()) == 0)
            return Component.translatableWithFallback("keg.alcocraft.invalid_ingredients", "The ingredients don't match any recipe. Sneak and right-click with an empty hand to recover them.");
        // Multiplies before dividing, so 3000 of 6000 ticks gives 100 * 3000 / 6000 = 50 rather
        // than truncating to 0.
        if (brewTicks > 0) return Component.translatableWithFallback("keg.alcocraft.progress", "Brewing at %s%%", 100 * brewTicks / brewingDuration());
        return Component.translatableWithFallback("keg.alcocraft.ingredient_status", "Water %s/%s buckets. Ingredients %s/%s slots (%s each).", waterBuckets, maximumWaterBuckets(), occupiedSlots, slots.size(), ingredientCount());
    }

    public static void tick(Level level, BlockPos pos, BlockState state, KegBlockEntity keg) {
        // Brewing runs only on the server, only with no batch waiting, and only with full water.
        if (level.isClientSide() || keg.servings > 0 || keg.waterBuckets < keg.maximumWaterBuckets()) return;
        int recipe = BrewingRecipes.match(keg.slots.toArray(new ItemStack[0]), keg.ingredientCount());
        if (recipe == 0) {
            // Progress resets whenever the slots stop matching a recipe, and the entity is marked
            // changed only if progress was nonzero.
            if (keg.brewTicks != 0) { keg.brewTicks = 0; keg.setChanged(); }
            return;
        }
        ++keg.brewTicks;
        if (keg.brewTicks >= keg.brewingDuration()) {
            // beerIndex must be set before maximumServings() is read, because that call checks
            // whether the new drink is whiskey.
            keg.beerIndex = recipe;
            keg.unavailableDrinkId = "";
            keg.servings = keg.maximumServings();
            keg.waterBuckets = 0;
            keg.brewTicks = 0;
            for (int i = 0; i < 4; ++i) keg.slots.set(i, ItemStack.EMPTY);
        }
        keg.setChanged();
    }

    public int getContainerSize() { return 4; }
    public int getMaxStackSize() { return ingredientCount(); }
    public boolean isEmpty() { for (ItemStack stack : slots) if (!stack.isEmpty()) return false; return true; }
    public ItemStack getItem(int slot) { return slots.get(slot); }
    /**
     * Any removal that takes something restarts brewing progress, just as insert and setItem do.
     */
    public ItemStack removeItem(int slot, int count) { ItemStack stack = slots.get(slot); if (stack.isEmpty()) return ItemStack.EMPTY; ItemStack result = stack.split(count); if (stack.isEmpty()) slots.set(slot, ItemStack.EMPTY); if (!result.isEmpty()) { brewTicks = 0; setChanged(); } return result; }
    public ItemStack removeItemNoUpdate(int slot) { ItemStack stack = slots.get(slot); slots.set(slot, ItemStack.EMPTY); brewTicks = 0; setChanged(); return stack; }
    public void setItem(int slot, ItemStack item) { slots.set(slot, item.isEmpty() ? ItemStack.EMPTY : item.copyWithCount(Math.min(ingredientCount(), item.getCount()))); brewTicks = 0; setChanged(); }
    @Override
    public boolean stillValid(Player player) { return Container.stillValidBlockEntity(this, player); }
    public void clearContent() { for (int i = 0; i < slots.size(); ++i) slots.set(i, ItemStack.EMPTY); brewTicks = 0; setChanged(); }

    public boolean canPlaceItem(int slot, ItemStack item) {
        // With one item per slot, this admits only a single item into an empty slot, and only
        // while no batch is waiting.
        return slot >= 0 && slot < slots.size() && item.getCount() <= ingredientCount() - slots.get(slot).getCount()
                && canAccept(item);
    }

    public Component getDisplayName() { return Component.translatable("block.alcocraft.spruce_keg"); }

    @Override
    @Nullable
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return new KegMenu(containerId, inventory, this, syncData);
    }

    /**
     * Scales to a 0–40 gauge; for example 3 of 4 servings gives 40 * 3 / 4 = 30. Both divisors are
     * at least 1, so no division by zero occurs.
     */
    private int waterRenderLevel() { return 40 * waterBuckets / maximumWaterBuckets(); }
    private int beerRenderLevel() { return 40 * servings / displayedCapacity(); }

    /**
     * Read-only view synced to KegMenu. set ignores client writes, and getCount must match the
     * seven indices in the switch.
     */
    protected final ContainerData syncData = new ContainerData() {
        public int get(int index) {
            return switch (index) {
                case 0 -> brewTicks;
                case 1 -> brewingDuration();
                case 2 -> waterRenderLevel();
                case 3 -> beerRenderLevel();
                case 4 -> beerIndex;
                case 5 -> servings;
                case 6 -> displayedCapacity();
                default -> 0;
            };
        }
        public void set(int index, int value) { }
        public int getCount() { return 7; }
    };

    @Override
    protected void saveAdditional(ValueOutput out) {
        super.saveAdditional(out);
        ContainerHelper.saveAllItems(out, slots);
        out.putInt("water", waterBuckets);
        out.putInt("brew_ticks", brewTicks);
        out.putInt("beer_index", beerIndex);
        String id = savedDrinkId();
        // The drink id is written only while servings remain and an id is known, next to the
        // numeric index.
        if (!id.isEmpty()) out.putString(DRINK_ID, id);
        out.putInt("servings", servings);
    }

    @Override
    protected void loadAdditional(ValueInput in) {
        super.loadAdditional(in);
        ContainerHelper.loadAllItems(in, slots);
        waterBuckets = Math.max(0, Math.min(maximumWaterBuckets(), in.getIntOr("water", 0)));
        brewTicks = Math.max(0, Math.min(brewingDuration(), in.getIntOr("brew_ticks", 0)));
        // The drink is resolved before servings are clamped, because brewsWhiskey() and
        // displayedCapacity() depend on the loaded index.
        resolveSavedDrink(in.getStringOr(DRINK_ID, ""), in.getIntOr("beer_index", 0));
        // Servings are first clamped to a plain batch of 4, then widened to the capacity
        // restoreFinishedBatch allows for large, whiskey or wine kegs, and finally to the
        // unavailable-drink capacity.
        servings = Math.max(0, Math.min(SERVINGS_PER_BUCKET, in.getIntOr("servings", 0)));
        if (this instanceof SuperKegBlockEntity || brewsWhiskey() || KegDrinkProfiles.vessel(beerIndex) == KegDrinkProfiles.Vessel.WINE_GLASS)
            servings = Math.max(0, Math.min(Math.max(maximumServings(), KegDrinkProfiles.portableCapacity(beerIndex, this instanceof SuperKegBlockEntity)), in.getIntOr("servings", 0)));
        if (!unavailableDrinkId.isEmpty()) servings = Math.max(0, Math.min(displayedCapacity(), in.getIntOr("servings", 0)));
    }
}
