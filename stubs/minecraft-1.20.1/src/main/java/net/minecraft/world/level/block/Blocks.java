/* Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks the mod and the start's world use. */
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    /** AIR */
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_().m_280170_().m_60910_()));
    /** STONE */
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_()));
    /** OAK_LEAVES */
    public static final Block f_50050_ = register("oak_leaves", new Block(BlockBehaviour.Properties.m_284310_().m_60955_()));

    private static Block register(String name, Block block) {
        return Registry.m_122965_(BuiltInRegistries.BLOCK, new ResourceLocation(name), block);
    }

    private Blocks() {}
}
