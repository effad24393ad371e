/*
 * Defines a horizontally facing barrel block that owns an AgingBarrelBlockEntity and routes a
 * player's use to it. A depositable item or any keg goes to the entity's deposit. Otherwise take
 * is tried with the held item, and the entity's menu opens when neither applies and the item is
 * not a DrinkItem. When drops are built, the batch is written onto the dropped barrel item by
 * saveBatch, and placing that item reads it back with restoreBatch, so a batch survives being
 * broken and placed again. Ticking, restoring and interaction act only when level.f_46443_ is
 * false.
 */
package net.cymefen.alcocraft.forge;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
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

public final class AgingBarrelBlock extends BaseEntityBlock {

  /**
   * The default state faces NORTH; the facing property itself is declared in m_7926_, which must
   * list it for this state to be valid.
   */
  public AgingBarrelBlock(BlockBehaviour.Properties properties) {
    super(properties);
    m_49959_(m_49966_()
        .m_61124_(HorizontalDirectionalBlock.f_54117_, Direction.NORTH));
  }

  @Override
  protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    builder.m_61104_(HorizontalDirectionalBlock.f_54117_);
  }

  @Override
  public BlockState m_5573_(BlockPlaceContext context) {
    // The placed facing is derived from the placement context's direction passed through
    // m_122424_, not from the default NORTH.
    return m_49966_().m_61124_(HorizontalDirectionalBlock.f_54117_,
        context.m_8125_().m_122424_());
  }

  @Override
  public RenderShape m_7514_(BlockState state) {
    return RenderShape.MODEL;
  }

  @Override
  public BlockEntity m_142194_(BlockPos pos, BlockState state) {
    return new AgingBarrelBlockEntity(pos, state);
  }

  @Override
  public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(
      Level level, BlockState state, BlockEntityType<T> type) {
    // No ticker is returned when level.f_46443_ is true; otherwise m_152132_ pairs the requested
    // type with AGING_TYPE so ticks reach AgingBarrelBlockEntity.tick.
    return level.f_46443_ ? null : m_152132_(type, AlcoCraftPort.AGING_TYPE.get(),
        (tickLevel, pos, tickState, entity) ->
            AgingBarrelBlockEntity.tick(tickLevel, pos, tickState, entity));
  }

  @Override
  public List<ItemStack> m_49635_(BlockState state, LootParams.Builder loot) {
    List<ItemStack> drops = super.m_49635_(state, loot);
    // Only drops matching this block's own item get the batch tag, and saveBatch writes nothing
    // when the barrel holds no servings.
    if (loot.m_287159_(LootContextParams.f_81462_) instanceof AgingBarrelBlockEntity barrel) {
      for (ItemStack drop : drops) {
        if (drop.m_150930_(m_5456_())) {
          barrel.saveBatch(drop);
        }
      }
    }
    return drops;
  }

  @Override
  public void m_6402_(Level level, BlockPos pos, BlockState state,
      LivingEntity placer, ItemStack stack) {
    super.m_6402_(level, pos, state, placer, stack);
    // Runs after super has handled placement, and only where level.f_46443_ is false, so the
    // stack's batch is applied to the entity found at pos.
    if (!level.f_46443_
        && level.m_7702_(pos) instanceof AgingBarrelBlockEntity barrel) {
      barrel.restoreBatch(stack);
    }
  }

  @Override
  public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
      Player player, InteractionHand hand, BlockHitResult hit) {
    return interact(level, pos, player, hand, player.m_21120_(hand));
  }

  /**
   * Package-visible so it can be driven with an explicit held stack. Kegs always reach deposit
   * even when isDepositItem rejects them, so an unsuitable keg gets the keg-specific rejection
   * message instead of falling through to take.
   */
  InteractionResult interact(Level level, BlockPos pos, Player player,
      InteractionHand hand, ItemStack held) {
    if (level.f_46443_) {
      return InteractionResult.m_19078_(level.f_46443_);
    }
    if (!(level.m_7702_(pos) instanceof AgingBarrelBlockEntity barrel)) {
      return InteractionResult.PASS;
    }
    if (AgingBarrelBlockEntity.isDepositItem(held)
        || held.m_150930_(AlcoCraftPort.KEG_ITEM.get())) {
      var returned = barrel.deposit(held);
      // A non-empty return means the barrel accepted the item and hands back an empty keg or
      // vessel for the player.
      if (!returned.m_41619_()) {
        exchange(player, hand, held, returned);
      } else {
        reject(player, held.m_150930_(AlcoCraftPort.KEG_ITEM.get())
            ? "aging.alcocraft.keg_rejected"
            : "aging.alcocraft.batch_rejected");
      }
      return InteractionResult.m_19078_(level.f_46443_);
    }

    // take itself checks that the held stack is the right vessel; an empty result means nothing
    // could be served.
    var serving = barrel.take(held);
    if (!serving.m_41619_()) {
      exchange(player, hand, held, serving);
    } else if (held.m_41720_() instanceof DrinkItem) {
      reject(player, "aging.alcocraft.unsupported");
    } else {
      player.m_5893_(barrel);
    }
    return InteractionResult.m_19078_(level.f_46443_);
  }

  /**
   * Consumes one input first; if that empties the hand, the output replaces it there, otherwise it
   * is offered to the inventory and passed to m_36176_ when that fails.
   */
  private static void exchange(Player player, InteractionHand hand,
      ItemStack input, ItemStack output) {
    input.m_41774_(1);
    if (input.m_41619_()) {
      player.m_21008_(hand, output);
    } else if (!player.m_150109_().m_36054_(output)) {
      player.m_36176_(output, false);
    }
  }

  /**
   * Shows the translatable message for key to the player.
   */
  private static void reject(Player player, String key) {
    player.m_5661_(Component.m_237115_(key), true);
  }
}
