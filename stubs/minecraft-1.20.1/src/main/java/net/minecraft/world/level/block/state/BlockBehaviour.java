/* Stand-in for Minecraft 1.20.1's BlockBehaviour: block properties and the behaviour hooks blocks override. */
package net.minecraft.world.level.block.state;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * onRemove does nothing here; vanilla's removes the block entity when the block changes. getDrops
 * reads the table by registry id and ignores the loot parameters; vanilla rolls the block's loot
 * table with them.
 */
public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    /** use: a click on the block */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    /** onRemove: the block at pos was replaced by next */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState next, boolean moved) {}
    /** getRenderShape */
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    /** isRandomlyTicking */
    public boolean m_6724_(BlockState state) { return properties.randomTicks; }
    /** randomTick */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    /** canSurvive */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
    /** getShape */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.box(0, 0, 0, 1, 1, 1); }

    /** getDrops: the drops of the block's loot table. */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder loot) {
        return LootTable.blockDrops(BuiltInRegistries.BLOCK.m_7981_((Block) this), state);
    }

    public static class Properties {
        float strength;
        SoundType sound = SoundType.f_56742_;
        boolean occlusion = true, collision = true, randomTicks;
        public boolean replaceable;

        /** of */
        public static Properties m_284310_() { return new Properties(); }
        /** strength */
        public Properties m_60978_(float s) { strength = s; return this; }
        /** sound */
        public Properties m_60918_(SoundType s) { sound = s; return this; }
        /** noOcclusion */
        public Properties m_60955_() { occlusion = false; return this; }
        /** noCollission */
        public Properties m_60910_() { collision = false; occlusion = false; return this; }
        /** randomTicks */
        public Properties m_60977_() { randomTicks = true; return this; }
        /** replaceable */
        public Properties m_280170_() { replaceable = true; return this; }
    }
}
