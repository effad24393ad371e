/*
 * Stand-in for the Forge 1.20.1 loader's start, the part that comes before the mods: reads the
 * MixinConfigs of every manifest on the class path and starts the launcher (stubs/launch) with
 * them, which loads the game and the mods through Mixin's transformer. The game side (ModLoader)
 * then constructs the mods and opens the console.
 */
package net.minecraftforge.fml.loading;

import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Consumer;
import java.util.jar.Manifest;

import cpw.mods.modlauncher.Launcher;

public final class ForgeStart {
    /** Packages the game layer loads itself, so that Mixin can transform them; the rest come from the class path. */
    private static final List<String> GAME = List.of("net.minecraft.", "com.mojang.", "net.cymefen.", "mezz.jei.", "snownee.jade.",
            "net.minecraftforge.fml.ModLoader", "net.minecraftforge.fml.common.", "net.minecraftforge.fml.event.", "net.minecraftforge.fml.javafmlmod.",
            "net.minecraftforge.common.", "net.minecraftforge.event.", "net.minecraftforge.registries.", "net.minecraftforge.eventbus.", "net.minecraftforge.api.");
    private static ClassLoader loader;

    private ForgeStart() {}

    public static void main(String[] args) throws Exception {
        Object start = open(System.out);
        start.getClass().getMethod("console", InputStream.class).invoke(start, System.in);
    }

    /** Loads the mods once per run and opens a new world; each line given to the result runs as typed at the console. */
    @SuppressWarnings("unchecked")
    public static synchronized Consumer<String> open(PrintStream out) throws Exception {
        if (loader == null) {
            List<String> configs = new ArrayList<>();
            Enumeration<URL> files = ForgeStart.class.getClassLoader().getResources("META-INF/MANIFEST.MF");
            while (files.hasMoreElements()) {
                try (InputStream in = files.nextElement().openStream()) {
                    String named = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                    if (named != null) for (String config : named.split(",")) configs.add(config.trim());
                }
            }
            loader = Launcher.launch(configs, GAME);
        }
        return (Consumer<String>) loader.loadClass("net.minecraftforge.fml.ModLoader").getConstructor(PrintStream.class).newInstance(out);
    }
}
