/* Stand-in for Minecraft's Registry: ids to values, in registration order, with a default. */
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Identifier defaultId;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> byValue = new HashMap<>();
    private final List<T> byNumber = new ArrayList<>();

    public Registry(ResourceKey<? extends Registry<T>> key, Identifier defaultId) { this.key = key; this.defaultId = defaultId; }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * This stub never freezes, whereas Minecraft rejects registration into a frozen registry.
     */
    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration: " + id);
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        registry.byNumber.add(value);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.location(), value);
    }

    public static <T> Holder<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        register(registry, id, value);
        return new Holder.Reference<>(ResourceKey.create(registry.key, id), value);
    }

    public Identifier getKey(T value) { Identifier id = byValue.get(value); return id == null ? defaultId : id; }
    public T getValue(Identifier id) { T value = byId.get(id); return value == null && defaultId != null ? byId.get(defaultId) : value; }
    public boolean containsKey(Identifier id) { return byId.containsKey(id); }
    public int getId(T value) { return byNumber.indexOf(value); }
    public T byId(int id) { return id >= 0 && id < byNumber.size() ? byNumber.get(id) : getValue(defaultId); }
    public Map<Identifier, T> entries() { return byId; }
    @Override public Iterator<T> iterator() { return byNumber.iterator(); }
}
