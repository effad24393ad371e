/* Stand-in for Forge's IEventBus: listeners by event type, over a served net.neoforged bus. */
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;

import net.neoforged.bus.api.BusBuilder;

/**
 * The register method needs a Class, while Forge also accepts an object and registers its instance
 * listeners.
 */
public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    /** Adds the static @SubscribeEvent methods of a class. */
    void register(Object target);

    boolean post(Event event);

    static IEventBus create() {
        net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();
        return new IEventBus() {
            @Override public <T extends Event> void addListener(Consumer<T> listener) { bus.addListener(listener); }

            @Override
            @SuppressWarnings("unchecked")
            public void register(Object target) {
                for (Method m : ((Class<?>) target).getMethods()) {
                    if (!m.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(m.getModifiers())) continue;
                    bus.addListener((Class<Event>) m.getParameterTypes()[0], e -> {
                        try {
                            m.invoke(null, e);
                        } catch (ReflectiveOperationException ex) {
                            throw new IllegalStateException(ex);
                        }
                    });
                }
            }

            // This always returns false, while Forge returns true when the event was cancelled.
            @Override public boolean post(Event event) { bus.post(event); return false; }
        };
    }
}
