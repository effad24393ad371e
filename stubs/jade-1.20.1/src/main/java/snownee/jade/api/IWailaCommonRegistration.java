/* Stand-in for Jade's (1.20.1) IWailaCommonRegistration: records each server data provider with the block entity class it serves. */
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.entity.BlockEntity;

public final class IWailaCommonRegistration {
    public record Entry(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> target) {}

    public final List<Entry> dataProviders = new ArrayList<>();

    public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> target) {
        dataProviders.add(new Entry(provider, target));
    }
}
