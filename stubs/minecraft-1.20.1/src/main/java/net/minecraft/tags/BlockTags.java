/* Stand-in for Minecraft 1.20.1's BlockTags. */
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    /** LEAVES */
    public static final TagKey<Block> f_13035_ = TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("leaves"));

    private BlockTags() {}
}
