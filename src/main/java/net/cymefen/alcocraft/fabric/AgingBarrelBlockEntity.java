/*
 * Keeps one aging batch per barrel: a recipe input id, a serving count, a shared tick age and, for
 * recipes that store vessels, one stack per stored bottle. Deposits go through depositLimit,
 * kegPourCount and vesselRoom before put or putBottles change state, and every deposit path
 * refuses once ticks is above zero. tick advances the age only after the batch has started aging,
 * and take hands servings back out. The batch is saved in block entity data and in barrel item
 * custom data. On load, readBatch checks the id, count and age first, then bottles are restored,
 * or kept as raw tags when the recipe id cannot be resolved.
 */
package net.cymefen.alcocraft.fabric;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.OptionalLong;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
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

/** Holds a single aging batch of one recipe, filled from kegs or drink vessels. */
public final class AgingBarrelBlockEntity extends BlockEntity implements MenuProvider {
    /** Custom data keys carrying the batch on a barrel item. */
    static final String ITEM_INPUT = "alcocraft_aging_input";
    static final String ITEM_SERVINGS = "alcocraft_aging_servings";
    static final String ITEM_TICKS = "alcocraft_aging_ticks";
    /**
     * Recipe input id of the batch; reset to an empty string when take removes the last serving or
     * readBatch rejects the batch.
     */
    private String input = "";
    /**
     * Number of vessels held; for bottle recipes putBottles sets it to bottledDrinks.size(), and
     * restoreBottles requires the two to match.
     */
    private int servings;
    /** Shared age of the remaining batch, frozen once it matures. */
    private int ticks;
    /**
     * One count-1 stack per stored vessel, filled only for recipes that store vessels, and taken
     * from the front.
     */
    private final List<ItemStack> bottledDrinks = new ArrayList<>(3);
    /**
     * Raw bottle tags kept when servings exist but the recipe id no longer resolves, so
     * saveAdditional and saveBatch can write them back.
     */
    private ListTag unresolvedVessels = new ListTag();

    public AgingBarrelBlockEntity(BlockPos pos, BlockState state) {
        super(AlcoCraftFabric.AGING_TYPE, pos, state);
    }

    public AgingRecipes.Recipe recipe() {
        return AgingRecipes.find(input);
    }

    public int servings() { return servings; }

    public int ticks() { return ticks; }

    /**
     * Bottled recipes sum each bottle's own servings, so three bottles of two servings each report
     * 6; other recipes report the vessel count.
     */
    public int liquidServings() {
        AgingRecipes.Recipe recipe = recipe();
        if (recipe != null && recipe.bottled()) {
            return bottledDrinks.stream().mapToInt(recipe::servingsInBottle).sum();
        }
        return servings;
    }

    /** Distinct bottle origin days for a tooltip: the world's {@link AgingBottleData#overworldDay}
     *  followed by every bottle's own {@link AgingBottleData#vintage}. Empty unless the batch
     *  holds at least one vintage. */
    public List<Long> vintageDaysForTooltip() {
        AgingRecipes.Recipe recipe = recipe();
        // Returns nothing off the server, because the current day comes from the server level.
        if (recipe == null || !recipe.storesVessels() || bottledDrinks.isEmpty()
                || !(level instanceof ServerLevel server)) {
            return List.of();
        }
        List<Long> vintages = new ArrayList<>(bottledDrinks.size() + 1);
        // The current day goes first, so a size of one at the end means no bottle carried a
        // vintage. Bottles stamped 12, 12 and 15 give today followed by 12 and 15.
        vintages.add(AgingBottleData.overworldDay(server));
        bottledDrinks.stream()
                .map(bottle -> AgingBottleData.vintage(bottle, recipe.vintageKey()))
                .flatMapToLong(OptionalLong::stream)
                .distinct()
                .sorted()
                .forEach(vintages::add);
        return vintages.size() > 1 ? vintages : List.of();
    }

    public boolean ready() {
        AgingRecipes.Recipe recipe = recipe();
        // Without a resolvable recipe the batch never counts as ready.
        return recipe != null && ticks >= recipe.duration();
    }

