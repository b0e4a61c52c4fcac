// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit;

public enum GameMode { SURVIVAL, ADVENTURE }
