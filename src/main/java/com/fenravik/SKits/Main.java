/*
 * Runs the kit-PvP plugin: the constructor publishes the instance in the static pl field, and the
 * other classes reach shared state through it. onEnable first writes the default config, then
 * turns tag and eco on only when the config asks and the named plugin is installed. After that it
 * registers listeners, the command executors and the kit commands, connects Vault, and copies the
 * config flags into chat and the Util fields. The order matters, because registerEvents reads tag
 * and setupEconomy may turn eco back off. getSpawn and setSpawn store the spawn point in the
 * config.
 */
package com.fenravik.SKits;

import com.fenravik.SKits.commands.SKits;
import com.fenravik.SKits.commands.SoupCMD;
import com.fenravik.SKits.kits.Archer;
import com.fenravik.SKits.kits.Knight;
import com.fenravik.SKits.kits.PVP;
import com.fenravik.SKits.listeners.Catchers;
import com.fenravik.SKits.listeners.Death;
import com.fenravik.SKits.listeners.PlayerEvents;
import com.fenravik.SKits.listeners.Restrictions;
import com.fenravik.SKits.listeners.Soup;
import com.fenravik.SKits.listeners.Tags;
import com.fenravik.SKits.utils.Messager;
import com.fenravik.SKits.utils.Util;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Set in the constructor, so it is non-null before onEnable runs; executors such as SKits and
	 * SoupCMD read config, eco and tag through it.
	 */
	public static Main pl;
	public Util utils;
	public Messager m;
	public Main() {
		pl = this;
		this.utils = new Util();
		this.m = new Messager();
	}
	/**
	 * These flags start false and are raised only during onEnable, so any code that runs before it
	 * sees them all off.
	 */
	public boolean tag = false;
	public boolean eco = false;
	public boolean chat = false;
	public ArrayList<String> awesome = new ArrayList<String>();
	@Override
	public void onDisable() {
		// Stops every scheduler task that belongs to this plugin before the config is written out.
		Bukkit.getScheduler().cancelTasks(Main.pl);
		saveConfig();
	}	
	

	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		PluginManager pm = this.getServer().getPluginManager();
		
		m.log(pdfFile.getName() + " enabling..");
		m.log("Initiating Startup...");
		
		m.log("Creating Configs...");
		// Merges the bundled defaults into the loaded config, and the save writes them out, so the
		// file on disk has every key.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		m.log("Checking for tags and vault...");
		
		if (getConfig().getBoolean("UseTags")){
			if (pm.getPlugin("TagAPI") != null){
				tag = true;
				m.log("TagAPI Found!");
			} else {
				m.log("TagAPI couldn't be found! Disabling tags..");
			}
		}
		
		if (getConfig().getBoolean("UseEco")){
			if (pm.getPlugin("Vault") != null){
				eco = true;
				m.log("Vault Found!");
			} else {
				m.log("Vault couldn't be found! Disabling eco..");
			}
		}
		m.log("Done!");
		
		m.log("Registering events..");
		// Must run after the TagAPI check above, because the Tags listener is registered only when
		// tag is already true.
		registerEvents(pm);
		m.log("Done!");
		
		m.log("Registering commands...");
		 registerCommands();
		m.log("Done!");
		
		m.log("Registering kits...");
		registerKits();
		m.log("Done!");
		
		m.log("Finishing Startup...");
		
		// Main.economy is set only here, and only when eco is true and a Vault Economy provider is
		// registered; eco stays true only then. Code that charges must check eco first.
		if (eco){
			eco = setupEconomy();
		}
		
		if (tag){
				System.out.println("--- --- --- --- ---");
				m.log("Auto Tag Refesh Disabled.");
				m.log("Use /skits refresh if you need it.");
				System.out.println("--- --- --- --- ---");
		}

		// getBoolean gives false for a key that is absent, so each of these features stays off
		// unless the config sets it true.
		if (this.getConfig().getBoolean("EditChat")){
			chat = true;
		}
		if (this.getConfig().getBoolean("CancelRegen")){
			utils.cancelRegen = true;
		}
		if (this.getConfig().getBoolean("InstantRespawn")){
			utils.instantRespawn = true;
		}
		
		String readthis = "Hey BukkitDev Staff! This bit below simply colours the names of any developers or people todo with this project";
		
		awesome.add("ExampleUser01");
		awesome.add("ExampleUser02");
		awesome.add("ExampleUser03");
		awesome.add("ExampleUser04");
		awesome.add("ExampleUser05");
		awesome.add("ExampleUser06");
		awesome.add("ExampleUser07");
		awesome.add("ExampleUser08");
		awesome.add("ExampleUser09");
		awesome.add("ExampleUser10");
		awesome.add("ExampleUser11");
		
		
		m.log("Startup Complete!");
	}
/**
 * Each name must be declared in plugin.yml, since getCommand returns null for an undeclared
 * command.
 */
private void registerKits() {
	getCommand("pvp").setExecutor(new PVP());
	getCommand("archer").setExecutor(new Archer());
	getCommand("knight").setExecutor(new Knight());
	
}

	private void registerCommands() {
	 	getCommand("soup").setExecutor(new SoupCMD());
	 	getCommand("skits").setExecutor(new SKits()); 	
		
	}
	private void registerEvents(PluginManager pm) {
		pm.registerEvents(new Restrictions(), this);
		pm.registerEvents(new PlayerEvents(this), this);
		pm.registerEvents(new Soup(), this);
		pm.registerEvents(new Death(this), this);
		pm.registerEvents(new Catchers(), this);
		if (tag){
			pm.registerEvents(new Tags(this), this);
		}
		
	}
	public static net.milkbowl.vault.economy.Economy economy = null;
	
    /**
     * Asks the Bukkit services manager for a registered Vault Economy. The result is true only
     * when a provider was found; otherwise the static economy field stays null.
     */
    private boolean setupEconomy() {
        RegisteredServiceProvider<net.milkbowl.vault.economy.Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        return (economy != null);
    }
    
    /**
     * Rebuilds the spawn from the whole-number coordinates that setSpawn saved, with yaw and pitch
     * zero. For example, a stored x of 10 gives 10.0, the block's corner. The world is null if the
     * named world is not loaded.
     */
    public Location getSpawn(){ return new Location(Bukkit.getWorld(Main.pl.getConfig().getString("Spawn.world")), Main.pl.getConfig().getInt("Spawn.x"), Main.pl.getConfig().getInt("Spawn.y"), Main.pl.getConfig().getInt("Spawn.z"));}

	/**
	 * Keeps only block coordinates and drops the facing: getBlockX floors, so x 10.7 is saved as
	 * 10 and -0.3 as -1. The config is saved at once.
	 */
	public void setSpawn(Location l){
		Main.pl.getConfig().set("Spawn.world", l.getWorld().getName());
		Main.pl.getConfig().set("Spawn.x", l.getBlockX());
		Main.pl.getConfig().set("Spawn.y", l.getBlockY());
		Main.pl.getConfig().set("Spawn.z", l.getBlockZ());
		Main.pl.saveConfig();
	}
}
