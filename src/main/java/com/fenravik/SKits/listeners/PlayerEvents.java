/*
 * Handles join, quit, kick and chat. Join, quit and kick each take a player still marked as in a
 * kit out of it, clear them and send them to spawn. Join also refreshes tags, styles listed names,
 * warns when Spawn.y is 999 and greets the player. Join and quit messages are hidden once the
 * online count exceeds SilentJoin. When the chat flag is on, chat is reformatted from the
 * ChatFormat option.
 */
package com.fenravik.SKits.listeners;

import com.fenravik.SKits.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.kitteh.tag.TagAPI;

public class PlayerEvents implements Listener {

    private Main pl;

    public PlayerEvents(Main ins) {
        this.pl = ins;
    }

    @EventHandler
    public void join(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // A player still listed as in a kit on joining is taken out, cleared and sent to spawn
        // before playing.
        if (Main.pl.utils.inKit(p)) {
            Main.pl.utils.inKit.remove(p);
            Main.pl.utils.clearP(p);
            p.teleport(pl.getSpawn());
        }
        if (Main.pl.tag) {
            TagAPI.refreshPlayer(p);
        }
        // Names listed in awesome get a purple italic display name.
        if (Main.pl.awesome.contains(p.getName())) {
            p.setDisplayName("§5§o" + p.getName() + "§r");
        }
        if (pl.getConfig().getInt("Spawn.y") == 999) {
            Main.pl.m.sendMessage(p, "§4§lNo Spawn Is Set.");
        }
        Main.pl.m.sendMessage(p, "This server is running the §aSKits Plugin");
        Main.pl.m.sendMessage(p, "Created by §5§oplugin_author §9- §2skits.example");
        // Example: with SilentJoin 10, the join message shows up to the 10th player online and is
        // hidden from the 11th on, since the joining player already counts.
        if (Bukkit.getOnlinePlayers().length > Main.pl.getConfig().getInt("SilentJoin")) {
            e.setJoinMessage(null);
        }

    }

    @EventHandler
    public void leave(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        if (Main.pl.utils.inKit(p)) {
            Main.pl.utils.clearP(p);
            Main.pl.utils.inKit.remove(p);
            p.teleport(pl.getSpawn());
        }
        if (Bukkit.getOnlinePlayers().length > Main.pl.getConfig().getInt("SilentJoin")) {
            e.setQuitMessage(null);
        }
    }

    @EventHandler
    public void kick(PlayerKickEvent e) {
        Player p = e.getPlayer();
        if (Main.pl.utils.inKit(p)) {
            Main.pl.utils.clearP(p);
            Main.pl.utils.inKit.remove(p);
            p.teleport(pl.getSpawn());
        }
    }

    @EventHandler
    public void chat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        if (Main.pl.chat) {
            // The message becomes part of the format string, so '%' must be escaped
            if (Main.pl.awesome.contains(p.getName())) {
                // Listed names get purple italic styling and, like ops below, have '&' codes
                // translated in both the format and their own message text.
                e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.pl.getConfig().getString("ChatFormat").replace("%p", "§5§o" + p.getName()).replace("%msg", e.getMessage().replace("%", "%%"))));
            }
            else if (p.isOp()) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.pl.getConfig().getString("ChatFormat").replace("%p", p.getName()).replace("%msg", e.getMessage().replace("%", "%%"))));
            } else {
                // For other players no '&' translation is done, so codes typed in the message or
                // set in ChatFormat stay plain text.
                e.setFormat(Main.pl.getConfig().getString("ChatFormat").replace("%p", p.getName()).replace("%msg", e.getMessage().replace("%", "%%")));
            }
        }
    }
}
