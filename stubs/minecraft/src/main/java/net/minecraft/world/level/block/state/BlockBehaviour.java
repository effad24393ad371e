/* Stand-in for Minecraft's BlockBehaviour: block properties and the behaviour hooks blocks override. */
package net.minecraft.world.level.block.state;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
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
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** A click on the block, as the game sends it: the held item first, then an empty hand. */
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        InteractionResult result = useItemOn(player.getItemInHand(hand), state, level, pos, player, hand, hit);
        // Off-hand clicks reach useWithoutItem here too; the game only falls back to it for the
        // main hand, and skips both when a sneaking player holds items.
        return result == InteractionResult.TRY_WITH_EMPTY_HAND ? useWithoutItem(state, level, pos, player, hit) : result;
    }

    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean moved) {}
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
    protected boolean isRandomlyTicking(BlockState state) { return properties.randomTicks; }
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) { return new ItemStack(((Block) this).asItem()); }
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }

    /** The drops of the block's loot table. */
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder loot) {
        // The loot builder is ignored; drops come straight from the table named by the registry
        // key.
        return LootTable.blockDrops(BuiltInRegistries.BLOCK.getKey((Block) this), state);
    }

    public static class Properties {
        ResourceKey<Block> id;
        float strength;
        SoundType sound = SoundType.STONE;
        boolean occlusion = true, collision = true, randomTicks, replaceable, air;
        PushReaction pushReaction = PushReaction.NORMAL;

        public static Properties of() { return new Properties(); }

        /**
         * Only stored here; the game sets both break time and blast resistance.
         */
        public Properties strength(float s) { strength = s; return this; }
        public Properties sound(SoundType s) { sound = s; return this; }
        public Properties noOcclusion() { occlusion = false; return this; }
        public Properties noCollision() { collision = false; occlusion = false; return this; }
        public Properties randomTicks() { randomTicks = true; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        /**
         * Air also marks replaceable here; the game sets that separately.
         */
        public Properties air() { air = true; replaceable = true; return this; }
        public Properties setId(ResourceKey<Block> key) { id = key; return this; }
        public Properties pushReaction(PushReaction r) { pushReaction = r; return this; }

        public boolean isReplaceable() { return replaceable; }
        public boolean isAir() { return air; }
        public PushReaction getPushReaction() { return pushReaction; }
        public SoundType getSound() { return sound; }
    }
}
