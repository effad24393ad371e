/*
 * Stand-in for the Fabric loader's start, the loader's part only: reads fabric.mod.json from the
 * class path, creates the "main" and "client" entry points and calls them, fires command
 * registration, hands the "jei_mod_plugin", "rei_client" and "jade" entry points to the stand-in
 * JEI, REI and Jade hosts, and then opens the stand-in game's world and console (GameConsole),
 * adding the viewers' commands. Type "help" for the list.
 */
package net.fabricmc.loader.impl.launch;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.impl.ReiHost;
import mezz.jei.api.IModPlugin;
import mezz.jei.library.JeiHost;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.impl.JadeHost;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.client.main.GameConsole;
import net.minecraft.commands.Commands;
import net.minecraft.locale.Language;
import net.minecraft.resources.Identifier;

public final class FabricStart extends GameConsole {
    private static boolean loaded;
    public static JeiHost jei;
    public static ReiHost rei;
    public static JadeHost jade;

    /** Loads every mod on the class path, once per run, and opens a new world. */
    public FabricStart(PrintStream out) throws Exception {
        super(loadOnce(out));
        for (var f : BiomeModifications.FEATURES)
            out.println("Feature " + f.feature().location() + " at " + f.step() + (f.selector().test(new BiomeSelectionContext(biome)) ? " applies to" : " skips") + " this world's biome minecraft:forest");
    }

    private static synchronized PrintStream loadOnce(PrintStream out) throws Exception {
        if (!loaded) loadMods(out);
        loaded = true;
        return out;
    }

    private static void loadMods(PrintStream out) throws Exception {
        Map<String, List<Object>> entrypoints = new HashMap<>();
        Map<String, String> modNames = new HashMap<>();
        Enumeration<URL> files = FabricStart.class.getClassLoader().getResources("fabric.mod.json");
        while (files.hasMoreElements()) {
            JsonObject mod;
            try (InputStream in = files.nextElement().openStream()) { mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(); }
            String id = mod.get("id").getAsString();
            Language.load(id);
            modNames.put(id, mod.has("name") ? mod.get("name").getAsString() : id);
            for (Map.Entry<String, JsonElement> entry : mod.getAsJsonObject("entrypoints").entrySet())
                for (JsonElement e : entry.getValue().getAsJsonArray()) entrypoints.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).add(create(e.getAsString()));
            out.println("Loaded mod " + id + " " + mod.get("version").getAsString());
        }
        entrypoints.getOrDefault("main", List.of()).forEach(e -> ((ModInitializer) e).onInitialize());
        // Client entry points run in the same pass as the main ones, where Fabric Loader runs them
        // only on a physical client.
        entrypoints.getOrDefault("client", List.of()).forEach(e -> ((ClientModInitializer) e).onInitializeClient());
        // Command registration fires once here at load, while Fabric API fires it each time the
        // server builds its commands.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new net.minecraft.commands.CommandBuildContext() {}, Commands.CommandSelection.ALL);
        jei = new JeiHost(entrypoints.getOrDefault("jei_mod_plugin", List.of()).stream().map(e -> (IModPlugin) e).toList());
        rei = new ReiHost(entrypoints.getOrDefault("rei_client", List.of()).stream().map(e -> (REIClientPlugin) e).toList());
        jade = new JadeHost(entrypoints.getOrDefault("jade", List.of()).stream().map(e -> (IWailaPlugin) e).toList(), modNames);
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        new FabricStart(System.out).console(System.in);
    }

    @Override
    protected String viewerHelp() { return " | plugins | jei <recipe type> <n> | rei <category> <n> | jade <x y z>"; }

    @Override
    protected boolean viewer(String[] a) {
        switch (a[0]) {
            case "plugins" -> { jei.registered().forEach(out::println); rei.registered().forEach(out::println); jade.registered().forEach(out::println); }
            case "jei" -> jei.layout(jei.categories.keySet().stream().filter(t -> t.uid().equals(Identifier.parse(a[1]))).findFirst().orElseThrow(), Integer.parseInt(a[2])).forEach(out::println);
            case "rei" -> rei.layout(new CategoryIdentifier<>(Identifier.parse(a[1])), Integer.parseInt(a[2])).forEach(out::println);
            case "jade" -> jade.tooltip(level, pos(a, 1)).lines().forEach(l -> out.println("  " + l.text().getString()));
            default -> { return false; }
        }
        return true;
    }
}
