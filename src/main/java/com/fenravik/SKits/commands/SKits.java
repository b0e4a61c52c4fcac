/*
 * Handles /skits for players only. With no arguments it prints help, and operators also see the
 * setspawn and refresh lines. With one argument it runs setspawn or refresh (operators only) or
 * lists kits; any other word or count of arguments gets an error message. Every path ends by
 * returning false.
 */
package com.fenravik.SKits.commands;

import com.fenravik.SKits.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.kitteh.tag.TagAPI;

public class SKits implements CommandExecutor {
@Override
public boolean onCommand(CommandSender sender, Command cmd, String label,
		String[] args) {
	if (sender instanceof Player){
		Player p = (Player) sender;
		
		
		
		if (cmd.getName().equalsIgnoreCase("skits")){
			if (args.length == 0){
				p.sendMessage("§7----- §9[ §6SKits §9] §7-----");
        		p.sendMessage("§6SKits §c- §eKitPVP Plugin by §akitmaker.example");
        		p.sendMessage("§aServer with full plugin: §cmain.kitmaker.example §athen §2/kitpvp tp");
        		p.sendMessage(" ");
        		if (p.isOp()){
        			p.sendMessage("§e/skits setspawn §c- §aSet the kitpvp spawn");
        			p.sendMessage("§e/skits refresh §c- §aRefresh tagapi for all players");
        			}
        		p.sendMessage("§e/skits kits §c- §aList your usable kits");
        		p.sendMessage("§e/soup §c- §aRefill Soup");
        		p.sendMessage(" ");
			} else if (args.length == 1){
				if (args[0].equalsIgnoreCase("setspawn")){
					if  (p.isOp()){
						Main.pl.setSpawn(p.getLocation());
						Main.pl.m.sendMessage(p, "Spawn set.");	
					} else if (!p.isOp()){
						Main.pl.m.sendMessage(p, "§cNo Perms");
					}
				} else if (args[0].equalsIgnoreCase("refresh")){
					if (p.isOp()){
						// tag is true only when UseTags is set and TagAPI was found at startup, so
						// the refresh is skipped otherwise.
						if (Main.pl.tag){
							for (Player players : Bukkit.getOnlinePlayers()){
								TagAPI.refreshPlayer(players);
							}
							Main.pl.m.log("Refreshed all tagapi.");
						} else {
							Main.pl.m.sendMessage(p, "§bTagAPI Is not enabled in the config.yml");
						}
					} else if (!p.isOp()){
						Main.pl.m.sendMessage(p, "§cNo Perms");
					}
				} else if (args[0].equalsIgnoreCase("kits")){
					String[] kits = {"pvp","archer","knight"};
					String usable = "";
					
					// Each kit is placed in front of the earlier text, so the list prints in
					// reverse: knight, archer, pvp, each followed by ", ".
					for (String kit : kits){
						// A kit shows red only when the player lacks its own permission, the
						// wildcard permission and op; otherwise it shows green.
						if (!p.hasPermission("skits.kit."+kit) && !p.hasPermission("skits.kit.*") && !p.isOp()){
							usable = "§c" +kit + "§7, " + usable;
						} else {
							usable = "§a"+ kit + "§7, " + usable;
						}
					}
					
					Main.pl.m.sendMessage(p, "Kits: §7" +usable);
					Main.pl.m.sendMessage(p, "To use a kit type §c/<kitname>");
					return false;
				} else {
					Main.pl.m.sendMessage(p, "§cIncorrect Syntax!");
				}
			}else {
				Main.pl.m.sendMessage(p, "§cToo many arguments");
			}
		}
		
	} else {
		sender.sendMessage("Invalid Sender (Player Required)");
	}
		// Returning false makes Bukkit also send the command's usage text from plugin.yml.
		return false;
}

}
