/* Stand-in for Jade's IWailaCommonRegistration: records each server data provider with the block entity class it serves. */
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.entity.BlockEntity;

public final class IWailaCommonRegistration {
    public record Entry(StreamServerDataProvider<BlockAccessor, ?> provider, Class<? extends BlockEntity> target) {}

    public final List<Entry> dataProviders = new ArrayList<>();

    public void registerBlockDataProvider(StreamServerDataProvider<BlockAccessor, ?> provider, Class<? extends BlockEntity> target) {
        dataProviders.add(new Entry(provider, target));
    }
}