    static boolean isKeg(ItemStack stack) {
        return stack.is(AlcoCraftFabric.KEG.asItem()) || stack.is(AlcoCraftFabric.SUPER_KEG.asItem());
    }

    /** Items the barrel accepts: a keg or a vessel that has an aging recipe. */
    static boolean isDepositItem(ItemStack stack) {
        return isKeg(stack) || AgingRecipes.find(stack.getItem()) != null;
    }

    /**
     * A super keg whose drink is served in a wine glass may switch to the wine-glass recipe, but
     * only if that recipe is an available glass batch. If the barrel already holds the plain
     * recipe, it is kept so both pours match. Any other keg gets the plain recipe for its drink
     * id.
     */
    static AgingRecipes.Recipe kegRecipe(ItemStack stack, KegBeerData.Contents contents,
            AgingRecipes.Recipe current) {
        String drinkId = KegDrinkProfiles.drinkId(contents.index());
        AgingRecipes.Recipe recipe = AgingRecipes.find(drinkId);
        if (drinkId == null || !stack.is(AlcoCraftFabric.SUPER_KEG.asItem())
                || KegDrinkProfiles.vessel(contents.index()) != KegDrinkProfiles.Vessel.WINE_GLASS) {
            return recipe;
        }
        if (recipe != null && current == recipe) {
            return recipe;
        }
        AgingRecipes.Recipe glassRecipe = AgingRecipes.find(KegDrinkProfiles.wineGlassId(drinkId));
        return glassRecipe != null && glassRecipe.glassBatch() && glassRecipe.available()
                ? glassRecipe : recipe;
    }

    /**
     * Counts whole vessels a keg can pour. A regular keg pours only into an empty barrel and only
     * when it holds exactly kegServings, or four servings of the spruce mug unaged whiskey.
     * Example: a super keg with 7 servings, 2 per vessel and room for 5 pours min(5, 3) = 3.
     */
    private static int kegPourCount(ItemStack stack, KegBeerData.Contents contents,
            AgingRecipes.Recipe offered, AgingRecipes.Recipe current, int servings) {
        int room = vesselRoom(offered, current, servings);
        if (room == 0 || contents.servings() <= 0) {
            return 0;
        }
        if (stack.is(AlcoCraftFabric.KEG.asItem())) {
            boolean oldWhiskey = offered.input().equals(AgingRecipes.UNAGED_WHISKEY)
                    && contents.servings() == 4;
            if (servings != 0 || contents.servings() != offered.kegServings() && !oldWhiskey) {
                return 0;
            }
        }
        return Math.min(room, contents.servings() / offered.servingsPerVessel());
    }

    /**
     * Returns 1 or 0 for a keg, since the whole keg is used as one item. For vessels it returns
     * the free room, capped at the empty vessel's stack size. A barrel that has started aging
     * takes nothing.
     */
    static int depositLimit(ItemStack stack, AgingRecipes.Recipe current, int servings, int ticks) {
        if (ticks > 0) {
            return 0;
        }
        if (isKeg(stack)) {
            KegBeerData.Contents contents = KegBeerData.contents(stack);
            return kegPourCount(stack, contents, kegRecipe(stack, contents, current), current,
                    servings) > 0 ? 1 : 0;
        }
        AgingRecipes.Recipe offered = AgingRecipes.find(stack.getItem());
        int room = vesselRoom(offered, current, servings);
        return room == 0 ? 0
                : Math.min(room, offered.vessel(false).getMaxStackSize());
    }

    /** Deposits a single vessel or one keg; see {@link #deposit(ItemStack, int)}. */
    ItemStack deposit(ItemStack stack) {
        return deposit(stack, 1);
    }

