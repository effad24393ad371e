/*
 * Drinkable mug item that still places its block through MugPlacementItem. On finishing a drink it
 * applies its effect, records servings with DrinkNauseaTracker, and hands back an empty container.
 * The tooltip shows the effect name with its duration in minutes and seconds, or a food line when
 * there is no effect and the hunger flag is set, followed by a nausea line whose key depends on
 * intoxication.
 */
package net.cymefen.alcocraft.forge;

import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public final class DrinkItem extends MugPlacementItem {
    /**
     * duration is in ticks and is used both for the effect and for the tooltip time. intoxication
     * is passed to the tracker as the serving count, and whiskeyGlass picks which empty container
     * is returned.
     */
    private final Supplier<MobEffect> drinkEffect; private final int duration, intoxication; private final boolean whiskeyGlass, restoresHunger;
    public DrinkItem(Block block, Item.Properties props, Supplier<MobEffect> effect, int duration, int intoxication, boolean whiskeyGlass, boolean restoresHunger) {
        super(block, props);
        this.drinkEffect = effect; this.duration = duration; this.intoxication = intoxication; this.whiskeyGlass = whiskeyGlass; this.restoresHunger = restoresHunger;
    }
    @Override public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        MobEffect effect = drinkEffect.get();
        // At 20 ticks a second, duration 3600 gives 3600/1200 = 3 minutes and 3600/20%60 = 0
        // seconds, shown as " (3:00)". Locale.ROOT keeps the digits locale-independent.
        if (effect != null) tooltip.add(Component.m_237115_(effect.m_19481_()).m_7220_(Component.m_237113_(String.format(Locale.ROOT, " (%d:%02d)", duration/1200, duration/20%60))).m_130940_(ChatFormatting.BLUE));
        else if (restoresHunger) tooltip.add(Component.m_237115_("tooltip.alcocraft.lager_food").m_130940_(ChatFormatting.GRAY));
        // An intoxication of exactly 2 selects the whiskey nausea text. Any other value shows the
        // shared text.
        tooltip.add(Component.m_237115_(intoxication == 2 ? "tooltip.alcocraft.whiskey_nausea" : "tooltip.alcocraft.shared_nausea").m_130940_(ChatFormatting.DARK_GRAY));
    }
    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }
    @Override public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack used = super.m_5922_(stack, level, entity);
        // The effect, tracking and container return run only when that level flag is false and the
        // drinker is a Player. Other entities just get the inherited result.
        if (!level.f_46443_ && entity instanceof Player p) {
            MobEffect effect = drinkEffect.get();
            if (effect != null) p.m_7292_(new MobEffectInstance(effect, duration, 0));
            // Called on every finished drink, including ones without an effect, so every drink
            // counts toward the nausea window.
            DrinkNauseaTracker.onFinishedDrink(p, level.m_46467_(), intoxication);
            // When that player flag is set, no container is given back.
            if (!p.m_150110_().f_35937_) {
                ItemStack mug = new ItemStack(whiskeyGlass ? AlcoCraftPort.EMPTY_WHISKEY_GLASS.get() : AlcoCraftPort.EMPTY_MUG.get());
                // If the drink used up the stack, the empty container takes its place in the hand.
                // Otherwise it goes to the inventory call and, if that returns false, to the drop
                // call.
                if (used.m_41619_()) return mug;
                if (!p.m_150109_().m_36054_(mug)) p.m_36176_(mug, false);
            }
        }
        return used;
    }
}
