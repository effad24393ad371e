/* Stand-in for Minecraft 1.20.1's Language: English translations read from assets/<ns>/lang/en_us.json on the class path. */
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class Language {
    private static final Map<String, String> ENTRIES = new HashMap<>();

    static { load("minecraft"); }

    private Language() {}

    public static void load(String namespace) {
        String file = "assets/" + namespace + "/lang/en_us.json";
        try {
            Enumeration<URL> urls = Language.class.getClassLoader().getResources(file);
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    // Values are stored as read, whereas Minecraft's loader rewrites %d and %f
                    // placeholders to %s, so here such placeholders reach the formatter unchanged.
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
                        ENTRIES.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    public static boolean has(String key) { return ENTRIES.containsKey(key); }
    public static String getOrDefault(String key, String fallback) { return ENTRIES.getOrDefault(key, fallback); }
}
