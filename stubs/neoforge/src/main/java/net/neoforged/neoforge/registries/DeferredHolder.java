/* Stand-in for NeoForge's DeferredHolder: a holder whose value is looked up once its registry is filled. */
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public ResourceKey<R> getKey() { return key; }

    public Identifier getId() { return key.location(); }

    /**
     * Only DeferredRegister sets this here; the game's holder finds its value in the registry by
     * key, wherever it was registered.
     */
    void bind(T value) { this.value = value; }

    @Override
    public T value() {
        if (value == null) throw new IllegalStateException("Registry entry not present: " + key.location());
        return value;
    }

    @Override
    public T get() { return value(); }

    @Override
    public boolean is(TagKey<R> tag) { return tag.contains(key.location()); }

    static <R> ResourceKey<R> key(ResourceKey<? extends Registry<R>> registry, Identifier id) {
        return ResourceKey.create(registry, id);
    }
}
