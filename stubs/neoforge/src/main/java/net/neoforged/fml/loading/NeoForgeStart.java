/*
 * Stand-in for the NeoForge loader's start, the part that comes before the mods: reads every
 * META-INF/neoforge.mods.toml on the class path and starts the launcher (stubs/launch) with their
 * [[mixins]] configs, which loads the game and the mods through Mixin's transformer. The game side
 * (ModLoader) then constructs the mods and opens the console.
 */
package net.neoforged.fml.loading;

import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Consumer;

import org.tomlj.Toml;
import org.tomlj.TomlArray;
import org.tomlj.TomlParseResult;

import cpw.mods.modlauncher.Launcher;

public final class NeoForgeStart {
    /** Packages the game layer loads itself, so that Mixin can transform them; the rest come from the class path. */
    private static final List<String> GAME = List.of("net.minecraft.", "com.mojang.", "net.cymefen.", "mezz.jei.", "snownee.jade.",
            "net.neoforged.neoforge.", "net.neoforged.fml.common.", "net.neoforged.fml.ModLoader", "net.neoforged.api.");
    private static ClassLoader loader;

    private NeoForgeStart() {}

    public static void main(String[] args) throws Exception {
        Object start = open(System.out);
        start.getClass().getMethod("console", InputStream.class).invoke(start, System.in);
    }

    /** Loads the mods once per run and opens a new world; each line given to the result runs as typed at the console. */
    @SuppressWarnings("unchecked")
    public static synchronized Consumer<String> open(PrintStream out) throws Exception {
        if (loader == null) {
            List<String> configs = new ArrayList<>();
            Enumeration<URL> files = NeoForgeStart.class.getClassLoader().getResources("META-INF/neoforge.mods.toml");
            while (files.hasMoreElements()) {
                TomlParseResult toml;
                try (InputStream in = files.nextElement().openStream()) { toml = Toml.parse(in); }
                TomlArray mixins = toml.getArrayOrEmpty("mixins");
                for (int i = 0; i < mixins.size(); i++) configs.add(mixins.getTable(i).getString("config"));
            }
            loader = Launcher.launch(configs, GAME);
        }
        return (Consumer<String>) loader.loadClass("net.neoforged.fml.ModLoader").getConstructor(PrintStream.class).newInstance(out);
    }
}
