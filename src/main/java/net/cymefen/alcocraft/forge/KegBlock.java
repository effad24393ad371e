/*
 * Runs the keg block, which keeps a horizontal FACING, creates a KegBlockEntity and sends every
 * use through handle into interactHeld. Depending on the held item, interactHeld adds water, pours
 * the finished drink into a matching vessel, ejects ingredients or opens the keg menu. When
 * broken, a keg holding a drink writes its drink index and servings onto the dropped keg item
 * through KegBeerData, and placing that item restores them. A keg with no drink drops copies of
 * its ingredients instead.
 */
package net.cymefen.alcocraft.forge;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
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
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder lootContext) {
        // The inherited drops are copied into a mutable list so ingredient stacks can be appended.
        // The instanceof test also covers a missing f_81462_ parameter.
        List<ItemStack> drops = new ArrayList<>(super.m_49635_(state, lootContext));
        BlockEntity blockEntity = lootContext.m_287159_(LootContextParams.f_81462_);
        // Nothing is attached or added when the base drops are empty, so breaking without a drop
        // loses both the drink and the ingredients.
        if (!drops.isEmpty() && blockEntity instanceof KegBlockEntity keg) {
            if (keg.remainingServings() > 0 && keg.finishedDrinkIndex() > 0) {
                for (ItemStack item : drops) {
                    // Only stacks of this block's own item get the drink tag; other drops are left
                    // as they are.
                    if (item.m_150930_(m_5456_())) {
                        KegBeerData.store(item, keg.finishedDrinkIndex(), keg.remainingServings());
                    }
                }
            } else {
                // With no finished drink, copies of every non-empty slot are added. Water is not
                // returned.
                for (int i = 0; i < keg.m_6643_(); ++i) {
                    ItemStack ingredient = keg.m_8020_(i);
                    if (!ingredient.m_41619_()) drops.add(ingredient.m_41777_());
                }
            }
        }
        return drops;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state,
                        @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // Runs only when f_46443_ is false. An untagged item reads as {0, 0}, which
        // restoreFinishedBatch rejects, so a plain keg is placed empty.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof KegBlockEntity keg) {
            KegBeerData.restore(stack, keg);
        }
    }
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.f_54117_;

    public KegBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // FACING can be set here and in m_5573_ only because m_7926_ adds it to the state
        // definition.
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }


    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new KegBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level,
                                                                  BlockState state, BlockEntityType<T> type) {
        // No ticker is made when level.f_46443_ is true. KegBlockEntity.tick also returns early on
        // its own level check.
        return level.f_46443_ ? null : m_152132_(type, AlcoCraftPort.KEG_TYPE.get(), KegBlockEntity::tick);
    }

    protected KegBlockEntity kegAt(Level level, BlockPos pos) {
        return level.m_7702_(pos) instanceof KegBlockEntity keg ? keg : null;
    }

    /**
     * Branches are tried in a fixed order: the Items.f_42447_ item, then a recognised vessel while
     * servings remain, then an empty hand with m_6144_, and otherwise the menu.
     */
    public InteractionResult interactHeld(Level level, BlockPos pos, Player player,
                                           InteractionHand hand, ItemStack held) {
        KegBlockEntity keg = kegAt(level, pos);
        if (keg == null) return InteractionResult.PASS;
        if (!level.f_46443_) {
            KegDrinkProfiles.Vessel heldVessel = KegDrinkProfiles.heldVessel(held);
            if (held.m_150930_(Items.f_42447_)) {
                // When addWater refuses (water already full or a drink present), the menu opens
                // instead and the held item is kept.
                if (keg.addWater()) {
                    // One held item is used up unless f_35937_ is set. The Items.f_42446_ stack
                    // replaces it in the hand if the hand is now empty; otherwise it goes to the
                    // inventory, or is dropped when the inventory is full.
                    if (!player.m_150110_().f_35937_) {
                        held.m_41774_(1);
                        if (held.m_41619_()) player.m_21008_(hand, new ItemStack(Items.f_42446_));
                        else if (!player.m_150109_().m_36054_(new ItemStack(Items.f_42446_))) {
                            player.m_36176_(new ItemStack(Items.f_42446_), false);
                        }
                    }
                    player.m_5661_(Component.m_237115_("keg.alcocraft.water_added"), true);
                } else {
                    player.m_5893_(keg);
                }
            } else if (heldVessel != null && keg.remainingServings() > 0) {
                int drinkIndex = keg.finishedDrinkIndex();
                KegDrinkProfiles.Vessel requiredVessel = KegDrinkProfiles.vessel(drinkIndex);
                // On a vessel mismatch nothing is poured and no item is used; the message key
                // names the vessel the drink needs.
                if (heldVessel != requiredVessel) {
                    String key = switch (requiredVessel) {
                        case MUG -> "keg.alcocraft.needs_mug";
                        case WINE_GLASS -> "keg.alcocraft.needs_wine_glass";
                        case WHISKEY_GLASS -> "keg.alcocraft.needs_whiskey_glass";
                    };
                    player.m_5661_(Component.m_237115_(key), true);
                } else {
                    // Wine-glass drinks are drawn through KegDrinkProfiles.takeWineGlass. Mug and
                    // whiskey-glass drinks both use keg.takeBeer.
                    ItemStack poured = requiredVessel == KegDrinkProfiles.Vessel.WINE_GLASS
                            ? KegDrinkProfiles.takeWineGlass(drinkIndex, keg) : keg.takeBeer();
                    if (!poured.m_41619_()) {
                        if (!player.m_150110_().f_35937_) held.m_41774_(1);
                        if (!player.m_150109_().m_36054_(poured)) player.m_36176_(poured, false);
                        // The count is read after pouring, so a keg at 4 servings reports 3.
                        player.m_5661_(Component.m_237110_(
                                requiredVessel == KegDrinkProfiles.Vessel.MUG ? "keg.alcocraft.mug_filled"
                                        : "keg.alcocraft.glass_filled", keg.remainingServings()), true);
                    } else {
                        // An empty pour, such as a drink index takeBeer cannot map, opens the menu
                        // instead.
                        player.m_5893_(keg);
                    }
                }
            } else if (held.m_41619_() && player.m_6144_()) {
                // While a drink remains, ejectIngredients returns an empty list, so this branch
                // only shows the status.
                for (ItemStack ingredient : keg.ejectIngredients()) {
                    if (!player.m_150109_().m_36054_(ingredient)) player.m_36176_(ingredient, false);
                }
                player.m_5661_(keg.statusMessage(), true);
            } else {
                player.m_5893_(keg);
            }
        }
        // The server-side work above is skipped when f_46443_ is true, but the result is still
        // taken from that flag.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /**
     * A protected step between m_6227_ and interactHeld: a subclass can override it to act before
     * the shared logic runs.
     */
    protected InteractionResult handle(Level level, BlockPos pos, Player player,
                                        InteractionHand hand, ItemStack held) {
        return interactHeld(level, pos, player, hand, held);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                      Player player, InteractionHand hand, BlockHitResult hit) {
        return handle(level, pos, player, hand, player.m_21120_(hand));
    }
}
