/*
 * Sets the capacities of the multiblock keg's controller entity and supplies its name and menu.
 * All brewing behaviour is inherited from KegBlockEntity.
 */
package net.cymefen.alcocraft.forge;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * BlockEntity for the 2x2x2 multiblock keg: 4 input slots, up to 4 water
 * buckets and 16 servings. Sits on B000 of the structure.
 */
public final class SuperKegBlockEntity extends KegBlockEntity {

    public SuperKegBlockEntity(BlockPos pos, BlockState state) {
        // SUPER_KEG_TYPE is also the type that SuperKegBlock's ticker matches against, so the two
        // must stay the same.
        super(AlcoCraftPort.SUPER_KEG_TYPE.get(), pos, state);
    }

    @Override
    public int ingredientCount() {
        // Must match the 4 slots that SuperKegMenu passes to KegMenu and creates in its
        // SimpleContainer.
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
        return 12000;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.alcocraft.super_keg");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The menu uses this entity as its container and the inherited syncData as its shared
        // fields.
        return new SuperKegMenu(id, inventory, this, syncData);
    }
}
