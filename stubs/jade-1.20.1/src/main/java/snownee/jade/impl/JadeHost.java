/*
 * Stand-in for Jade's (1.20.1) own runtime, the host part only: runs each plugin's registration,
 * and builds the tooltip for a block as Jade would: ray trace callbacks, then the server data
 * providers for the block entity (writing into one tag, as sent to the client), then Jade's object
 * name and mod name lines and the client providers for the block, in priority order.
 */
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import snownee.jade.api.Accessor;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.config.IPluginConfig;

public final class JadeHost {
    public final IWailaCommonRegistration common = new IWailaCommonRegistration();
    public final IWailaClientRegistration client = new IWailaClientRegistration();
    public final IPluginConfig config = new IPluginConfig();
    private final Map<String, String> modNames;

    /** modNames maps a namespace to the name of the mod that owns it. */
    public JadeHost(List<IWailaPlugin> plugins, Map<String, String> modNames) {
        this.modNames = modNames;
        for (IWailaPlugin plugin : plugins) {
            plugin.register(common);
            plugin.registerClient(client);
        }
    }

    public List<String> registered() {
        List<String> lines = new ArrayList<>();
        common.dataProviders.forEach(e -> lines.add("Jade server data " + e.provider().getUid() + " for " + e.target().getSimpleName()));
        client.components.forEach(e -> lines.add("Jade tooltip " + e.provider().getUid() + " for " + e.target().getSimpleName() + ", priority " + e.provider().getDefaultPriority()));
        lines.add("Jade ray trace callbacks: " + client.rayTraceCallbacks.size());
        return lines;
    }

    /** The tooltip lines for the block at pos, looked at from above; empty for air. */
    public ITooltip tooltip(Level level, BlockPos pos) {
        ITooltip tooltip = new ITooltip();
        if (level.m_8055_(pos).m_60795_()) return tooltip;
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
        Accessor<?> accessor = client.blockAccessor().level(level).hit(hit).blockState(level.m_8055_(pos)).blockEntity(level.m_7702_(pos)).build();
        Accessor<?> original = accessor;
        for (IWailaClientRegistration.RayTraceCallback callback : client.rayTraceCallbacks) accessor = callback.onRayTrace(hit, accessor, original);
        BlockAccessor block = (BlockAccessor) accessor;
        for (IWailaCommonRegistration.Entry entry : common.dataProviders)
            if (entry.target().isInstance(block.getBlockEntity())) entry.provider().appendServerData(block.getServerData(), block);
        // Like Jade, the title is the name of the item the block gives when picked, else the block's own name.
        Component name = block.getBlock().m_5456_() != Items.f_41852_ ? new ItemStack(block.getBlock()).m_41786_() : block.getBlock().m_49954_();
        tooltip.add(name);
        String namespace = BuiltInRegistries.BLOCK.m_7981_(block.getBlock()).m_135827_();
        tooltip.add(Component.m_237113_(modNames.getOrDefault(namespace, namespace)));
        client.components.stream().filter(e -> e.target().isInstance(block.getBlock()))
                .sorted(Comparator.comparingInt(e -> e.provider().getDefaultPriority()))
                .forEach(e -> e.provider().appendTooltip(tooltip, block, config));
        return tooltip;
    }
}
