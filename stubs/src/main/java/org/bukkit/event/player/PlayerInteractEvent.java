// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends PlayerEvent {
    private final Action action;

    public PlayerInteractEvent(Player who, Action action) {
        super(who);
        this.action = action;
    }

    public Action getAction() { return action; }
}
