/*
 * Stand-in for Jade's own runtime, the host part only: runs each plugin's registration, and builds
 * the tooltip for a block as Jade would: ray trace callbacks, then the server data providers for
 * the block entity (data sent through their stream codecs), then Jade's object name and mod name
 * lines and the client providers for the block, in priority order.
 */
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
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
import snownee.jade.api.JadeIds;
import snownee.jade.api.StreamServerDataProvider;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.theme.IThemeHelper;

public final class JadeHost {
    /** The setting for the mod name line. */
    public enum ModNameDisplay { ON, OFF }

    public final IWailaCommonRegistration common = new IWailaCommonRegistration();
    public final IWailaClientRegistration client = new IWailaClientRegistration();
    public final IPluginConfig config = new IPluginConfig();
    private final Map<String, String> modNames;

    /** modNames maps a namespace to the name of the mod that owns it. */
    public JadeHost(List<IWailaPlugin> plugins, Map<String, String> modNames) {
        this.modNames = modNames;
        config.set(JadeIds.CORE_MOD_NAME, ModNameDisplay.ON);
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
        if (level.getBlockState(pos).isAir()) return tooltip;
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        Accessor<?> accessor = client.blockAccessor().level(level).hit(hit).blockState(level.getBlockState(pos)).blockEntity(level.getBlockEntity(pos)).build();
        Accessor<?> original = accessor;
        for (IWailaClientRegistration.RayTraceCallback callback : client.rayTraceCallbacks) accessor = callback.onRayTrace(hit, accessor, original);
        BlockAccessor block = (BlockAccessor) accessor;
        for (IWailaCommonRegistration.Entry entry : common.dataProviders)
            if (entry.target().isInstance(block.getBlockEntity())) send(entry.provider(), block);
        // Like Jade, the title is the name of the item the block gives when picked, else the block's own name.
        Component name = block.getBlock().asItem() != Items.AIR ? new ItemStack(block.getBlock()).getHoverName() : block.getBlock().getName();
        tooltip.add(IThemeHelper.get().title(name), JadeIds.CORE_OBJECT_NAME);
        if (config.getEnum(JadeIds.CORE_MOD_NAME) != ModNameDisplay.OFF) {
            String namespace = BuiltInRegistries.BLOCK.getKey(block.getBlock()).getNamespace();
            tooltip.add(Component.literal(modNames.getOrDefault(namespace, namespace)), JadeIds.CORE_MOD_NAME);
        }
        client.components.stream().filter(e -> e.target().isInstance(block.getBlock()))
                .sorted(Comparator.comparingInt(e -> e.provider().getDefaultPriority()))
                .forEach(e -> e.provider().appendTooltip(tooltip, block, config));
        return tooltip;
    }

    private static <T> void send(StreamServerDataProvider<BlockAccessor, T> provider, BlockAccessor accessor) {
        T data = provider.streamData(accessor);
        if (data == null) return;
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
        provider.streamCodec().encode(buffer, data);
        accessor.getServerData().put(provider.getUid(), ByteBufUtil.getBytes(buffer));
    }
}
