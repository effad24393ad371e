/*
 * Stand-in for the loaders' scan of a mod file: reads the class files beside a mod's metadata file
 * with ASM and notes each class by the annotations it carries, as FML does before it loads mods.
 */
package cpw.mods.modlauncher;

import java.net.URI;
import java.net.URL;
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
        URI uri = metadata.toURI();
        Path root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri).getParent().getParent();
        try (Stream<Path> paths = Files.walk(root)) {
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
