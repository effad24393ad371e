/*
 * Drinkable item, placeable through its block-backed parent, that lists its effect or food note
 * and nausea warning in the tooltip. When a drink finishes on the server, it records the servings
 * with DrinkNauseaTracker and hands back an empty mug or whiskey glass, unless the player is in
 * creative mode.
 */
package net.cymefen.alcocraft.neoforge;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Prediction;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class DrinkItem extends MugPlacementItem {
  /**
   * May be null. The tooltip then shows the hunger line instead of an effect.
   */
  private final Holder<MobEffect> drinkEffect;
  /**
   * Ticks, passed straight into MobEffectInstance for the tooltip.
   */
  private final int duration;
  /**
   * Number of servings counted by the nausea tracker. A value of exactly 2 also selects the
   * whiskey nausea tooltip.
   */
  private final int intoxication;
  private final boolean whiskeyGlass;
  private final boolean restoresHunger;

  public DrinkItem(
      Block block, Item.Properties props, Holder<MobEffect> drinkEffect, int duration,
      int intoxication, boolean whiskeyGlass, boolean restoresHunger) {
    super(block, props);
    this.drinkEffect = drinkEffect;
    this.duration = duration;
    this.intoxication = intoxication;
    this.whiskeyGlass = whiskeyGlass;
    this.restoresHunger = restoresHunger;
  }

  @Override
  public void appendHoverText(ItemStack stack, Item.TooltipContext ctx, TooltipDisplay display,
      Consumer<Component> lines, TooltipFlag flag) {
    super.appendHoverText(stack, ctx, display, lines, flag);
    if (drinkEffect != null) {
      // Amplifier 0, shown with duration factor 1 at 20 ticks per second.
      PotionContents.addPotionTooltip(List.of(new MobEffectInstance(drinkEffect, duration, 0)), lines, 1f, 20f);
    } else if (restoresHunger) {
      lines.accept(Component.translatable("tooltip.alcocraft.lager_food").withStyle(ChatFormatting.GRAY));
    }
    lines.accept(Component.translatable(intoxication == 2 ? "tooltip.alcocraft.whiskey_nausea" : "tooltip.alcocraft.shared_nausea")
        .withStyle(ChatFormatting.DARK_GRAY));
  }

  @Override
  public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity user) {
    ItemStack result = super.finishUsingItem(stack, level, user);
    // Tracking and vessel return run only on the server, so the client neither counts drinks nor
    // creates items.
    if (!level.isClientSide() && user instanceof Player player) {
      DrinkNauseaTracker.onFinishedDrink(player, level.getGameTime(), intoxication);
      if (!player.getAbilities().instabuild) {
        ItemStack vessel = new ItemStack(whiskeyGlass ? AlcoCraftNeoForge.EMPTY_WHISKEY_GLASS.get() : AlcoCraftNeoForge.EMPTY_MUG.get());
        // When the last drink is used up, the vessel replaces the stack in the hand. Otherwise it
        // goes into the inventory, or is dropped if the inventory is full.
        if (result.isEmpty()) {
          return vessel;
        } else if (!player.getInventory().add(vessel)) {
          player.drop(vessel, false, Prediction.SERVER_ONLY);
        }
      }
    }
    return result;
  }
}
