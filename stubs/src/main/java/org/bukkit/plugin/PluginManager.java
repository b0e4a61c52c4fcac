// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Enabled plug-ins by name, and the @EventHandler methods that events are passed to. */
public class PluginManager {
    public final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final List<Method> handlers = new ArrayList<Method>();

    public Plugin getPlugin(String name) { return plugins.get(name); }

    /**
     * The plugin argument is ignored here, while Bukkit refuses listeners from a plug-in that is
     * not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                listeners.add(listener);
                handlers.add(method);
            }
        }
    }

    /**
     * Handlers run in registration order with no priorities.
     */
    public void callEvent(Event event) {
        for (int i = 0; i < handlers.size(); i++) {
            if (handlers.get(i).getParameterTypes()[0].isInstance(event)) {
                try {
                    handlers.get(i).invoke(listeners.get(i), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    System.out.println("Could not pass " + event.getClass().getSimpleName() + ": " + (e.getCause() == null ? e : e.getCause()));
                }
            }
        }
    }
}
