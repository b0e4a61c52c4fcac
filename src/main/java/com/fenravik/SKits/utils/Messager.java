/*
 * Prefixes plugin text with a colored tag and sends it to a player or the console; infoMsg stacks
 * two prefixes.
 */
package com.fenravik.SKits.utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Messager {

	public void infoMsg(Player p, String msg) {
		sendMessage(p, "§6SKits §3> §7" + msg);
	}

	public void sendMessage(Player p, String str) {
		p.sendMessage("§d[§6SKits§d] §9" + str);

	}

	public void log(String msg) {
		Bukkit.getConsoleSender().sendMessage("§d[§6SKits§d] §9" + msg);
	}
}
