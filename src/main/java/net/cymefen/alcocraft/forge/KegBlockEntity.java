package net.cymefen.alcocraft.forge;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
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

import org.jetbrains.annotations.Nullable;

/**
 * The keg is also its own MenuProvider, so KegBlock opens the menu by passing the keg itself to
 * m_5893_.
 */
public class KegBlockEntity extends BlockEntity implements Container, MenuProvider {
    /**
     * Four ingredient slots. copyCount keeps each at no more than ingredientCount() items when
     * filled through insert or m_6836_.
     */
    private final NonNullList<ItemStack> slots = NonNullList.m_122780_(4,
            ItemStack.f_41583_);
    /**
     * Buckets of water added so far, between 0 and maximumWaterBuckets(). tick only brews when it
     * equals the maximum.
     */
    private int waterBuckets = 0;
    public static final int MAX_WATER_BUCKETS = 1;

    /**
     * Returns a trimmed copy and leaves the original alone: a stack of 16 with count 1 gives a
     * one-item copy.
     */
    private static ItemStack copyCount(ItemStack stack, int count) {
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(Math.min(count, stack.m_41613_()));
        return copy;
    }

    public static final int SERVINGS_PER_BUCKET = 4;
    private int brewTicks = 0;
    /**
     * beerIndex is one-based into BrewingRecipes.ALL, with 0 meaning no drink; servings is how
     * many pours remain.
     */
    private int beerIndex = 0;
    private int servings = 0;
    /**
     * 20 * 300 = 6000 ticks.
     */
    public static final int BREW_TIME = 20 * 300;

    public KegBlockEntity(BlockPos pos, BlockState state) {
        this(AlcoCraftPort.KEG_TYPE.get(), pos, state);
    }

    /**
     * Lets a subclass supply its own block entity type.
     */
    protected KegBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * The capacity methods are overridable. Counting, clamping and sync go through them rather
     * than through the constants.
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

    /**
     * Refused while full or while a drink remains. With a maximum of 1, the first call goes from 0
     * to 1 and the second returns false.
     */
    public boolean addWater() {
        if (waterBuckets >= maximumWaterBuckets() || servings > 0) return false;
        ++waterBuckets;
        m_6596_();
        return true;
    }

    public boolean canAccept(ItemStack held) {
        return servings == 0 && BrewingRecipes.isAnyIngredient(held);
    }

