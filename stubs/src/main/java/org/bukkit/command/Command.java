// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.command;

import java.util.List;

/** A command that plugin.yml declares, with its aliases and the executor the plug-in sets. */
public class Command {
    private final String name;
    public final List<String> aliases;
    public CommandExecutor executor;

    public Command(String name, List<String> aliases) {
        this.name = name;
        this.aliases = aliases;
    }

    public String getName() { return name; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
