/* Stand-in for NeoForge's DeferredBlock: a deferred holder of a block that is also an item-like. */
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class DeferredBlock<T extends Block> extends DeferredHolder<Block, T> implements ItemLike {
    protected DeferredBlock(Identifier id) { super(key(Registries.BLOCK, id)); }

    @Override
    public Item asItem() { return get().asItem(); }
}
