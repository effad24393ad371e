/*
 * Stand-in for FML's mod loading, on the game side of the start (NeoForgeStart loads this class
 * through its Mixin class loader): reads each neoforge.mods.toml, finds the @Mod class of each mod
 * among the classes beside it and constructs it with its mod bus, reads the biome modifiers in its
 * data (data/<ns>/neoforge/biome_modifier), registers the @EventBusSubscriber classes meant for
 * the client, fires the registry events, the menu screens and command events, hands the @JeiPlugin
 * and @WailaPlugin classes to the stand-in JEI and Jade hosts, and then opens the stand-in game's
 * world and console (GameConsole), printing whether each added feature applies to the world's
 * biome, and adding the viewers' commands. Type "help" for the list.
 */
package net.neoforged.fml;

import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import cpw.mods.modlauncher.AddFeatures;
import cpw.mods.modlauncher.AnnotationScan;
import org.tomlj.Toml;
import org.tomlj.TomlArray;
import org.tomlj.TomlParseResult;

import mezz.jei.api.IModPlugin;
import mezz.jei.library.JeiHost;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.impl.JadeHost;

import net.minecraft.client.main.GameConsole;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader extends GameConsole implements Consumer<String> {
    private static boolean loaded;
    public static JeiHost jei;
    public static JadeHost jade;
    private static final List<AddFeatures> biomeModifiers = new ArrayList<>();

    /** Loads every mod on the class path, once per run, and opens a new world. */
    public ModLoader(PrintStream out) throws Exception {
        super(loadOnce(out));
        for (AddFeatures modifier : biomeModifiers)
            for (String feature : modifier.features())
                out.println("Feature " + Identifier.parse(feature) + " at " + GenerationStep.Decoration.valueOf(modifier.step().toUpperCase(Locale.ROOT))
                        + (modifier.biomes().stream().anyMatch(this::holds) ? " applies to" : " skips") + " this world's biome " + biome.key().location());
    }

    /** Whether a biome modifier's biome entry (a #tag or a biome id) holds this world's biome. */
    private boolean holds(String id) {
        return id.startsWith("#") ? biome.is(TagKey.create(Registries.BIOME, Identifier.parse(id.substring(1))))
                : biome.key().location().equals(Identifier.parse(id));
    }

    private static synchronized PrintStream loadOnce(PrintStream out) throws Exception {
        if (!loaded) loadMods(out);
        loaded = true;
        return out;
    }

    private static void loadMods(PrintStream out) throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        Map<String, List<String>> annotated = new HashMap<>();
        Map<String, String> modNames = new HashMap<>();
        Enumeration<URL> files = ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml");
        while (files.hasMoreElements()) {
            URL file = files.nextElement();
            TomlParseResult toml;
            try (InputStream in = file.openStream()) { toml = Toml.parse(in); }
            AnnotationScan.scan(file, "Lnet/neoforged/fml/common/Mod;", annotated);
            biomeModifiers.addAll(AddFeatures.read(file, "neoforge"));
            TomlArray mods = toml.getArrayOrEmpty("mods");
            for (int i = 0; i < mods.size(); i++) {
                String id = mods.getTable(i).getString("modId");
                Language.load(id);
                modNames.put(id, mods.getTable(i).getString("displayName", () -> id));
                for (String name : annotated.getOrDefault("Lnet/neoforged/fml/common/Mod;" + id, List.of()))
                    Class.forName(name, true, ModLoader.class.getClassLoader()).getConstructor(IEventBus.class).newInstance(modBus);
                out.println("Loaded mod " + id + " " + mods.getTable(i).getString("version"));
            }
        }
        for (Class<?> subscriber : AnnotationScan.classes(annotated, "Lnet/neoforged/fml/common/EventBusSubscriber;", ModLoader.class.getClassLoader()))
            if (Arrays.asList(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(Dist.CLIENT)) modBus.register(subscriber);
        for (var registry : List.of(BuiltInRegistries.MOB_EFFECT, BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB))
            modBus.post(new RegisterEvent(registry));
        modBus.post(new RegisterMenuScreensEvent());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        jei = new JeiHost(AnnotationScan.<IModPlugin>instances(annotated, "Lmezz/jei/api/JeiPlugin;", ModLoader.class.getClassLoader()));
        jade = new JadeHost(AnnotationScan.<IWailaPlugin>instances(annotated, "Lsnownee/jade/api/WailaPlugin;", ModLoader.class.getClassLoader()), modNames);
    }

    @Override
    public void accept(String line) { run(line); }

    @Override
    protected String viewerHelp() { return " | plugins | jei <recipe type> <n> | jade <x y z>"; }

    @Override
    protected boolean viewer(String[] a) {
        switch (a[0]) {
            case "plugins" -> { jei.registered().forEach(out::println); jade.registered().forEach(out::println); }
            case "jei" -> jei.layout(jei.categories.keySet().stream().filter(t -> t.uid().equals(Identifier.parse(a[1]))).findFirst().orElseThrow(), Integer.parseInt(a[2])).forEach(out::println);
            case "jade" -> jade.tooltip(level, pos(a, 1)).lines().forEach(l -> out.println("  " + l.text().getString()));
            default -> { return false; }
        }
        return true;
    }
}
