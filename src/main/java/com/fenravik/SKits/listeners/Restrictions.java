/*
 * Blocks world and item changes for players in a kit. Breaking or placing blocks, picking up
 * items, dropping anything but bowls and food-level changes are cancelled. Natural or food
 * regeneration is also cancelled when utils.cancelRegen is on. Bowl items are removed as soon as
 * they spawn, so emptied soup bowls can be dropped and vanish at once.
 */
package com.fenravik.SKits.listeners;

import com.fenravik.SKits.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class Restrictions implements Listener {

    @EventHandler
    public void bbe(BlockBreakEvent e) {
        Player p = e.getPlayer();
        if (Main.pl.utils.inKit(p)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void bpe(BlockPlaceEvent e) {
        Player p = e.getPlayer();
        if (Main.pl.utils.inKit(p)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void ipe(PlayerPickupItemEvent e) {
        Player p = e.getPlayer();
        if (Main.pl.utils.inKit(p)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void regenCancel(EntityRegainHealthEvent e) {
        if (e.getEntity() instanceof Player) {
            Player p = (Player) e.getEntity();
            // Only natural regeneration, full-hunger healing and eating are blocked; other
            // reasons, such as potion regeneration, still heal.
            if (Main.pl.utils.cancelRegen && Main.pl.utils.inKit(p) && (e.getRegainReason() == EntityRegainHealthEvent.RegainReason.REGEN || e.getRegainReason() == EntityRegainHealthEvent.RegainReason.SATIATED || e.getRegainReason() == EntityRegainHealthEvent.RegainReason.EATING)) {
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void ide(PlayerDropItemEvent e) {
        Player p = e.getPlayer();
        if (Main.pl.utils.inKit(p)) {
            if (e.getItemDrop().getItemStack().getType() == Material.BOWL) {
                // Setting false explicitly lets a bowl drop even if an earlier listener cancelled
                // it.
                e.setCancelled(false);
            } else {
                e.setCancelled(true);
            }

        }
    }

    @EventHandler
    public void foodCancel(FoodLevelChangeEvent e) {
        Player p = (Player) e.getEntity();
        if (Main.pl.utils.inKit(p)) {
            // Cancelling keeps the food bar where it is, so hunger does not drop while in a kit.
            e.setCancelled(true);

            e.setFoodLevel(20);
        }
    }

    @EventHandler
    public void ise(ItemSpawnEvent e) {
        // This applies to every spawned bowl item, not only those dropped by kit players.
        if (e.getEntity().getItemStack().getType() == Material.BOWL) {
            e.getEntity().remove();
        }
    }
}
