/*
 * Listens for teleports and commands from players in a kit. A teleport refreshes the player's name
 * tag through TagAPI when the tag flag is on. A command starting with /clear or /ci ends the kit
 * and resets the player. Other commands are cancelled when BlockCommands is on, unless the player
 * is an op, holds the bypass node or uses an allowed prefix.
 */
package com.fenravik.SKits.listeners;

import com.fenravik.SKits.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.kitteh.tag.TagAPI;

public class Catchers implements Listener {

    @EventHandler
    public void onTp(PlayerTeleportEvent e) {
        Player p = e.getPlayer();
        if (Main.pl.tag && Main.pl.utils.inKit(p)) {
            TagAPI.refreshPlayer(p);
            Main.pl.m.log("Refreshed " + p.getName() + " on teleport.");
        }
    }

    @EventHandler
    public void cmdCatch(PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();
        String m = e.getMessage();
        if (Main.pl.utils.inKit(p)) {
            // Matching is by prefix, so /clearinventory already matches /clear, and any command
            // beginning with /ci counts as clearing too.
            if (!m.startsWith("/clear") && !m.startsWith("/ci") && !m.startsWith("/clearinventory")) {
                if (Main.pl.getConfig().getBoolean("BlockCommands")) {
                    if (!p.isOp() && !p.hasPermission("skits.bypasscmdblock")) {
                        // These are also prefix tests, so /refill, /soup and /skits pass with any
                        // arguments.
                        if (!m.startsWith("/clear") && !m.startsWith("/refill") && !m.startsWith("/soup") && !m.startsWith("/ci") && !m.startsWith("/skits") && !m.startsWith("/simplekits")) {
                            e.setCancelled(true);
                            Main.pl.m.sendMessage(p, "You cannot use that command whilst in a kit.");
                        }
                    }
                }
            } else {
                // Clearing the inventory takes the player out of their kit
                if (!e.isCancelled()) {
                    Main.pl.utils.clearP(p);
                    p.setFireTicks(0);
                    p.setHealth(20);
                    Main.pl.utils.inKit.remove(p);
                    p.setGameMode(Main.pl.getServer().getDefaultGameMode());
                    Main.pl.m.log("Removed " + p.getName() + " from skits lists - " + m + ".");
                    Main.pl.m.sendMessage(p, "You are no longer in a kit.");
                }
            }
        }
    }
}
