// Stand-in for FML's mod loading, written for World 0: finds the mods on the class path by their
// META-INF/neoforge.mods.toml, reads their annotations from the class files without loading the
// classes, then constructs and subscribes those of the running side.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class ModLoader {
    private static final String MOD = "Lnet/neoforged/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/neoforged/fml/common/EventBusSubscriber;";
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    private final Dist dist;
    private final List<ModContainer> containers = new ArrayList<>();

    /** Loads every mod, then posts the registry and attribute events, as the game does at start. */
    public ModLoader(Dist dist, Path gameDir) throws Exception {
        this.dist = dist;
        Enumeration<URL> found = ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml");
        // Mods load in the class loader's resource order; FML sorts them by their declared
        // dependencies.
        while (found.hasMoreElements()) {
            URL toml = found.nextElement();
            try (InputStream in = toml.openStream()) {
                Matcher modId = MOD_ID.matcher(new String(in.readAllBytes()));
                // Only the first modId in the file is read, so a mods.toml that declares several
                // mods loads just one; FML loads each.
                if (modId.find()) {
                    load(modId.group(1), rootOf(toml.toURI()), gameDir.resolve("config"));
                }
            }
        }
        // One RegisterEvent covers all registries here; FML posts one for each registry, and also
        // lifecycle events such as FMLCommonSetupEvent, which no mod receives here.
        post(new RegisterEvent());
        post(new EntityAttributeCreationEvent());
    }

    public List<ModContainer> getContainers() {
        return containers;
    }

    /** Posts a mod-bus event on the bus of every mod. */
    public void post(Event event) {
        for (ModContainer container : containers) {
            container.getEventBus().post(event);
        }
    }

    private static Path rootOf(URI toml) throws IOException {
        if (toml.getScheme().equals("jar")) {
            return FileSystems.newFileSystem(toml, Map.of()).getPath("/");
        }
        return Path.of(toml).getParent().getParent();
    }

    private void load(String modId, Path root, Path configDir) throws Exception {
        List<Scanned> scanned = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                scan(Files.readAllBytes(file), scanned);
            }
        }
        ModContainer container = new ModContainer(modId, configDir);
        containers.add(container);
        List<Scanned> ours = scanned.stream()
                .filter(found -> found.modId.equals(modId) && (found.dists.isEmpty() || found.dists.contains(dist)))
                .sorted(Comparator.comparing(found -> !found.dists.isEmpty()))
                .toList();
        for (Scanned found : ours) {
            if (found.annotation.equals(MOD)) {
                // Only a constructor taking (IEventBus, ModContainer) in that order is found; FML
                // also accepts constructors taking any of these and Dist in any order, or none.
                Class.forName(found.className).getConstructor(IEventBus.class, ModContainer.class)
                        .newInstance(container.getEventBus(), container);
            }
        }
        for (Scanned found : ours) {
            if (found.annotation.equals(SUBSCRIBER)) {
                Class<?> subscriber = Class.forName(found.className);
                boolean modBus = false;
                for (Method method : subscriber.getDeclaredMethods()) {
                    modBus |= method.isAnnotationPresent(SubscribeEvent.class) && IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]);
                }
                (modBus ? container.getEventBus() : NeoForge.EVENT_BUS).register(subscriber);
            }
        }
    }

    /** Notes each @Mod and @EventBusSubscriber of the class, with its mod id and sides. */
    private static void scan(byte[] classFile, List<Scanned> scanned) {
        ClassReader reader = new ClassReader(classFile);
        String className = reader.getClassName().replace('/', '.');
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (!descriptor.equals(MOD) && !descriptor.equals(SUBSCRIBER)) {
                    return null;
                }
                Scanned found = new Scanned(className, descriptor);
                scanned.add(found);
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String name, Object value) {
                        found.modId = (String) value;
                    }

                    @Override
                    public AnnotationVisitor visitArray(String name) {
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visitEnum(String name, String descriptor, String value) {
                                found.dists.add(Dist.valueOf(value));
                            }
                        };
                    }
                };
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }

    /** An annotation found in a class file; no sides listed means both. */
    private static class Scanned {
        private final String className;
        private final String annotation;
        private final Set<Dist> dists = EnumSet.noneOf(Dist.class);
        private String modId = "";

        private Scanned(String className, String annotation) {
            this.className = className;
            this.annotation = annotation;
        }
    }
}
