// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPickupItemEvent extends PlayerEvent {
    public PlayerPickupItemEvent(Player who) { super(who); }
}
