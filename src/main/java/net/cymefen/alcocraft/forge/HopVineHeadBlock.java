/*
 * Builds a hop vine head on top of CaveVinesBlock. Its paired block is HOP_VINE_BODY, and its
 * support and survival checks also accept BlockTags.f_13035_. After the inherited m_213898_ runs,
 * it may set its own f_152949_ property to true. Any use is passed to HopVineHarvest.harvest, and
 * m_7397_ yields HOP_SEEDS.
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CaveVinesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class HopVineHeadBlock extends CaveVinesBlock {
        public HopVineHeadBlock(BlockBehaviour.Properties props) {
                super(props);
        }

        @Override
        protected Block m_7777_() {
                return AlcoCraftPort.HOP_VINE_BODY.get();
        }

        @Override
        protected boolean m_142209_(BlockState support) {
                // The tag test runs first. States outside BlockTags.f_13035_ still get the
                // inherited rule, so this only widens what is accepted.
                return support.m_204336_(BlockTags.f_13035_) || super.m_142209_(support);
        }

        @Override
        public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
                // Tests the block at pos.m_7494_() against the same tag as m_142209_, and falls
                // back to the inherited check as well.
                return level.m_8055_(pos.m_7494_()).m_204336_(BlockTags.f_13035_) || super.m_7898_(state, level, pos);
        }

        @Override
        public boolean m_6724_(BlockState state) {
                return true;
        }

        @Override
        public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
                super.m_213898_(state, level, pos, random);
                // The state is read again because the inherited call may have changed or replaced
                // the block at pos. The m_60713_(this) test skips the rest if it is no longer this
                // block.
                BlockState current = level.m_8055_(pos);
                // Only a state whose f_152949_ is still false can flip, so states already true
                // never get another update.
                if (current.m_60713_(this) && !current.m_61143_(f_152949_) && random.m_188501_() < 0.1F) {
                        // flag 2: send the change to clients
                        level.m_7731_(pos, current.m_61124_(f_152949_, true), 2);
                }
        }

        @Override
        public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                        Player player, InteractionHand hand, BlockHitResult hit) {
                // The result comes only from HopVineHarvest.harvest; player, hand and hit are not
                // used.
                return HopVineHarvest.harvest(state, level, pos);
        }

        @Override
        public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
                return new ItemStack(AlcoCraftPort.HOP_SEEDS.get());
        }
}
