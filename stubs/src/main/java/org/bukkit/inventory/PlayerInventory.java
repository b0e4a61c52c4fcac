// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import org.bukkit.Material;

/** 36 slots, 0 to 8 the hotbar, and 4 armour slots: boots, leggings, chestplate, helmet. */
public class PlayerInventory {
    public final ItemStack[] contents = new ItemStack[36];
    public final ItemStack[] armour = new ItemStack[4];

    public ItemStack getItem(int slot) { return contents[slot]; }

    public void setItem(int slot, ItemStack item) { contents[slot] = item; }

    public void clear() { Arrays.fill(contents, null); }

    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < armour.length; i++) {
            armour[i] = items == null ? null : items[i];
        }
    }

    /** Puts each item in the first empty slot; returns, by argument index, those that did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            // Never merges into a partial stack of the same material, unlike Bukkit, which fills
            // those first.
            int slot = Arrays.asList(contents).indexOf(null);
            if (slot < 0) {
                left.put(i, items[i]);
            } else {
                contents[slot] = items[i];
            }
        }
        return left;
    }

    /** Takes out every stack of the material. */
    public void remove(Material type) {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] != null && contents[i].getType() == type) {
                contents[i] = null;
            }
        }
    }
}
