/* Stand-in for Minecraft's TagKey: a named tag whose members are read from data/<ns>/tags/<registry>/<path>.json on the class path. */
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new TagKey<>(registry, location);
    }

    public boolean contains(Identifier id) { return members().contains(id.toString()); }

    /**
     * Unions the "values" of every matching file on the class path, ignoring "replace" and
     * "required"; the game lets a replace file drop earlier entries and skips missing optional
     * ones.
     */
    public Set<String> members() {
        Set<String> found = new HashSet<>();
        String folder = registry.location().getPath();
        String file = "data/" + location.getNamespace() + "/tags/" + folder + "/" + location.getPath() + ".json";
        try {
            Enumeration<URL> urls = TagKey.class.getClassLoader().getResources(file);
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                        String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (entry.startsWith("#")) found.addAll(new TagKey<>(registry, Identifier.parse(entry.substring(1))).members());
                        else found.add(Identifier.parse(entry).toString());
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read tag " + file, e);
        }
        return found;
    }
}
