package net.cymefen.alcocraft.neoforge;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.CaveVinesPlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Body block of the hop vine; HOP_VINE_HEAD is its head.
 */
public final class HopVineBodyBlock extends CaveVinesPlantBlock {
    public HopVineBodyBlock(BlockBehaviour.Properties props) { super(props); }

    @Override protected GrowingPlantHeadBlock getHeadBlock() { return AlcoCraftNeoForge.HOP_VINE_HEAD.get(); }

    @Override protected boolean canAttachTo(BlockState support) {
        // Leaves are accepted as support besides what the parent allows.
        return support.is(BlockTags.LEAVES) || super.canAttachTo(support);
    }

    @Override protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Survival also passes when the block above is leaves.
        return level.getBlockState(pos.above()).is(BlockTags.LEAVES) || super.canSurvive(state, level, pos);
    }

    /**
     * Always random-ticks, so the ripening below can run on every vine.
     */
    @Override protected boolean isRandomlyTicking(BlockState state) { return true; }

    @Override protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.randomTick(state, level, pos, random);
        BlockState current = level.getBlockState(pos);
        // The state is read again because super may have changed or replaced the block. Each tick
        // has a 10% chance to ripen berries when there are none yet.
        if (current.is(this) && !current.getValue(BERRIES) && random.nextFloat() < 0.1F) {
            level.setBlock(pos, current.setValue(BERRIES, true), 2);
        }
    }

    @Override protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                                         BlockHitResult hit) {
        // Using the vine harvests through the shared helper.
        return HopVineHarvest.harvest(state, level, pos);
    }

    @Override protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        // Picking the block gives hop seeds rather than the vine.
        return new ItemStack(AlcoCraftNeoForge.HOP_SEEDS.get());
    }
}
