/*
 * Implements a horizontally facing barrel whose AgingBarrelBlockEntity keeps an aging batch. The
 * ticker is built only on the server, against the registered AGING_TYPE. getDrops stores the batch
 * in each dropped stack of this block's item, and setPlacedBy restores it from the placed stack.
 * Item use funnels into interact, which sends deposit items and kegs to deposit, then tries take,
 * and opens the barrel's menu when neither gives anything. interact is package-visible, so other
 * code in this package can route a use through it.
 */
package net.cymefen.alcocraft.neoforge;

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
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Barrel that keeps its batch across breaking and re-placing. Drops of its own item carry the
 * batch in their custom data, and placing such a stack restores it.
 */
public final class AgingBarrelBlock extends BaseEntityBlock {

  public AgingBarrelBlock(BlockBehaviour.Properties properties) {
    super(properties);
    // New states face north until placement chooses a direction.
    registerDefaultState(defaultBlockState()
        .setValue(HorizontalDirectionalBlock.FACING, Direction.NORTH));
  }

  @Override
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    builder.add(HorizontalDirectionalBlock.FACING);
  }

  @Override
  public BlockState getStateForPlacement(BlockPlaceContext context) {
    // Facing is the opposite of the placer's horizontal facing, so a player looking east places a
    // barrel that points west toward them.
    return defaultBlockState().setValue(HorizontalDirectionalBlock.FACING,
        context.getHorizontalDirection().getOpposite());
  }

  @Override
  protected RenderShape getRenderShape(BlockState state) {
    return RenderShape.MODEL;
  }

  @Override
  public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
    return new AgingBarrelBlockEntity(pos, state);
  }

  /**
   * AGING_TYPE is read through get() each time a ticker is requested. createTickerHelper gives
   * null when the requested type is not that one.
   */
  @Override
  public <T extends BlockEntity> BlockEntityTicker<T> getTicker(
      Level level, BlockState state, BlockEntityType<T> type) {
    // No ticker is returned on the client, so aging advances only on the server.
    return level.isClientSide() ? null : createTickerHelper(type, AlcoCraftNeoForge.AGING_TYPE.get(),
        (tickLevel, pos, tickState, entity) ->
            AgingBarrelBlockEntity.tick(tickLevel, pos, tickState, entity));
  }

  @Override
  protected List<ItemStack> getDrops(BlockState state, LootParams.Builder loot) {
    // The loot table's drops come first. Without a block entity parameter of this type, they are
    // returned unchanged.
    List<ItemStack> drops = super.getDrops(state, loot);
    if (loot.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof AgingBarrelBlockEntity barrel) {
      for (ItemStack drop : drops) {
        // Only stacks of this block's item carry the batch, and every such stack in the list gets
        // it, while other loot stays as it is.
        if (drop.is(asItem())) {
          barrel.saveBatch(drop);
        }
      }
    }
    return drops;
  }

  @Override
  public void setPlacedBy(Level level, BlockPos pos, BlockState state,
      LivingEntity placer, ItemStack stack) {
    super.setPlacedBy(level, pos, state, placer, stack);
    // Restoring runs after super and only on the server. A stack without data leaves the new
    // barrel empty.
    if (!level.isClientSide()
        && level.getBlockEntity(pos) instanceof AgingBarrelBlockEntity barrel) {
      barrel.restoreBatch(stack);
    }
  }

  @Override
  protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
      Player player, InteractionHand hand, BlockHitResult hit) {
    return interact(level, pos, player, hand, stack);
  }

  InteractionResult interact(Level level, BlockPos pos, Player player,
      InteractionHand hand, ItemStack held) {
    // The client only reports SUCCESS, so the server alone decides deposits, takes and menus.
    if (level.isClientSide()) {
      return InteractionResult.SUCCESS;
    }
    if (!(level.getBlockEntity(pos) instanceof AgingBarrelBlockEntity barrel)) {
      return InteractionResult.PASS;
    }
    // Holding the keg item sends it to deposit even if isDepositItem does not accept it.
    if (AgingBarrelBlockEntity.isDepositItem(held)
        || held.is(AlcoCraftNeoForge.KEG_ITEM.get())) {
      var returned = barrel.deposit(held);
      // An empty result from deposit means refusal, and the key chosen depends on whether the held
      // item is the keg.
      if (!returned.isEmpty()) {
        exchange(player, hand, held, returned);
      } else {
        reject(player, held.is(AlcoCraftNeoForge.KEG_ITEM.get())
            ? "aging.alcocraft.keg_rejected"
            : "aging.alcocraft.batch_rejected");
      }
      // Refusals still return SUCCESS, so the use does not pass to other handlers.
      return InteractionResult.SUCCESS;
    }

    // Every other held item is given to take, and a non-empty serving is traded for one of it.
    var serving = barrel.take(held);
    if (!serving.isEmpty()) {
      exchange(player, hand, held, serving);
    } else if (held.getItem() instanceof DrinkItem) {
      reject(player, "aging.alcocraft.unsupported");
    } else {
      // The barrel block entity itself acts as the menu provider.
      player.openMenu(barrel);
    }
    return InteractionResult.SUCCESS;
  }

  /**
   * Consumes one input. If that was the last one, the output takes its place in the hand.
   * Otherwise the output goes to the inventory, or is dropped when it does not fit.
   */
  private static void exchange(Player player, InteractionHand hand,
      ItemStack input, ItemStack output) {
    // Example: 5 held means 4 remain and the output goes to the inventory, while 1 held means the
    // hand now holds the output.
    input.shrink(1);
    if (input.isEmpty()) {
      player.setItemInHand(hand, output);
    } else if (!player.getInventory().add(output)) {
      player.drop(output, false, Prediction.SERVER_ONLY);
    }
  }

  private static void reject(Player player, String key) {
    // The key travels as a translatable component, so the shown text comes from the language
    // files.
    player.sendOverlayMessage(Component.translatable(key));
  }
}
