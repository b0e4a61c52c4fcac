// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private File configFile;
    private URL defaults;
    private FileConfiguration config;

    /** Called by the loader once the plug-in is created: its name, data folder and the jar's config.yml. */
    public void init(String name, File dataFolder, URL defaults) {
        this.description = new PluginDescriptionFile(name);
        this.configFile = new File(dataFolder, "config.yml");
        this.defaults = defaults;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginDescriptionFile getDescription() { return description; }

    public Server getServer() { return Bukkit.getServer(); }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(configFile, defaults);
        }
        return config;
    }

    public void saveConfig() { getConfig().save(configFile); }

    /** The command of that name that plugin.yml declares, or null. */
    public Command getCommand(String name) {
        for (Command command : getServer().commands) {
            // Matches the exact name only; Bukkit's lookup ignores case and also finds aliases.
            if (command.getName().equals(name)) {
                return command;
            }
        }
        return null;
    }
}
