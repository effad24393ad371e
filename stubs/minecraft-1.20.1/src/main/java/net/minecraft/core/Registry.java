/* Stand-in for Minecraft 1.20.1's Registry: ids to values, in registration order, with a default. */
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A concrete class here, while Minecraft's Registry is an interface.
 */
public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new HashMap<>();
    private final List<T> byNumber = new ArrayList<>();

    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) { this.key = key; this.defaultId = defaultId; }

    /** key */
    public ResourceKey<? extends Registry<T>> m_123023_() { return key; }

    /** register */
    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        // Duplicates throw as in Minecraft, but nothing freezes this registry, whereas Minecraft
        // rejects registration once its registries are frozen.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration: " + id);
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        registry.byNumber.add(value);
        return value;
    }

    /** getKey */
    public ResourceLocation m_7981_(T value) { ResourceLocation id = byValue.get(value); return id == null ? defaultId : id; }
    /** get */
    public T m_7745_(ResourceLocation id) { T value = byId.get(id); return value == null && defaultId != null ? byId.get(defaultId) : value; }
    /** containsKey */
    public boolean m_7804_(ResourceLocation id) { return byId.containsKey(id); }
    /** getId */
    public int m_7447_(T value) { return byNumber.indexOf(value); }
    /** byId */
    public T m_7942_(int id) { return id >= 0 && id < byNumber.size() ? byNumber.get(id) : m_7745_(defaultId); }
    /** keySet */
    public java.util.Set<ResourceLocation> m_6566_() { return byId.keySet(); }
    @Override public Iterator<T> iterator() { return byNumber.iterator(); }
}
