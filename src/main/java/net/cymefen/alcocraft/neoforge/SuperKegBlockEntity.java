/*
 * A keg block entity for the super keg's master part, with fixed limits of four ingredient slots,
 * four water buckets and sixteen servings. Brewing takes 12,000 ticks, which is ten minutes at 20
 * ticks per second. Its menu is a SuperKegMenu bound to this entity as the ingredient container
 * and to the inherited syncData.
 */
package net.cymefen.alcocraft.neoforge;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public final class SuperKegBlockEntity extends KegBlockEntity {
    public SuperKegBlockEntity(BlockPos pos, BlockState state) {
        super(AlcoCraftNeoForge.SUPER_KEG_TYPE.get(), pos, state);
    }

    @Override
    public int ingredientCount() {
        return 4;
    }

    @Override
    public int maximumWaterBuckets() {
        return 4;
    }

    @Override
    public int maximumServings() {
        return 16;
    }

    @Override
    public int brewingDuration() {
        // At 20 ticks per second this is 600 seconds, which the screen shows as a countdown
        // starting at 10:00.
        return 12_000;
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.alcocraft.super_keg");
    }

    @Override
    @Nullable
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        return new SuperKegMenu(id, inventory, this, syncData);
    }
}
