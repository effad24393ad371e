/*
 * Single harvest step for hop vines whose CaveVines f_152949_ property is set. It drops one hop
 * item, clears the property with update flag 2, and plays a sound at a slightly random pitch. It
 * returns PASS when the property is false and SUCCESS otherwise.
 */
package net.cymefen.alcocraft.forge;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CaveVines;
import net.minecraft.world.level.block.state.BlockState;

final class HopVineHarvest {
    private HopVineHarvest() {}

    static InteractionResult harvest(BlockState state, Level level, BlockPos pos) {
        if (!state.m_61143_(CaveVines.f_152949_)) return InteractionResult.PASS;

        // The drop, state change and sound happen only where m_5776_ is false. The SUCCESS result
        // is returned either way, so both sides report the interaction as handled.
        if (!level.m_5776_()) {
            Block.m_49840_(level, pos, new ItemStack(AlcoCraftPort.HOP.get()));
            level.m_7731_(pos, state.m_61124_(CaveVines.f_152949_, false), 2);
            // With r drawn from the level's random source, the pitch is 0.8 + 0.4r, so r = 0.5
            // gives 1.0.
            level.m_5594_(null, pos, SoundEvents.f_144088_, SoundSource.BLOCKS,
                    1F, 0.8F + level.m_213780_().m_188501_() * 0.4F);
        }
        return InteractionResult.SUCCESS;
    }
}
