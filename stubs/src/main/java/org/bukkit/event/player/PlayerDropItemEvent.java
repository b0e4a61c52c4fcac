// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {
    private final Item drop;

    public PlayerDropItemEvent(Player who, Item drop) {
        super(who);
        this.drop = drop;
    }

    public Item getItemDrop() { return drop; }
}
