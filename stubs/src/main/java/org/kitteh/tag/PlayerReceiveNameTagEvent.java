// Stand-in for TagAPI, which no registry serves: only what SKits calls.
package org.kitteh.tag;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** The viewer is the event's player; the tag starts as the named player's name. */
public class PlayerReceiveNameTagEvent extends PlayerEvent {
    private final Player named;
    private String tag;

    public PlayerReceiveNameTagEvent(Player viewer, Player named) {
        super(viewer);
        this.named = named;
        this.tag = named.getName();
    }

    public Player getNamedPlayer() { return named; }

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }
}
