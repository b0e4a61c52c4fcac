// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {
    /**
     * Fixed here; Bukkit's event also has setMessage.
     */
    private final String message;

    public PlayerCommandPreprocessEvent(Player who, String message) {
        super(who);
        this.message = message;
    }

    public String getMessage() { return message; }
}
