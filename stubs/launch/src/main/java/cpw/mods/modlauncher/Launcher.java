/*
 * Stand-in for ModLauncher, the launcher the Forge and NeoForge loaders start the game through:
 * hands the mods' mixin configs to the real Mixin engine, then loads the game's classes through a
 * class loader that runs each one through Mixin's transformer.
 */
package cpw.mods.modlauncher;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
    private Launcher() {}

    /** Starts Mixin with the configs and returns the loader of the classes whose names start with one of the game prefixes. */
    public static ClassLoader launch(List<String> mixinConfigs, List<String> gamePrefixes) throws ReflectiveOperationException {
        MixinBootstrap.init();
        mixinConfigs.forEach(Mixins::addConfiguration);
        // The phases the launcher passes through before the game's first class loads.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        GameLoader loader = new GameLoader(Launcher.class.getClassLoader(), MixinServiceStart.transformer(), gamePrefixes);
        MixinServiceStart.loader = loader;
        return loader;
    }

    /** Loads the game's classes from the class path's bytes after Mixin has applied the mixins that target them. */
    static final class GameLoader extends ClassLoader {
        private final IMixinTransformer transformer;
        private final List<String> game;

        GameLoader(ClassLoader parent, IMixinTransformer transformer, List<String> game) {
            super("game", parent);
            this.transformer = transformer;
            this.game = game;
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (game.stream().noneMatch(name::startsWith)) return super.loadClass(name, resolve);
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
