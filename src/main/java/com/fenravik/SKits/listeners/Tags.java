/*
 * When the tag flag is on, each named player's tag becomes the TagColor option, with '&' codes
 * translated, followed by the name; otherwise the tag is left unchanged.
 */
package com.fenravik.SKits.listeners;

import com.fenravik.SKits.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.kitteh.tag.PlayerReceiveNameTagEvent;

public class Tags implements Listener {

    private Main pl;

    public Tags(Main ins) {
        this.pl = ins;
    }

    @EventHandler
    public void tag(PlayerReceiveNameTagEvent e) {
        String name = e.getNamedPlayer().getName();
        if (pl.tag) {
            e.setTag(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("TagColor")) + name);
        }

    }
}
