/*
 * Stand-in for the loaders' scan of a mod file: reads the class files beside a mod's metadata file
 * with ASM and notes each class by the annotations it carries, as FML does before it loads mods,
 * and lists the mod file's data files in a folder, as the loaders read a mod's data pack.
 */
package cpw.mods.modlauncher;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class AnnotationScan {
    private AnnotationScan() {}

    /**
     * Adds the classes in the mod file holding metadata (a META-INF file) to annotated, by
     * annotation descriptor; classes with the mod annotation go under its descriptor plus their
     * mod id instead.
     */
    public static void scan(URL metadata, String modAnnotation, Map<String, List<String>> annotated) throws Exception {
        try (Stream<Path> paths = Files.walk(root(metadata))) {
            for (Path path : paths.filter(p -> p.toString().endsWith(".class")).toList()) {
                new ClassReader(Files.readAllBytes(path)).accept(new ClassVisitor(Opcodes.ASM9) {
                    private String name;

                    @Override
                    public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                        this.name = name.replace('/', '.');
                    }

                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (!descriptor.equals(modAnnotation)) annotated.computeIfAbsent(descriptor, d -> new ArrayList<>()).add(name);
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String key, Object value) {
                                if (descriptor.equals(modAnnotation)) annotated.computeIfAbsent(descriptor + value, d -> new ArrayList<>()).add(name);
                            }
                        };
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
    }

    /** The JSON files under data/<namespace>/<folder> in the mod file holding metadata, for every namespace. */
    public static List<Path> data(URL metadata, String folder) throws Exception {
        List<Path> files = new ArrayList<>();
        Path data = root(metadata).resolve("data");
        if (!Files.isDirectory(data)) return files;
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path dir : namespaces.map(ns -> ns.resolve(folder)).filter(Files::isDirectory).toList())
                try (Stream<Path> paths = Files.walk(dir)) { paths.filter(p -> p.toString().endsWith(".json")).forEach(files::add); }
        }
        return files;
    }

    /** The root of the mod file holding metadata: its jar, or the folder above META-INF. */
    private static Path root(URL metadata) throws Exception {
        URI uri = metadata.toURI();
        if (!uri.getScheme().equals("jar")) return Path.of(uri).getParent().getParent();
        try {
            return FileSystems.getFileSystem(uri).getPath("/");
        } catch (FileSystemNotFoundException e) {
            return FileSystems.newFileSystem(uri, Map.of()).getPath("/");
        }
    }

    /** The classes noted under descriptor, loaded (not initialised) by loader. */
    public static List<Class<?>> classes(Map<String, List<String>> annotated, String descriptor, ClassLoader loader) throws ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        for (String name : annotated.getOrDefault(descriptor, List.of())) classes.add(Class.forName(name, false, loader));
        return classes;
    }

    /** One instance of each class noted under descriptor, made with its no-argument constructor, as the hosts make plugins. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> instances(Map<String, List<String>> annotated, String descriptor, ClassLoader loader) throws ReflectiveOperationException {
        List<T> instances = new ArrayList<>();
        for (Class<?> type : classes(annotated, descriptor, loader)) instances.add((T) type.getDeclaredConstructor().newInstance());
        return instances;
    }
}
