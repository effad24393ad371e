/*
 * Block entity for the super keg's master part. It reuses KegBlockEntity's brewing logic with four
 * ingredients, four water buckets, a 12000-tick brew time, serving capacity from batchServings,
 * and its own display name and menu.
 */
package net.cymefen.alcocraft.fabric;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public final class SuperKegBlockEntity extends KegBlockEntity {
    static final int BATCH_MULTIPLIER = 4;
    /**
     * At 20 ticks per second, 12000 ticks is ten minutes.
     */
    static final int LARGE_BREW_TIME = 12_000;

    public SuperKegBlockEntity(BlockPos pos, BlockState state) {
        super(AlcoCraftFabric.SUPER_KEG_TYPE, pos, state);
    }

    @Override public int ingredientCount() { return 4; }
    @Override public int maximumWaterBuckets() { return 4; }
    @Override public int maximumServings() {
        // Recomputed on each call, so capacity changes depending on whether whiskey is brewing.
        return batchServings(brewsWhiskey(), true);
    }
    @Override public int brewingDuration() { return LARGE_BREW_TIME; }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.alcocraft.super_keg");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        // Passes the parent's synced data, so the menu's seven values track this keg.
        return new SuperKegMenu(id, inventory, this, syncData);
    }
}
