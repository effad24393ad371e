/* Stand-in for Jade's IBlockComponentProvider: adds lines to the tooltip of the blocks it is registered for. */
package snownee.jade.api;

import net.minecraft.resources.Identifier;

import snownee.jade.api.config.IPluginConfig;

public interface IBlockComponentProvider {
    Identifier getUid();

    default int getDefaultPriority() { return 0; }

    void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config);
}
