/*
 * Keg block that faces a horizontal direction, with a KegBlockEntity ticked only on the server. A
 * keg broken with servings left carries its batch on the dropped item through KegBeerData;
 * otherwise its stored ingredients drop beside it, and placing a keg item restores any carried
 * batch. Right-clicks go through interactHeld: a water bucket adds water, a vessel draws a
 * serving, and sneaking with an empty hand ejects ingredients; anything else opens the keg menu.
 */
package net.cymefen.alcocraft.neoforge;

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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class KegBlock extends BaseEntityBlock {
  @Override
  protected List<ItemStack> getDrops(BlockState state, LootParams.Builder lootContext) {
    // Copied into an ArrayList so ingredient stacks can be appended.
    List<ItemStack> drops = new ArrayList<>(super.getDrops(state, lootContext));
    BlockEntity blockEntity = lootContext.getOptionalParameter(LootContextParams.BLOCK_ENTITY);
    // Nothing is changed when the loot table yields no drops or no keg entity is supplied.
    if (!drops.isEmpty() && blockEntity instanceof KegBlockEntity keg) {
      // A finished batch with servings left is written onto every dropped keg item, and the slot
      // contents are not dropped in that case.
      if (keg.remainingServings() > 0 && keg.finishedDrinkIndex() > 0) {
        for (ItemStack drop : drops) {
          if (drop.is(this.asItem())) {
            KegBeerData.store(drop, keg.finishedDrinkIndex(), keg.remainingServings());
          }
        }
      } else {
        // Otherwise each non-empty slot is dropped as a copy, separate from the entity's own
        // stacks.
        for (int i = 0; i < keg.getContainerSize(); i++) {
          ItemStack ingredient = keg.getItem(i);
          if (!ingredient.isEmpty()) drops.add(ingredient.copy());
        }
      }
    }
    return drops;
  }

  @Override
  public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
    super.setPlacedBy(level, pos, state, placer, stack);
    // Restores only on the server; a plain keg item supplies a zero pair.
    if (!level.isClientSide() && level.getBlockEntity(pos) instanceof KegBlockEntity keg) {
      KegBeerData.restore(stack, keg);
    }
  }

  public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
  public KegBlock(Properties props) { super(props); registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH)); }
  @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(FACING); }
  /**
   * The keg faces the placing player, the opposite of the player's horizontal facing.
   */
  @Override public @Nullable BlockState getStateForPlacement(BlockPlaceContext ctx) { return defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite()); }
  @Override protected RenderShape getRenderShape(BlockState s) { return RenderShape.MODEL; }
  @Override public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new KegBlockEntity(pos, state); }
  @Override public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
    // No ticker on the client; the helper gives one only when the type is the keg type.
    return level.isClientSide() ? null : createTickerHelper(type, AlcoCraftNeoForge.KEG_TYPE.get(), KegBlockEntity::tick);
  }
  protected KegBlockEntity kegAt(Level level, BlockPos pos, BlockState state) { return level.getBlockEntity(pos) instanceof KegBlockEntity keg ? keg : null; }

  public InteractionResult interactHeld(Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack held) {
    var state = level.getBlockState(pos);
    KegBlockEntity keg = kegAt(level, pos, state);
    // Nothing happens unless a keg entity is at the position.
    if (keg == null) return InteractionResult.PASS;
    // All changes run on the server; the client only reports success.
    if (!level.isClientSide()) {
      var vessel = KegDrinkProfiles.heldVessel(held);
      if (held.is(Items.WATER_BUCKET)) {
        // If no water is added, the menu opens and the bucket is kept.
        if (keg.addWater()) {
          if (!player.getAbilities().instabuild) {
            // One bucket is used up. An empty bucket takes its slot if the stack runs out;
            // otherwise it goes into the inventory or is dropped.
            held.shrink(1);
            if (held.isEmpty()) player.setItemInHand(hand, new ItemStack(Items.BUCKET));
            else if (!player.getInventory().add(new ItemStack(Items.BUCKET))) player.drop(new ItemStack(Items.BUCKET), false, Prediction.SERVER_ONLY);
          }
          tell(player, Component.translatable("keg.alcocraft.water_added"));
        } else {
          player.openMenu(keg);
        }
      }
      else if (vessel != null && keg.remainingServings() > 0) {
        int drinkIndex = keg.finishedDrinkIndex();
        var required = KegDrinkProfiles.vessel(drinkIndex);
        // With the wrong vessel, the player is told which one is needed and nothing is consumed.
        if (vessel != required) {
          String message = switch (required) {
            case MUG -> "keg.alcocraft.needs_mug";
            case WINE_GLASS -> "keg.alcocraft.needs_wine_glass";
            case WHISKEY_GLASS -> "keg.alcocraft.needs_whiskey_glass";
          };
          tell(player, Component.translatable(message));
          return InteractionResult.SUCCESS;
        }
        // Wine glasses are filled through KegDrinkProfiles; mugs and whiskey glasses through
        // takeBeer.
        ItemStack served = required == KegDrinkProfiles.Vessel.WINE_GLASS
            ? KegDrinkProfiles.takeWineGlass(drinkIndex, keg)
            : keg.takeBeer();
        if (!served.isEmpty()) {
          // The vessel is used up only when something was served; creative players keep it.
          if (!player.getAbilities().instabuild) held.shrink(1);
          if (!player.getInventory().add(served)) player.drop(served, false, Prediction.SERVER_ONLY);
          // The message shows the servings left after this one.
          tell(player, Component.translatable(
              required == KegDrinkProfiles.Vessel.MUG ? "keg.alcocraft.mug_filled" : "keg.alcocraft.glass_filled",
              keg.remainingServings()));
        } else {
          player.openMenu(keg);
        }
      }
      else if (held.isEmpty() && player.isShiftKeyDown()) {
        for (var drop : keg.ejectIngredients()) if (!player.getInventory().add(drop)) player.drop(drop, false, Prediction.SERVER_ONLY);
        tell(player, keg.statusMessage());
      }
      else player.openMenu(keg);
    }
    return InteractionResult.SUCCESS;
  }

  @Override protected InteractionResult useItemOn(ItemStack held, BlockState state, Level level, BlockPos pos,
      Player player, InteractionHand hand, BlockHitResult hit) {
    // An empty hand goes on to useWithoutItem, which pours into a vessel in the other hand.
    return held.isEmpty() ? InteractionResult.TRY_WITH_EMPTY_HAND : interactHeld(level, pos, player, hand, held);
  }

  /**
   * A vessel in the main hand takes priority over one in the off hand. With neither, this acts as
   * an empty main hand, which ejects when sneaking and otherwise opens the menu.
   */
  @Override protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
    ItemStack held = player.getMainHandItem();
    if (KegDrinkProfiles.heldVessel(held) != null) return interactHeld(level, pos, player, InteractionHand.MAIN_HAND, held);
    held = player.getOffhandItem();
    if (KegDrinkProfiles.heldVessel(held) != null) return interactHeld(level, pos, player, InteractionHand.OFF_HAND, held);
    return interactHeld(level, pos, player, InteractionHand.MAIN_HAND, ItemStack.EMPTY);
  }

  /**
   * Shown in the overlay above the hotbar rather than in chat.
   */
  private static void tell(Player player, Component message) {
    player.sendOverlayMessage(message);
  }
}
