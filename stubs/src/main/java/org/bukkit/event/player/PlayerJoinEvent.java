// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
    private String joinMessage;

    public PlayerJoinEvent(Player who, String joinMessage) {
        super(who);
        this.joinMessage = joinMessage;
    }

    public String getJoinMessage() { return joinMessage; }

    public void setJoinMessage(String message) { joinMessage = message; }
}
