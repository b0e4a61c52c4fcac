// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Extends PlayerEvent here; Bukkit's version is a block event that also carries the block.
 */
public class BlockPlaceEvent extends PlayerEvent {
    public BlockPlaceEvent(Player who) { super(who); }
}
