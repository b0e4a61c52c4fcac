// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.enchantments;

public enum Enchantment { PROTECTION_ENVIRONMENTAL, PROTECTION_PROJECTILE, DAMAGE_ALL, ARROW_DAMAGE, ARROW_INFINITE }
