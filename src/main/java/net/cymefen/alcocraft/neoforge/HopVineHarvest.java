package net.cymefen.alcocraft.neoforge;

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
        // Without berries there is nothing to pick, and PASS lets the use fall through.
        if (!state.getValue(CaveVines.BERRIES)) return InteractionResult.PASS;

        // Drop, reset and sound happen only on the server, but SUCCESS is returned on both sides.
        // Pitch is 0.8 plus up to 0.4 times the random float.
        if (!level.isClientSide()) {
            Block.popResource(level, pos, new ItemStack(AlcoCraftNeoForge.HOP.get()));
            level.setBlock(pos, state.setValue(CaveVines.BERRIES, false), 2);
            level.playSound(null, pos, SoundEvents.CAVE_VINES_PICK_BERRIES, SoundSource.BLOCKS,
                    1F, 0.8F + level.getRandom().nextFloat() * 0.4F);
        }
        return InteractionResult.SUCCESS;
    }
}
