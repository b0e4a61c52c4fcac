// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }

    public static void setServer(Server s) { server = s; }

    public static Player[] getOnlinePlayers() { return server.online.toArray(new Player[0]); }

    public static BukkitScheduler getScheduler() { return server.scheduler; }

    public static CommandSender getConsoleSender() { return server.console; }

    /**
     * Only one world exists here; Bukkit searches every loaded world.
     */
    public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }
}
