/*
 * Stand-in for the Forge-family loaders' "add features" biome modifier: reads the
 * data/<ns>/<loader>/biome_modifier files of type <loader>:add_features in a mod file, as NeoForge
 * and Forge read them from a mod's data pack. The loaders decide which biomes they hold.
 */
package cpw.mods.modlauncher;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public record AddFeatures(List<String> biomes, List<String> features, String step) {
    /** The loader's add_features biome modifiers in the mod file holding metadata. */
    public static List<AddFeatures> read(URL metadata, String loader) throws Exception {
        List<AddFeatures> found = new ArrayList<>();
        for (Path file : AnnotationScan.data(metadata, loader + "/biome_modifier")) {
            JsonObject modifier = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            if (modifier.get("type").getAsString().equals(loader + ":add_features"))
                found.add(new AddFeatures(ids(modifier.get("biomes")), ids(modifier.get("features")), modifier.get("step").getAsString()));
        }
        return found;
    }

    /** One id (a biome entry may be a #tag) or a list of them. */
    private static List<String> ids(JsonElement entry) {
        return (entry.isJsonArray() ? entry.getAsJsonArray().asList() : List.of(entry)).stream().map(JsonElement::getAsString).toList();
    }
}
