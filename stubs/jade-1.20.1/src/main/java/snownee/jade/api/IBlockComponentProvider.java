/* Stand-in for Jade's (1.20.1) IBlockComponentProvider: adds lines to the tooltip of the blocks it is registered for. */
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.config.IPluginConfig;

public interface IBlockComponentProvider {
    ResourceLocation getUid();

    default int getDefaultPriority() { return 0; }

    void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config);
}
