/*
 * Body segment of the hop vine, built on the vanilla cave-vine plant block with
 * AlcoCraftPort.HOP_VINE_HEAD as its head. It also accepts blocks in the BlockTags.f_13035_ tag as
 * support. Random ticks can set the CaveVines f_152949_ property that HopVineHarvest checks, and
 * using the block hands off to that harvest. Pick-block gives hop seeds.
 */
package net.cymefen.alcocraft.forge;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.CaveVinesPlantBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class HopVineBodyBlock extends CaveVinesPlantBlock {
    public HopVineBodyBlock(BlockBehaviour.Properties props) { super(props); }

    @Override protected GrowingPlantHeadBlock m_7272_() { return (GrowingPlantHeadBlock) AlcoCraftPort.HOP_VINE_HEAD.get(); }

    @Override protected boolean m_142209_(BlockState support) {
        // The tag check is added on top of the parent's rule, so any support the parent accepts
        // still works.
        return support.m_204336_(BlockTags.f_13035_) || super.m_142209_(support);
    }

    @Override public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Looks at the block directly above pos, so the segment may hang from a tagged block as
        // well as from whatever the parent allows.
        return level.m_8055_(pos.m_7494_()).m_204336_(BlockTags.f_13035_) || super.m_7898_(state, level, pos);
    }

    @Override public boolean m_6724_(BlockState state) { return true; }

    @Override public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.m_213898_(state, level, pos, random);
        // The state is read again after the inherited tick because that tick may have replaced or
        // changed the block.
        BlockState current = level.m_8055_(pos);
        // Only a segment that is still this block and has the property false gets the 10% chance.
        // A segment that already has it set is left alone.
        if (current.m_60713_(this) && !current.m_61143_(f_152949_) && random.m_188501_() < 0.1F) {
            level.m_7731_(pos, current.m_61124_(f_152949_, true), 2);
        }
    }

    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                               InteractionHand hand, BlockHitResult hit) {
        // All behaviour on use is in HopVineHarvest, which returns PASS when the property is
        // false.
        return HopVineHarvest.harvest(state, level, pos);
    }

    @Override public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        // Returns hop seeds regardless of the vine's state.
        return new ItemStack(AlcoCraftPort.HOP_SEEDS.get());
    }
}
