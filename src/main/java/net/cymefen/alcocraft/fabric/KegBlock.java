/*
 * Defines a keg block that faces the placing player, ticks its block entity on the server only,
 * and routes every click to one handler. The held item decides the action: a water bucket adds
 * water, a matching vessel draws a serving, sneaking with an empty hand ejects ingredients, and
 * anything else opens the keg menu. Breaking a keg that holds a finished batch writes the batch
 * into the dropped keg item, and placing that item restores it. Without a finished batch, the
 * keg's ingredients drop beside it instead.
 */
package net.cymefen.alcocraft.fabric;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Prediction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class KegBlock extends BaseEntityBlock {

    @Override
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        // The drops are copied into a mutable list because ingredient stacks may be appended to
        // the loot result.
        List<ItemStack> drops = new ArrayList<>(super.getDrops(state, builder));
        BlockEntity be = builder.getOptionalParameter(LootContextParams.BLOCK_ENTITY);
        // Contents are handled only when the loot table produced drops, and the batch is written
        // only onto stacks of this block's own item.
        if (!drops.isEmpty() && be instanceof KegBlockEntity keg) {
            String drinkId = keg.savedDrinkId();
            // A finished batch counts as present when servings remain and either an index or a
            // saved id identifies the drink. In that case the ingredients are not dropped.
            if (keg.remainingServings() > 0 && (keg.finishedDrinkIndex() > 0 || !drinkId.isEmpty())) {
                for (ItemStack stack : drops) {
                    if (stack.is(asItem())) {
                        KegBeerData.store(stack, keg.finishedDrinkIndex(), drinkId, keg.remainingServings());
                    }
                }
            } else {
                // Without a finished batch, copies of every non-empty slot drop alongside the keg.
                for (int i = 0; i < keg.getContainerSize(); i++) {
                    ItemStack ingredient = keg.getItem(i);
                    if (!ingredient.isEmpty()) {
                        drops.add(ingredient.copy());
                    }
                }
            }
        }
        return drops;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        // Only the server restores the batch from the placed item's custom data. An item without
        // data passes index 0, 0 servings and an empty id to the keg.
        if (level.isClientSide()) {
            return;
        }
        if (level.getBlockEntity(pos) instanceof KegBlockEntity keg) {
            KegBeerData.restore(stack, keg);
        }
    }

    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;

    public KegBlock(BlockBehaviour.Properties props) {
        super(props);
        this.registerDefaultState(this.defaultBlockState().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // The keg's front faces the player, so placing it while looking north sets FACING to
        // south.
        return this.defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new KegBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
                                                                   BlockEntityType<T> type) {
        // The client gets no ticker. createTickerHelper returns a ticker only when the requested
        // type matches the keg's registered type.
        return level.isClientSide()
                ? null
                : createTickerHelper(type, AlcoCraftFabric.KEG_TYPE, KegBlockEntity::tick);
    }

    protected KegBlockEntity kegAt(Level level, BlockPos pos, BlockState state) {
        return level.getBlockEntity(pos) instanceof KegBlockEntity keg ? keg : null;
    }

    public InteractionResult interactHeld(Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack held) {
        BlockState state = level.getBlockState(pos);
        KegBlockEntity keg = kegAt(level, pos, state);
        if (keg == null) {
            return InteractionResult.PASS;
        }

        // All state changes happen on the server; on the client this just returns SUCCESS without
        // touching the keg.
        if (!level.isClientSide()) {
            KegDrinkProfiles.Vessel vessel = KegDrinkProfiles.heldVessel(held);
            if (held.is(Items.WATER_BUCKET)) {
                // If the keg refuses the water, the menu opens instead. In creative mode the
                // bucket is kept; otherwise one is consumed, and an empty bucket goes into the
                // same hand if the stack ran out, otherwise into the inventory, or onto the ground
                // if the inventory is full.
                if (keg.addWater()) {
                    if (!player.getAbilities().instabuild) {
                        held.shrink(1);
                        if (held.isEmpty()) {
                            player.setItemInHand(hand, new ItemStack(Items.BUCKET));
                        } else if (!player.getInventory().add(new ItemStack(Items.BUCKET))) {
                            player.drop(new ItemStack(Items.BUCKET), false, Prediction.SERVER_ONLY);
                        }
                    }
                    tell(player, Component.translatable("keg.alcocraft.water_added"));
                } else {
                    player.openMenu(keg);
                }
            } else if (vessel != null && keg.remainingServings() > 0) {
                int drinkIndex = keg.finishedDrinkIndex();
                KegDrinkProfiles.Vessel requiredVessel = KegDrinkProfiles.vessel(drinkIndex);
                // Holding the wrong vessel type only sends a hint naming the vessel the drink
                // needs; nothing is poured.
                if (vessel != requiredVessel) {
                    String key = switch (requiredVessel) {
                        case MUG -> "keg.alcocraft.needs_mug";
                        case WINE_GLASS -> "keg.alcocraft.needs_wine_glass";
                        case WHISKEY_GLASS -> "keg.alcocraft.needs_whiskey_glass";
                    };
                    tell(player, Component.translatable(key));
                } else {
                    // Wine glasses are filled through the profile helper and other vessels through
                    // the keg's takeBeer. An empty result opens the menu instead.
                    ItemStack filled = requiredVessel == KegDrinkProfiles.Vessel.WINE_GLASS
                            ? KegDrinkProfiles.takeWineGlass(drinkIndex, keg)
                            : keg.takeBeer();
                    if (!filled.isEmpty()) {
                        // The held vessel is consumed only outside creative mode. The filled item
                        // goes to the inventory or is dropped, and the message reports the
                        // servings left after pouring.
                        if (!player.getAbilities().instabuild) {
                            held.shrink(1);
                        }
                        if (!player.getInventory().add(filled)) {
                            player.drop(filled, false, Prediction.SERVER_ONLY);
                        }
                        tell(player, Component.translatable(
                                requiredVessel == KegDrinkProfiles.Vessel.MUG
                                        ? "keg.alcocraft.mug_filled"
                                        : "keg.alcocraft.glass_filled",
                                keg.remainingServings()));
                    } else {
                        player.openMenu(keg);
                    }
                }
            } else if (held.isEmpty() && player.isShiftKeyDown()) {
                // Each ejected ingredient goes to the inventory or is dropped if it does not fit,
                // and then the keg's status is shown.
                for (ItemStack stack : keg.ejectIngredients()) {
                    if (!player.getInventory().add(stack)) {
                        player.drop(stack, false, Prediction.SERVER_ONLY);
                    }
                }
                tell(player, keg.statusMessage());
            } else {
                // Any other item, or a vessel when no servings remain, opens the keg menu.
                player.openMenu(keg);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                           InteractionHand hand, BlockHitResult hit) {
        // An empty hand goes on to useWithoutItem, which pours into a vessel in the other hand.
        return stack.isEmpty() ? InteractionResult.TRY_WITH_EMPTY_HAND : interactHeld(level, pos, player, hand, stack);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                                BlockHitResult hit) {
        // A click without a usable item still pours if either hand holds a vessel, checking the
        // main hand first. Otherwise it is handled as an empty-handed click with the main hand.
        ItemStack main = player.getMainHandItem();
        if (KegDrinkProfiles.heldVessel(main) != null) {
            return interactHeld(level, pos, player, InteractionHand.MAIN_HAND, main);
        }
        ItemStack off = player.getOffhandItem();
        if (KegDrinkProfiles.heldVessel(off) != null) {
            return interactHeld(level, pos, player, InteractionHand.OFF_HAND, off);
        }
        return interactHeld(level, pos, player, InteractionHand.MAIN_HAND, ItemStack.EMPTY);
    }

    /** Shows a short reply on the action bar. */
    private static void tell(Player player, Component text) {
        player.sendOverlayMessage(text);
    }
}
