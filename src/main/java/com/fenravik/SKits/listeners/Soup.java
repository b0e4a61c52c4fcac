package com.fenravik.SKits.listeners;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Soup implements Listener {

    /**
     * A right click with a soup heals 7, up to 20, when the player is hurt. The soup becomes a bowl
     * through setType, so it keeps its name and /soup takes it out again.
     */
    @EventHandler
    public void eat(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        ItemStack hand = p.getItemInHand();
        // Only a hurt player eats, so a player at full health keeps the soup.
        if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && hand.getType() == Material.MUSHROOM_SOUP && p.getHealth() < 20) {
            // For example 10 becomes 17, and 17 becomes 20 rather than 24.
            p.setHealth(Math.min(20, p.getHealth() + 7));
            hand.setType(Material.BOWL);
        }
    }
}