    /** Pours up to {@code limit} vessels, or a keg's contents in whole vessels, into a barrel
     *  that has not started aging, and returns what was emptied or consumed. */
    ItemStack deposit(ItemStack stack, int limit) {
        if (ticks > 0 || limit <= 0) {
            return ItemStack.EMPTY;
        }
        if (isKeg(stack)) {
            KegBeerData.Contents contents = KegBeerData.contents(stack);
            AgingRecipes.Recipe current = recipe();
            AgingRecipes.Recipe offered = kegRecipe(stack, contents, current);
            int count = kegPourCount(stack, contents, offered, current, servings);
            if (count == 0) {
                return ItemStack.EMPTY;
            }
            // putBottles is all or nothing, so accepted is either count or 0, while put may accept
            // fewer than offered.
            int accepted = offered.storesVessels()
                    ? putBottles(offered, offered.serving(false), count) ? count : 0
                    : put(offered, count);
            // The keg is drained by the servings actually placed: three vessels at two servings
            // each remove 6.
            return accepted == 0 ? ItemStack.EMPTY
                    : KegBeerData.afterPour(stack, contents,
                            accepted * offered.servingsPerVessel());
        }
        AgingRecipes.Recipe recipe = AgingRecipes.find(stack.getItem());
        // Bounded by the caller's limit, the stack size and the free room: a limit of 64, a stack
        // of 10 and room for 4 give 4.
        int count = Math.min(Math.min(limit, stack.getCount()),
                depositLimit(stack, recipe(), servings, ticks));
        if (count <= 0) {
            return ItemStack.EMPTY;
        }
        int accepted = recipe.storesVessels()
                ? putBottles(recipe, stack, count) ? count : 0
                : put(recipe, count);
        if (accepted == 0) {
            return ItemStack.EMPTY;
        }
        // Returns one empty vessel per accepted serving for the caller to hand back.
        return recipe.vessel(false).copyWithCount(accepted);
    }

    /** Free room for {@code offered}: an empty barrel takes any available recipe, a filled one
     *  only its current recipe. */
    static int vesselRoom(AgingRecipes.Recipe offered, AgingRecipes.Recipe current,
            int servings) {
        // A filled barrel accepts only the same recipe object. With capacity 6 and 4 servings that
        // gives 2; a different recipe gets 0.
        if (offered == null || !offered.available()
                || servings > 0 && offered != current) {
            return 0;
        }
        return Math.max(0, offered.capacity() - servings);
    }

