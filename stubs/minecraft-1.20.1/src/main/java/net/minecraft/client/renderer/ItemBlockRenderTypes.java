/* Stand-in for Minecraft 1.20.1's ItemBlockRenderTypes: the render layer of each block. */
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public final class ItemBlockRenderTypes {
    public static final Map<Block, RenderType> LAYERS = new HashMap<>();

    /** setRenderLayer, as Forge opens it to mods */
    public static void setRenderLayer(Block block, RenderType type) { LAYERS.put(block, type); }

    private ItemBlockRenderTypes() {}
}
