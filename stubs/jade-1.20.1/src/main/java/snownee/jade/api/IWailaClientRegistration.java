/* Stand-in for Jade's (1.20.1) IWailaClientRegistration: records tooltip providers by block class and the ray trace callbacks. */
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

/**
 * This is a class with open lists, while Jade's registration is an interface that its runtime
 * implements.
 */
public final class IWailaClientRegistration {
    public interface RayTraceCallback {
        Accessor<?> onRayTrace(BlockHitResult hit, Accessor<?> accessor, Accessor<?> originalAccessor);
    }

    public record Entry(IBlockComponentProvider provider, Class<? extends Block> target) {}

    public final List<Entry> components = new ArrayList<>();
    public final List<RayTraceCallback> rayTraceCallbacks = new ArrayList<>();

    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> target) { components.add(new Entry(provider, target)); }
    public void addRayTraceCallback(RayTraceCallback callback) { rayTraceCallbacks.add(callback); }
    public BlockAccessor.Builder blockAccessor() { return new BlockAccessor.Builder(); }
}