    /**
     * Adds all count bottles or none, and needs a server level for stamping. Reaching capacity
     * stamps every bottle with the vintage key, which is also when tick starts aging a full batch.
     */
    private boolean putBottles(AgingRecipes.Recipe recipe, ItemStack offered, int count) {
        if (!recipe.available() || ticks > 0
                || servings + count > recipe.capacity()
                || servings > 0 && !recipe.input().equals(input)
                || !(level instanceof ServerLevel server)) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            bottledDrinks.add(offered.copyWithCount(1));
        }
        input = recipe.input();
        servings = bottledDrinks.size();
        if (servings == recipe.capacity()) {
            bottledDrinks.forEach(bottle ->
                    AgingBottleData.stamp(bottle, recipe.vintageKey(), server));
        }
        setChanged();
        return true;
    }

    /**
     * Takes as many as the free capacity allows: offering 5 with 2 free adds 2.
     */
    private int put(AgingRecipes.Recipe recipe, int offered) {
        if (recipe == null || recipe.storesVessels() || !recipe.available()
                || offered <= 0 || ticks > 0
                || servings > 0 && !recipe.input().equals(input)) {
            return 0;
        }
        int added = Math.min(offered, recipe.capacity() - servings);
        if (added == 0) {
            return 0;
        }
        input = recipe.input();
        servings += added;
        setChanged();
        return added;
    }

    /** Withdraws one serving into {@code vessel}: a stored bottle from a bottled batch, or a
     *  fresh serving from a matured batch or a partial batch that has not started aging. */
    public ItemStack take(ItemStack vessel) {
        AgingRecipes.Recipe recipe = recipe();
        // Computed before any removal, so the last serving of a matured batch still comes out
        // aged.
        boolean aged = ready();
        if (recipe != null && recipe.storesVessels()) {
            if (bottledDrinks.isEmpty() || !recipe.available()
                    || !vessel.is(recipe.vessel(aged).getItem())) {
                return ItemStack.EMPTY;
            }
            ItemStack result = bottledDrinks.remove(0);
            if (--servings == 0) {
                input = "";
            }
            // Taking a bottle from a batch that has not matured restarts its age, and an emptied
            // barrel always starts over.
            if (servings == 0 || !aged) {
                ticks = 0;
            }
            setChanged();
            // Matured bottles are converted with the aged serving as template; unaged ones come
            // back as stored.
            return aged ? AgingBottleData.age(result, recipe.serving(true)) : result;
        }
        // An unaged serving can only come from a partial batch that has not started. A full batch
        // counts as started even at zero ticks.
        if (recipe == null || !recipe.available() || servings == 0
                || !aged && (servings == recipe.capacity() || ticks > 0)
                || !vessel.is(recipe.vessel(aged).getItem())) {
            return ItemStack.EMPTY;
        }
        ItemStack result = recipe.serving(aged);
        if (--servings == 0) {
            input = "";
            ticks = 0;
        }
        setChanged();
        return result;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, AgingBarrelBlockEntity barrel) {
        AgingRecipes.Recipe recipe = barrel.recipe();
        if (recipe == null || !recipe.available()) return;
        // A full barrel starts aging. Once ticks is positive it keeps counting even below
        // capacity, and stops at the duration, so the age freezes there.
        boolean agingStarted = barrel.servings == recipe.capacity() || barrel.ticks > 0;
        if (agingStarted
                && (!recipe.storesVessels() || barrel.bottledDrinks.size() == barrel.servings)
                && barrel.ticks < recipe.duration()) {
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
        // Read-only view for the menu; set ignores writes.
        return new AgingBarrelMenu(id, inventory, this, new ContainerData() {
            @Override public int get(int index) {
                AgingRecipes.Recipe recipe = recipe();
                int itemId = recipe == null ? 0 : Item.getId(recipe.serving(false).getItem());
                return switch (index) {
                    // The item id is split into low and high 16 bits so each slot stays within
                    // 0xffff: id 70000 gives 4464 and 1.
                    case 0 -> itemId & 0xffff;
                    case 1 -> (itemId >>> 16) & 0xffff;
                    case 2 -> servings;
                    // Age in whole seconds at 20 ticks per second.
                    case 3 -> ticks / 20;
                    case 4 -> liquidServings();
                    default -> 0;
                };
            }
            @Override public void set(int index, int value) { }
            @Override public int getCount() { return 5; }
        });
    }

    /** Strict rebuild: a malformed or over-capacity batch is discarded as one unit. */
    private void readBatch(String source, int count, int elapsed) {
        AgingRecipes.Recipe recipe = AgingRecipes.find(source);
        int maxTicks = recipe == null
                ? 20 * AgingRecipes.DAY_TICKS
                : recipe.duration();
        if (Identifier.tryParse(source) == null || source.isEmpty()
                || count < 1 || count > (recipe == null ? AgingRecipes.GLASS_CAPACITY : recipe.capacity())
                || elapsed < 0 || elapsed > maxTicks) {
            input = "";
            servings = 0;
            ticks = 0;
        } else {
            input = source;
            servings = count;
            boolean oldWhiskeyBatch = source.equals(AgingRecipes.UNAGED_WHISKEY)
                    && count == 4;
            ticks = recipe != null && !recipe.storesVessels()
                    && count != recipe.capacity() && elapsed != maxTicks && !oldWhiskeyBatch
                    ? 0 : elapsed;
        }
    }

    /**
     * With servings under an unknown recipe, the raw tags are kept for later saving instead of
     * decoded.
     */
    private void restoreBottles(Tag current, Tag previous, HolderLookup.Provider context) {
        if (servings > 0 && recipe() == null) {
            bottledDrinks.clear();
            unresolvedVessels = AgingBottleData.preserveBatch(current, previous, servings);
            return;
        }
        unresolvedVessels = new ListTag();
        restoreBottles(AgingBottleData.decodeBatch(current, previous, context));
    }

    /**
     * Any mismatch between stored bottles and the batch clears the whole batch. Recipes that do
     * not store vessels end with an empty bottle list.
     */
    private void restoreBottles(List<ItemStack> stored) {
        bottledDrinks.clear();
        AgingRecipes.Recipe recipe = recipe();
        if (recipe == null || !recipe.storesVessels()) {
            return;
        }
        var expected = recipe.serving(false).getItem();
        if (stored.size() != servings || stored.size() > recipe.capacity()
                || stored.stream().anyMatch(vessel ->
                vessel.isEmpty() || !vessel.is(expected) || vessel.getCount() != 1)) {
            input = "";
            servings = 0;
            ticks = 0;
        } else {
            bottledDrinks.addAll(stored);
        }
    }

    /**
     * An empty barrel writes nothing, leaving the item without batch data.
     */
    void saveBatch(ItemStack stack) {
        if (servings == 0) {
            return;
        }
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
            tag.putString(ITEM_INPUT, input);
            tag.putInt(ITEM_SERVINGS, servings);
            tag.putInt(ITEM_TICKS, ticks);
            if (!bottledDrinks.isEmpty()) {
                tag.put("alcocraft_aging_bottles",
                        AgingBottleData.encodeBatch(bottledDrinks, registryAccessForBottle()));
            } else if (!unresolvedVessels.isEmpty()) {
                tag.put("alcocraft_aging_bottles", unresolvedVessels.copy());
            }
        });
    }

    /** Rebuilds the batch from a barrel item's custom data, if it has any. */
    void restoreBatch(ItemStack stack) {
        CustomData custom = stack.get(DataComponents.CUSTOM_DATA);
        // Works on a copy, so reading never changes the item's data.
        CompoundTag tag = custom == null ? null : custom.copyTag();
        if (tag == null) {
            return;
        }
        readBatch(tag.getStringOr(ITEM_INPUT, ""), tag.getIntOr(ITEM_SERVINGS, 0),
                tag.getIntOr(ITEM_TICKS, 0));
        // Passes both the list key and the single-bottle key.
        restoreBottles(tag.get("alcocraft_aging_bottles"),
                tag.get("alcocraft_aging_bottle"), registryAccessForBottle());
        setChanged();
    }

    private HolderLookup.Provider registryAccessForBottle() {
        // Throws when the barrel has no level, so restoreBatch and saveBatch with bottles need a
        // placed barrel.
        return Objects.requireNonNull(level).registryAccess();
    }

    @Override
    protected void saveAdditional(ValueOutput out) {
        super.saveAdditional(out);
        out.putString("drink", input);
        out.putInt("servings", servings);
        out.putInt("age_ticks", ticks);
        if (!bottledDrinks.isEmpty()) {
            // Decoded bottles are stored under "Bottles", and otherwise any raw tags that could
            // not be resolved are stored there.
            out.store("Bottles", ItemStack.CODEC.listOf(), bottledDrinks);
        } else if (!unresolvedVessels.isEmpty()) {
            out.store("Bottles", AgingBottleData.RAW_BATCH_CODEC, unresolvedVessels);
        }
    }

    @Override
    protected void loadAdditional(ValueInput in) {
        super.loadAdditional(in);
        readBatch(in.getStringOr("drink", ""), in.getIntOr("servings", 0),
                in.getIntOr("age_ticks", 0));
        // Same split as restoreBottles(Tag, Tag, ...): an unknown recipe keeps the raw "Bottles"
        // list and "Bottle" tag.
        if (servings > 0 && recipe() == null) {
            bottledDrinks.clear();
            unresolvedVessels = AgingBottleData.preserveBatch(
                    in.read("Bottles", AgingBottleData.RAW_BATCH_CODEC).orElse(null),
                    in.read("Bottle", CompoundTag.CODEC).orElse(null), servings);
            return;
        }
        unresolvedVessels = new ListTag();
        // Falls back to a single "Bottle" entry wrapped in a list, then to an empty list.
        restoreBottles(in.read("Bottles", ItemStack.CODEC.listOf())
                .orElseGet(() -> in.read("Bottle", ItemStack.CODEC).map(List::of).orElseGet(List::of)));
    }
}