    /**
     * Fills the first empty slot with a trimmed copy and restarts progress. held itself is not
     * shrunk here.
     */
    public boolean insert(ItemStack held) {
        if (!canAccept(held)) return false;
        for (int i = 0; i < 4; ++i) {
            if (slots.get(i).m_41619_()) {
                slots.set(i, copyCount(held, ingredientCount()));
                brewTicks = 0;
                m_6596_();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns nothing while servings remain. Otherwise it copies and clears all four slots and
     * resets progress, while water stays.
     */
    public List<ItemStack> ejectIngredients() {
        List<ItemStack> found = new ArrayList<>();
        if (servings > 0) return found;
        for (int i = 0; i < 4; ++i) {
            ItemStack item = slots.get(i);
            if (!item.m_41619_()) found.add(item.m_41777_());
            slots.set(i, ItemStack.f_41583_);
        }
        brewTicks = 0;
        m_6596_();
        return found;
    }

    /**
     * Guards the range 1 to ALL.length, maps the index to a recipe name and then to a BEERS item.
     * Taking the last serving resets beerIndex to 0, so the keg reads empty.
     */
    public ItemStack takeBeer() {
        if (servings <= 0 || beerIndex <= 0 || beerIndex > BrewingRecipes.ALL.length) {
            return ItemStack.f_41583_;
        }
        String name = BrewingRecipes.ALL[beerIndex - 1].name();
        Item item = AlcoCraftPort.BEERS.get(name).get();
        if (item == null) return ItemStack.f_41583_;
        --servings;
        if (servings == 0) beerIndex = 0;
        m_6596_();
        return new ItemStack(item);
    }

    /**
     * Wine-glass drinks may hold at least 6 servings. For example, 5 servings of a wine-glass
     * drink are accepted in a base keg, but 5 of a mug drink (cap 4) are rejected. Water, progress
     * and slots are cleared so only the drink remains.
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
        for (int i = 0; i < slots.size(); ++i) slots.set(i, ItemStack.f_41583_);
        m_6596_();
    }

    public int remainingServings() {
        return servings;
    }

    public int finishedDrinkIndex() {
        // Hides a leftover beerIndex once servings reach 0.
        return servings > 0 ? beerIndex : 0;
    }

    public String status() {
        return statusMessage().getString();
    }

    /**
     * Order of checks: ready, then invalid (all slots full, water full, no match), then progress,
     * then counts. Progress uses integer math: 3000 of 6000 ticks gives 50%, and 59 ticks gives
     * 0%.
     */
    public Component statusMessage() {
        if (servings > 0) return Component.m_264642_("keg.alcocraft.ready",
                "Ready to pour (%s servings).", servings);
        int occupiedSlots = 0;
        for (ItemStack slot : slots) {
            if (!slot.m_41619_()) ++occupiedSlots;
        }
        if (occupiedSlots == slots.size() && waterBuckets == maximumWaterBuckets()
                && BrewingRecipes.match(slots.toArray(new ItemStack[0]), ingredientCount()) == 0) {
            return Component.m_264568_("keg.alcocraft.invalid_ingredients",
                    "The ingredients don't match any recipe. "
                            + "Sneak and right-click with an empty hand "
                            + "to recover them.");
        }
        if (brewTicks > 0) return Component.m_264642_("keg.alcocraft.progress",
                "Brewing at %s%%", 100 * brewTicks / brewingDuration());
        return Component.m_264642_("keg.alcocraft.ingredient_status",
                "Water %s/%s buckets. Ingredients %s/%s slots (%s each).",
                waterBuckets, maximumWaterBuckets(), occupiedSlots, slots.size(),
                ingredientCount());
    }

    public static void tick(Level level, BlockPos pos, BlockState state, KegBlockEntity keg) {
        if (level.m_5776_()) return;
        // Brewing waits while a drink remains or water is short of the maximum.
        if (keg.servings > 0 || keg.waterBuckets < keg.maximumWaterBuckets()) return;
        int recipe = BrewingRecipes.match(keg.slots.toArray(new ItemStack[0]),
                keg.ingredientCount());
        // With no matching recipe, progress goes back to 0, and the entity is marked changed only
        // if it was not already 0.
        if (recipe == 0) {
            if (keg.brewTicks != 0) {
                keg.brewTicks = 0;
                keg.m_6596_();
            }
            return;
        }
        ++keg.brewTicks;
        // On completion the recipe becomes the drink, servings fill to maximumServings(), and the
        // water and all four slots are used up.
        if (keg.brewTicks >= keg.brewingDuration()) {
            keg.beerIndex = recipe;
            keg.servings = keg.maximumServings();
            keg.waterBuckets = 0;
            keg.brewTicks = 0;
            for (int i = 0; i < 4; ++i) keg.slots.set(i, ItemStack.f_41583_);
        }
        keg.m_6596_();
    }

    @Override
    public int m_6643_() {
        return 4;
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack stack : slots) {
            if (!stack.m_41619_()) return false;
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slots.get(slot);
    }

    /**
     * Splits from the stored stack and clears the slot once it is emptied. Any removal restarts
     * brewing.
     */
    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack stack = slots.get(slot);
        if (stack.m_41619_()) return ItemStack.f_41583_;
        ItemStack result = stack.m_41620_(count);
        if (stack.m_41619_()) slots.set(slot, ItemStack.f_41583_);
        if (!result.m_41619_()) {
            brewTicks = 0;
            m_6596_();
        }
        return result;
    }

    /**
     * Hands back the stored stack itself after clearing its slot, and resets progress.
     */
    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack stack = slots.get(slot);
        slots.set(slot, ItemStack.f_41583_);
        brewTicks = 0;
        m_6596_();
        return stack;
    }

    /**
     * The stored count is capped at ingredientCount(), so setting a stack of 64 keeps only 1 in
     * the base keg.
     */
    @Override
    public void m_6836_(int slot, ItemStack item) {
        slots.set(slot, item.m_41619_() ? ItemStack.f_41583_
                : copyCount(item, ingredientCount()));
        brewTicks = 0;
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        return Container.m_272074_(this, player);
    }

    /**
     * Clears only the slots; water and any finished drink stay.
     */
    @Override
    public void m_6211_() {
        for (int i = 0; i < slots.size(); ++i) slots.set(i, ItemStack.f_41583_);
        brewTicks = 0;
        m_6596_();
    }

    @Override
    public boolean m_7013_(int slot, ItemStack item) {
        // Besides the bounds test, this rejects everything while a drink is present.
        return slot >= 0 && slot < slots.size() && canAccept(item);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.alcocraft.spruce_keg");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        return new KegMenu(containerId, inventory, this, syncData);
    }

    /**
     * Both render levels scale to 0 to 40: full water gives 40, and 2 of 4 servings gives 20.
     */
    private int waterRenderLevel() {
        return 40 * waterBuckets / maximumWaterBuckets();
    }

    private int beerRenderLevel() {
        return 40 * servings / maximumServings();
    }

    /**
     * Read-only view for KegMenu: writes through m_8050_ are ignored, and m_6499_ reports 7 to
     * match cases 0 to 6.
     */
    protected final ContainerData syncData = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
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

        @Override
        public void m_8050_(int index, int value) {
        }

        @Override
        public int m_6499_() {
            return 7;
        }
    };

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Water and brewTicks are clamped to their valid ranges, but beerIndex is taken as stored.
        ContainerHelper.m_18980_(tag, slots);
        waterBuckets = Math.max(0, Math.min(maximumWaterBuckets(), tag.m_128451_("water")));
        brewTicks = Math.max(0, Math.min(brewingDuration(), tag.m_128451_("brew_ticks")));
        beerIndex = tag.m_128451_("beer_index");
        // The base cap is SERVINGS_PER_BUCKET, or 6 for a wine-glass drink as in
        // restoreFinishedBatch. SuperKegBlockEntity reads the value again with its own
        // maximumServings().
        servings = Math.max(0, Math.min(KegDrinkProfiles.vessel(beerIndex) == KegDrinkProfiles.Vessel.WINE_GLASS
                ? 6 : SERVINGS_PER_BUCKET, tag.m_128451_("servings")));
        if (this instanceof SuperKegBlockEntity) {
            servings = Math.max(0, Math.min(maximumServings(), tag.m_128451_("servings")));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Writes the same four keys that m_142466_ reads, alongside the slots.
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, slots);
        tag.m_128405_("water", waterBuckets);
        tag.m_128405_("brew_ticks", brewTicks);
        tag.m_128405_("beer_index", beerIndex);
        tag.m_128405_("servings", servings);
    }
}
