/*
 * Resets players to a clean state and tracks them in a shared list of players in a kit; add clears
 * the player, forces adventure mode and records them.
 */
package com.fenravik.SKits.utils;

import java.util.ArrayList;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Util {

	
	public ArrayList<Player> inKit = new ArrayList<>();
	public boolean cancelRegen = false;
	public boolean instantRespawn = false;
	
	public boolean inKit(Player p) {
		return inKit.contains(p);
	}
	
	public void clearInv(Player p) {
		PlayerInventory inv = p.getInventory();
		inv.clear();
		inv.setArmorContents(null);
	}
	
	public void clearP(Player p) {
		clearInv(p);
		clearPots(p);
		p.setHealth(20);
		p.setFoodLevel(20);
		p.setLevel(0);
		p.setFireTicks(0);
		p.setExp(0);
	}
	
	public void clearPots(Player p) {
		for (PotionEffect pot : p.getActivePotionEffects()) {
			p.removePotionEffect(pot.getType());
		}
	}
	
	public void add(Player p) {
		clearP(p);
		
		if(p.getGameMode() != GameMode.ADVENTURE) {
			p.setGameMode(GameMode.ADVENTURE);
		}
		
		// Removing first keeps each player listed once, so a repeat add moves them to the end of
		// the list.
		if(inKit.contains(p)) {
			inKit.remove(p);
		}
		inKit.add(p);
		
	}
	
	
}
