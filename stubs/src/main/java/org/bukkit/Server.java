// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

/** The one running server: its world, players, commands and managers. */
public class Server {
    public final World world = new World("world");
    public final Map<String, Player> players = new LinkedHashMap<String, Player>();
    public final List<Player> online = new ArrayList<Player>();
    public final List<Command> commands = new ArrayList<Command>();
    public final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { System.out.println(message); }
    };
    final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();

    public PluginManager getPluginManager() { return pluginManager; }

    public ServicesManager getServicesManager() { return servicesManager; }

    /**
     * Fixed here; Bukkit returns the mode set in server.properties.
     */
    public GameMode getDefaultGameMode() { return GameMode.SURVIVAL; }
}
