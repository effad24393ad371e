/* Stand-in for Minecraft 1.20.1's TagKey: a named tag whose members are read from data/<ns>/tags/<registry>/<path>.json on the class path. */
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.resources.ResourceKey;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    /** create */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public boolean contains(ResourceLocation id) { return members().contains(id.toString()); }

    /**
     * Minecraft's TagKey has no member list; the server binds tags on data reload, while here each
     * call rereads the files.
     */
    public Set<String> members() {
        Set<String> found = new HashSet<>();
        String path = registry.m_135782_().m_135815_();
        // 1.20.1 names the block and item tag folders in the plural.
        String folder = path.equals("block") || path.equals("item") ? path + "s" : path;
        String file = "data/" + location.m_135827_() + "/tags/" + folder + "/" + location.m_135815_() + ".json";
        try {
            Enumeration<URL> urls = TagKey.class.getClassLoader().getResources(file);
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    // "replace" and "required" are ignored: files always merge and optional
                    // entries always count.
                    for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                        String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (entry.startsWith("#")) found.addAll(new TagKey<>(registry, new ResourceLocation(entry.substring(1))).members());
                        else found.add(new ResourceLocation(entry).toString());
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read tag " + file, e);
        }
        return found;
    }
}
