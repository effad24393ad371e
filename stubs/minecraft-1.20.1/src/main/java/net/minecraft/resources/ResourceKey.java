/* Stand-in for Minecraft 1.20.1's ResourceKey: an id inside a named registry. */
package net.minecraft.resources;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
    private final ResourceLocation registry;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registry, ResourceLocation location) { this.registry = registry; this.location = location; }

    /** create */
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        // Each call builds a new key compared by value, where Minecraft interns keys so equal keys
        // are the same instance.
        return new ResourceKey<>(registry.location, location);
    }

    /** createRegistryKey */
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) {
        return new ResourceKey<>(new ResourceLocation("root"), location);
    }

    /** location */
    public ResourceLocation m_135782_() { return location; }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
    @Override public boolean equals(Object o) { return o instanceof ResourceKey<?> k && k.registry.equals(registry) && k.location.equals(location); }
    @Override public int hashCode() { return 31 * registry.hashCode() + location.hashCode(); }
}
