// Stand-in for the Bukkit server API: loads, enables and disables plugins, and passes each event
// to the listeners' @EventHandler methods that take it.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Plugin> plugins = new CopyOnWriteArrayList<Plugin>();
    private final List<Object[]> handlers = new CopyOnWriteArrayList<Object[]>();

    /** Reads plugin.yml through the plugin's class loader and makes its main class. */
    public Plugin loadPlugin(ClassLoader loader) throws IOException, ReflectiveOperationException {
        PluginDescriptionFile description;
        try (InputStream stream = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(stream);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
        plugin.init(description);
        plugins.add(plugin);
        return plugin;
    }

    /**
     * Calls onEnable each time, with no check that the plugin is already enabled, as Bukkit makes.
     */
    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
    }

    public void disablePlugins() {
        for (Plugin plugin : plugins) {
            plugin.onDisable();
        }
        plugins.clear();
        handlers.clear();
    }

    public List<Plugin> getPlugins() {
        return plugins;
    }

    /**
     * The plugin argument is ignored here, while Bukkit rejects a plugin that is not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    /** A handler that throws is logged, and the event goes on to the others. */
    public void callEvent(Event event) {
        // Handlers run in the order they were registered, not sorted by priority as in Bukkit.
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (!method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                method.invoke(handler[0], event);
            } catch (InvocationTargetException e) {
                Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + method.getName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
