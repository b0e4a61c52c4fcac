// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }

    public void setType(Material type) { this.type = type; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    public short getDurability() { return durability; }

    public void setDurability(short durability) { this.durability = durability; }

    public ItemMeta getItemMeta() { return meta.copy(); }

    /**
     * This stub always returns true, while Bukkit returns false when the meta does not suit the
     * item's type.
     */
    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? new ItemMeta() : meta.copy();
        return true;
    }
}
