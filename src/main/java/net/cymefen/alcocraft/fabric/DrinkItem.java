/*
 * A drinkable item, built on MugPlacementItem, whose tooltip shows its effect or a hunger note.
 * nauseaInfo supplies the intoxication warning lines that the recipe viewer shows on information
 * pages. When a player finishes drinking on the server, it reports the intoxication to
 * DrinkNauseaTracker and gives back an empty mug or whiskey glass.
 */
package net.cymefen.alcocraft.fabric;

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
    private final Holder<MobEffect> drinkEffect;
    private final int duration;
    private final int intoxication;
    private final boolean whiskeyGlass;
    private final boolean restoresHunger;

    public DrinkItem(Block block, Item.Properties props, Holder<MobEffect> effect, int duration, int intoxication,
            boolean whiskeyGlass, boolean restoresHunger) {
        super(block, props);
        this.drinkEffect = effect;
        this.duration = duration;
        this.intoxication = intoxication;
        this.whiskeyGlass = whiskeyGlass;
        this.restoresHunger = restoresHunger;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display,
            Consumer<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, display, tooltip, flag);
        appendDrinkEffects(tooltip);
    }

    List<Component> nauseaInfo() {
        // Intoxication of zero or less gives no lines. A level of 2 puts the whiskey warning
        // before the shared one, and any other positive level gives only the shared line.
        if (intoxication <= 0) return List.of();
        Component shared = Component.translatable("tooltip.alcocraft.shared_nausea");
        if (intoxication == 2)
            return List.of(Component.translatable("tooltip.alcocraft.whiskey_nausea"), shared);
        return List.of(shared);
    }

    public void appendDrinkEffects(Consumer<Component> tooltip) {
        // An effect takes precedence over the hunger note, so an item with both shows only the
        // effect. The effect is shown at amplifier 0 for duration ticks, with 20 ticks per second.
        if (drinkEffect != null) {
            PotionContents.addPotionTooltip(List.of(new MobEffectInstance(drinkEffect, duration, 0)),
                    tooltip, 1.0F, 20.0F);
        } else if (restoresHunger) {
            tooltip.accept(
                    Component.translatable("tooltip.alcocraft.lager_food").withStyle(ChatFormatting.GRAY));
        }
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity user) {
        ItemStack used = super.finishUsingItem(stack, level, user);
        // This runs only on the server and only for players. Creative players (instabuild) get no
        // empty container. If the stack is used up, the container is returned to take its place in
        // the hand. Otherwise it goes into the inventory, or is dropped when the inventory is
        // full.
        if (!level.isClientSide() && user instanceof Player player) {
            DrinkNauseaTracker.onFinishedDrink(player, level.getGameTime(), intoxication);
            if (!player.getAbilities().instabuild) {
                ItemStack mug = new ItemStack(whiskeyGlass ? AlcoCraftFabric.EMPTY_WHISKEY_GLASS
                        : AlcoCraftFabric.EMPTY_MUG);
                if (used.isEmpty()) return mug;
                if (!player.getInventory().add(mug)) {
                    player.drop(mug, false, Prediction.SERVER_ONLY);
                }
            }
        }
        return used;
    }
}
