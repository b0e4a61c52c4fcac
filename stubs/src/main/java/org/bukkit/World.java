// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit;

public class World {
    private final String name;
    /**
     * Spawn is fixed at 0 64 0.
     */
    private final Location spawn = new Location(this, 0, 64, 0);

    public World(String name) { this.name = name; }

    public String getName() { return name; }

    public Location getSpawnLocation() { return spawn; }
}
