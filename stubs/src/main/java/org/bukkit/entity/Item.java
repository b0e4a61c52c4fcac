// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** An item lying in the world. */
public class Item implements Entity {
    private final ItemStack stack;
    public boolean removed;

    public Item(ItemStack stack) { this.stack = stack; }

    public ItemStack getItemStack() { return stack; }

    /**
     * Only sets the flag.
     */
    public void remove() { removed = true; }
}
