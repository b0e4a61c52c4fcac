/*
 * Refills soup for a player who holds either soup permission or is an operator. A refill removes
 * every bowl and adds forty stews named "Mooshroom Soup". The player is charged only when
 * ChargeForSoup is true and eco is on; then a balance of at least SoupCost is required, and the
 * money is withdrawn after the stews are given. Numbered debug lines go to the log along each
 * path.
 */
package com.fenravik.SKits.commands;

import com.fenravik.SKits.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class SoupCMD implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player){
			Player p = (Player) sender;
			if (p.hasPermission("kitpvp.command.soup") || p.hasPermission("kitpvp.command.refill") || p.isOp()){
				PlayerInventory pInv = p.getInventory();
				Main.pl.m.log("Debug 1");
		    // Read as an int and widened, so a SoupCost of 5 becomes 5.0 and shows as "5.0" in
		    // messages.
		    double cost = Main.pl.getConfig().getInt("SoupCost");
		    
		    if (!Main.pl.getConfig().getBoolean("ChargeForSoup")){
	        	// remove takes out every bowl, plain or named like the stew.
	        	pInv.remove(Material.BOWL);
	            // Forty separate stacks of one are added. addItem returns whatever did not fit,
	            // and that result is not used here, so a full inventory ends up with fewer than
	            // forty stews.
	            for (int i = 0; i < 40; ++i) {
	            	ItemStack mushroomStew = new ItemStack(Material.MUSHROOM_SOUP);
	            	ItemMeta mushyMeta = mushroomStew.getItemMeta();
	            	mushyMeta.setDisplayName("§dMooshroom Soup");
	            	mushroomStew.setItemMeta(mushyMeta);
	            	pInv.addItem(mushroomStew);
	            }
	            Main.pl.m.sendMessage(p, "Soup Refilled.");
	            Main.pl.m.log("Debug 8");
		    } else {
		    	Main.pl.m.log("Debug 2");
		        // When charging is configured but eco is off, which covers a missing or failed
		        // Vault, the refill is given free.
		        if (!Main.pl.eco){
		        	pInv.remove(Material.BOWL);
		            for (int i = 0; i < 40; ++i) {
		            	ItemStack mushroomStew = new ItemStack(Material.MUSHROOM_SOUP);
		            	ItemMeta mushyMeta = mushroomStew.getItemMeta();
		            	mushyMeta.setDisplayName("§dMooshroom Soup");
		            	mushroomStew.setItemMeta(mushyMeta);
		            	pInv.addItem(mushroomStew);
		            }
		            Main.pl.m.sendMessage(p, "Soup Refilled.");
		            Main.pl.m.log("Debug 7");
		        } else {
		        	Main.pl.m.log("Debug 3");
		        	// Main.economy is non-null here because eco stays true only after a provider
		        	// was found. The balance is checked by player name.
		        	if (Main.economy.has(p.getName(), cost)){
		        		Main.pl.m.log("Debug 4");
		        	pInv.remove(Material.BOWL);
		            for (int i = 0; i < 40; ++i) {
		            	ItemStack mushroomStew = new ItemStack(Material.MUSHROOM_SOUP);
		            	ItemMeta mushyMeta = mushroomStew.getItemMeta();
		            	mushyMeta.setDisplayName("§dMooshroom Soup");
		            	mushroomStew.setItemMeta(mushyMeta);
		            	pInv.addItem(mushroomStew);
		            }
		            // The charge happens after the stews are added, and the result of
		            // withdrawPlayer is not checked.
		            Main.economy.withdrawPlayer(p.getName(), cost);
		            Main.pl.m.sendMessage(p, "Soup Refilled. Spent " +cost + " credits.");
		            Main.pl.m.log("Debug 5");
		        	} else {
		        		Main.pl.m.sendMessage(p, "You don't have enough credits! You need at least " + cost);
		        	}
		            // Logged after the balance check on both paths, whether or not the player
		            // could pay.
		            Main.pl.m.log("Debug 6");
		            
		        }
		    }
		    
			} else {
				Main.pl.m.sendMessage(p, "No perms.");
				Main.pl.m.log("Debug 9");
			}
			Main.pl.m.log("Debug 10");
		} else {
			sender.sendMessage("Invalid Sender (Player Required)");
		}
		return false;
	}

}
