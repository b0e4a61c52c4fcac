/*
 * Resets a player who dies while in a kit. The inventory is cleared, health and game mode are
 * restored, drops and experience are removed, fire is put out, and the player is sent to the spawn
 * taken from the plugin instance given to the constructor. A death with a killer gets a custom
 * message naming the weapon. When the economy and UseBounty are both on, it also moves the
 * KillBounty amount from victim to killer. Other deaths keep the server's message with the
 * victim's name highlighted.
 */
package com.fenravik.SKits.listeners;

import com.fenravik.SKits.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Death implements Listener {

    private Main pl;

    public Death(Main ins) {
        this.pl = ins;
    }

    @EventHandler
    public void onDie(PlayerDeathEvent e) {
        Player p = e.getEntity();
        if (Main.pl.utils.inKit(p)) {
            Main.pl.utils.clearP(p);
            p.setHealth(20);
            Main.pl.utils.inKit.remove(p);
            p.setGameMode(Main.pl.getServer().getDefaultGameMode());
            // Zeroing experience and clearing drops keeps kit items and levels from landing on the
            // ground.
            e.setDroppedExp(0);
            e.getDrops().clear();

            if (p.getKiller() != null) {
                Player killer = p.getKiller();
                // Each kill adds one to the killer's own level, so it counts the kills in a row.
                killer.setLevel(killer.getLevel() + 1);
                // The held item's material name is lower-cased with underscores turned into
                // spaces, so DIAMOND_SWORD reads "diamond sword" and an empty hand reads "air".
                String weapon = e.getEntity().getKiller().getItemInHand().getType().name().toLowerCase().replaceAll("_", " ");
                e.setDeathMessage("§6" + p.getName() + " §7has been slain by §c" + killer.getName() + " §7using " + weapon + ".");
                if (Main.pl.eco && Main.pl.getConfig().getBoolean("UseBounty")) {
                    double lose = Main.pl.getConfig().getInt("KillBounty");
                    double balance = Main.economy.getBalance(p.getName());
                    // Example with KillBounty 50: a victim holding 80 loses 50 and keeps 30, while
                    // one holding 30 loses the whole 30 and ends at 0. The killer is credited 50
                    // in both cases below.
                    if (Main.economy.has(p.getName(), lose)) {
                        Main.economy.withdrawPlayer(p.getName(), lose);
                        p.sendMessage("§e" + killer.getName() + " §ahas recieved §5" + lose + " §afor killing you.");
                        killer.sendMessage("§9You have recieved §c" + lose + " §9for killing §e" + p.getName());
                    } else {
                        Main.economy.withdrawPlayer(p.getName(), balance);
                        p.sendMessage("§e" + killer.getName() + " §ahas recieved §5" + lose + " §afor killing you.");
                        p.sendMessage("§aYou didnt have §c" + lose + " §eso your balance is reset.");
                        killer.sendMessage("§9You have recieved §c" + lose + " §9for killing §e" + p.getName());
                    }
                    Main.economy.depositPlayer(killer.getName(), lose);
                    // Balances are read again after the transfer, so the figures shown include
                    // both the withdrawal and the deposit.
                    balance = Main.economy.getBalance(p.getName());
                    double kbal = Main.economy.getBalance(killer.getName());
                    p.sendMessage("§a§lNew Balance: §a" + balance + ".");
                    killer.sendMessage("§9§lNew Balance: §9" + kbal + ".");
                }
            } else {
                // Only the victim's name is recoloured, gold for the name and then gray for the
                // rest of the server's text.
                String dm = e.getDeathMessage().replace(e.getEntity().getName(), "§6" + e.getEntity().getName() + ChatColor.GRAY);
                e.setDeathMessage("§7" + dm);
            }
            p.teleport(pl.getSpawn());
            p.setFireTicks(0);
        }
    }
}
