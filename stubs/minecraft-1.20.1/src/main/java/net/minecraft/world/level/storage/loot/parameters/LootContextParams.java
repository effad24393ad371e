/* Stand-in for Minecraft 1.20.1's LootContextParams. */
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.level.block.entity.BlockEntity;

public final class LootContextParams {
    /** BLOCK_ENTITY */
    public static final LootContextParam<BlockEntity> f_81462_ = new LootContextParam<>("block_entity");

    private LootContextParams() {}
}
