// Stand-in for TagAPI, which no registry serves: only what SKits calls.
package org.kitteh.tag;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TagAPI {
    /** Asks, for each other online player, which tag they see over the player's head, and prints it. */
    public static void refreshPlayer(Player player) {
        for (Player viewer : Bukkit.getOnlinePlayers()) {
            if (viewer != player) {
                PlayerReceiveNameTagEvent event = new PlayerReceiveNameTagEvent(viewer, player);
                Bukkit.getServer().getPluginManager().callEvent(event);
                System.out.println("[tag] " + viewer.getName() + " sees " + player.getName() + " as " + event.getTag());
            }
        }
    }
}
