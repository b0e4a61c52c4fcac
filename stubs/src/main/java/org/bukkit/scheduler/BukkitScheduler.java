// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/** No plug-in schedules a task here, so there is never a task to cancel. */
public class BukkitScheduler {
    public void cancelTasks(Plugin plugin) {
    }
}
