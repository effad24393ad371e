/*
 * Stand-in for the NeoForge loader's start, the part that comes before the mods: reads every
 * META-INF/neoforge.mods.toml on the class path, hands their [[mixins]] configs to the real Mixin
 * engine, and loads the game and the mods through a class loader that runs each class through
 * Mixin's transformer. The game side (ModLoader) then constructs the mods and opens the console.
 */
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Consumer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.tomlj.Toml;
import org.tomlj.TomlArray;
import org.tomlj.TomlParseResult;

public final class NeoForgeStart {
    /** Packages the game layer loads itself, so that Mixin can transform them; the rest come from the class path. */
    private static final List<String> GAME = List.of("net.minecraft.", "com.mojang.", "net.cymefen.", "mezz.jei.", "snownee.jade.",
            "net.neoforged.neoforge.", "net.neoforged.fml.common.", "net.neoforged.fml.ModLoader", "net.neoforged.api.");
    private static GameLoader loader;

    private NeoForgeStart() {}

    public static void main(String[] args) throws Exception {
        Object start = open(System.out);
        start.getClass().getMethod("console", InputStream.class).invoke(start, System.in);
    }

    /** Loads the mods once per run and opens a new world; each line given to the result runs as typed at the console. */
    @SuppressWarnings("unchecked")
    public static synchronized Consumer<String> open(PrintStream out) throws Exception {
        if (loader == null) {
            MixinBootstrap.init();
            Enumeration<URL> files = NeoForgeStart.class.getClassLoader().getResources("META-INF/neoforge.mods.toml");
            while (files.hasMoreElements()) {
                TomlParseResult toml;
                try (InputStream in = files.nextElement().openStream()) { toml = Toml.parse(in); }
                TomlArray mixins = toml.getArrayOrEmpty("mixins");
                for (int i = 0; i < mixins.size(); i++) Mixins.addConfiguration(mixins.getTable(i).getString("config"));
            }
            // The phases the launcher passes through before the game's first class loads.
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            loader = new GameLoader(NeoForgeStart.class.getClassLoader(), MixinServiceStart.transformer());
            MixinServiceStart.loader = loader;
        }
        return (Consumer<String>) loader.loadClass("net.neoforged.fml.ModLoader").getConstructor(PrintStream.class).newInstance(out);
    }

    /** Loads the game's classes from the class path's bytes after Mixin has applied the mixins that target them. */
    static final class GameLoader extends ClassLoader {
        private final IMixinTransformer transformer;

        GameLoader(ClassLoader parent, IMixinTransformer transformer) {
            super("game", parent);
            this.transformer = transformer;
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (GAME.stream().noneMatch(name::startsWith)) return super.loadClass(name, resolve);
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) return loaded;
                byte[] bytes;
                try {
                    bytes = MixinServiceStart.bytes(name);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                if (bytes == null) return super.loadClass(name, resolve);
                bytes = transformer.transformClassBytes(name, name, bytes);
                return defineClass(name, bytes, 0, bytes.length);
            }
        }
    }
}
