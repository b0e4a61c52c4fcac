// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** A player, kept by the server across quits and joins; messages to them print as [to NAME]. */
public class Player implements CommandSender, Entity {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
    public final Set<String> permissions = new HashSet<String>();
    public boolean op;
    public Player killer;
    public int heldSlot;
    private String displayName;
    private GameMode gameMode = Bukkit.getServer().getDefaultGameMode();
    private Location location;
    private double health = 20;
    private int foodLevel = 20, level, fireTicks;
    private float exp;

    public Player(String name, Location location) {
        this.name = name;
        this.displayName = name;
        this.location = location;
    }

    public String getName() { return name; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String name) { displayName = name; }

    public boolean isOp() { return op; }

    /**
     * Only nodes in the set count, for ops too; Bukkit grants an op every node whose default is
     * op, as unregistered nodes have.
     */
    public boolean hasPermission(String node) { return permissions.contains(node); }

    public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }

    public PlayerInventory getInventory() { return inventory; }

    public ItemStack getItemInHand() {
        ItemStack held = inventory.getItem(heldSlot);
        return held == null ? new ItemStack(Material.AIR) : held;
    }

    public Location getLocation() { return location; }

    public boolean teleport(Location to) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            location = to;
        }
        return !event.isCancelled();
    }

    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode mode) { gameMode = mode; }

    public double getHealth() { return health; }

    /**
     * Any value is kept; Bukkit throws for health below 0 or above the maximum.
     */
    public void setHealth(double health) { this.health = health; }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int level) { foodLevel = level; }

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    public void setExp(float exp) { this.exp = exp; }

    public void setFireTicks(int ticks) { fireTicks = ticks; }

    public Player getKiller() { return killer; }

    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<PotionEffect>(effects.values()); }

    /**
     * Bukkit without force keeps an active effect of the same type and returns false.
     */
    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
}
