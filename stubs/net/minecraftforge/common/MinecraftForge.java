// Stand-in for Forge's MinecraftForge, whose event bus here carries only RegisterCommandsEvent.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class MinecraftForge {
    public static final MinecraftForge EVENT_BUS = new MinecraftForge();
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        listeners.add((Consumer<Object>) listener);
    }

    public void post(Object event) {
        // Calls all listeners, whereas Forge picks them by event type.
        listeners.forEach(listener -> listener.accept(event));
    }
}
