/*
 * Stand-in for FML's mod loading, on the game side of the start (ForgeStart loads this class
 * through the launcher's Mixin class loader): reads each mods.toml, finds the @Mod class of each
 * mod among the classes beside it and constructs it as Forge would (with its loading context and
 * mod bus), reads the biome modifiers in its data (data/<ns>/forge/biome_modifier), registers the
 * @Mod.EventBusSubscriber classes meant for the client on their bus, fires the registry events,
 * common setup, client setup and command events, hands the @JeiPlugin and @WailaPlugin classes to
 * the stand-in JEI and Jade hosts, and then opens the stand-in game's world and console
 * (GameConsole), printing whether each added feature applies to the world's biome. Type "help"
 * for the list.
 */
package net.minecraftforge.fml;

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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader extends GameConsole implements Consumer<String> {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static boolean loaded;
    public static JeiHost jei;
    public static JadeHost jade;
    private static final List<AddFeatures> biomeModifiers = new ArrayList<>();

    /** Loads every mod on the class path, once per run, and opens a new world. */
    public ModLoader(PrintStream out) throws Exception {
        super(loadOnce(out));
        for (AddFeatures modifier : biomeModifiers)
            for (String feature : modifier.features())
                out.println("Feature " + new ResourceLocation(feature) + " at " + modifier.step().toUpperCase(Locale.ROOT)
                        + (modifier.biomes().stream().anyMatch(this::holds) ? " applies to" : " skips") + " this world's biome " + biome.key().m_135782_());
    }

    /** Whether a biome modifier's biome entry (a #tag or a biome id) holds this world's biome. */
    private boolean holds(String id) {
        return id.startsWith("#") ? biome.m_203656_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation(id.substring(1))))
                : biome.key().m_135782_().equals(new ResourceLocation(id));
    }

    private static synchronized PrintStream loadOnce(PrintStream out) throws Exception {
        if (!loaded) loadMods(out);
        loaded = true;
        return out;
    }

    private static void loadMods(PrintStream out) throws Exception {
        List<IEventBus> modBuses = new ArrayList<>();
        Map<String, String> modNames = new HashMap<>();
        Map<String, List<String>> annotated = new HashMap<>();
        Enumeration<URL> files = ModLoader.class.getClassLoader().getResources("META-INF/mods.toml");
        while (files.hasMoreElements()) {
            URL file = files.nextElement();
            TomlParseResult toml;
            try (InputStream in = file.openStream()) { toml = Toml.parse(in); }
            AnnotationScan.scan(file, MOD, annotated);
            biomeModifiers.addAll(AddFeatures.read(file, "forge"));
            TomlArray mods = toml.getArrayOrEmpty("mods");
            for (int i = 0; i < mods.size(); i++) {
                String id = mods.getTable(i).getString("modId");
                Language.load(id);
                modNames.put(id, mods.getTable(i).getString("displayName", () -> id));
                IEventBus modBus = IEventBus.create();
                modBuses.add(modBus);
                for (Class<?> subscriber : AnnotationScan.classes(annotated, "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;", ModLoader.class.getClassLoader())) {
                    Mod.EventBusSubscriber on = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                    if (on.modid().equals(id) && Arrays.asList(on.value()).contains(Dist.CLIENT))
                        (on.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
                }
                FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
                AnnotationScan.instances(annotated, MOD + id, ModLoader.class.getClassLoader());
                out.println("Loaded mod " + id + " " + mods.getTable(i).getString("version"));
            }
        }
        for (var registry : List.of(BuiltInRegistries.MOB_EFFECT, BuiltInRegistries.BLOCK, BuiltInRegistries.f_257033_, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB))
            modBuses.forEach(bus -> bus.post(new RegisterEvent(registry)));
        for (ParallelDispatchEvent setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            modBuses.forEach(bus -> bus.post(setup));
            setup.runQueuedWork();
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        jade = new JadeHost(AnnotationScan.<IWailaPlugin>instances(annotated, "Lsnownee/jade/api/WailaPlugin;", ModLoader.class.getClassLoader()), modNames);
        jei = new JeiHost(AnnotationScan.<IModPlugin>instances(annotated, "Lmezz/jei/api/JeiPlugin;", ModLoader.class.getClassLoader()));
    }

    @Override
    public void accept(String line) { run(line); }

    @Override
    protected String viewerHelp() { return " | plugins | jei <recipe type> <n> | jade <x y z>"; }

    @Override
    protected boolean viewer(String[] a) {
        switch (a[0]) {
            case "plugins" -> { jei.registered().forEach(out::println); jade.registered().forEach(out::println); }
            case "jei" -> jei.layout(jei.categories.keySet().stream().filter(t -> t.uid().equals(new ResourceLocation(a[1]))).findFirst().orElseThrow(), Integer.parseInt(a[2])).forEach(out::println);
            case "jade" -> jade.tooltip(level, pos(a, 1)).lines().forEach(l -> out.println("  " + l.text().getString()));
            default -> { return false; }
        }
        return true;
    }
}
