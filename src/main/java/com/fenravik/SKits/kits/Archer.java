/*
 * Handles the archer kit command. A player sender with the archer node, the skits.kit.* wildcard
 * or op status who passes no arguments is put in adventure mode. That player is given iron armour
 * with a projectile-protection chestplate, a worn wooden sword, an infinity bow with one arrow,
 * soups and a lasting speed effect. Every other case only gets a message back, and the method
 * reports the command as handled on every path.
 */
package com.fenravik.SKits.kits;

import com.fenravik.SKits.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Archer implements CommandExecutor {

    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // Any one of the three checks is enough; the same wildcard node is also accepted by
            // the knight and PVP kits.
            if (p.hasPermission("skits.kit.archer") || p.hasPermission("skits.kit.*") || p.isOp()) {
                if (args.length == 0) {
                    if (p.getGameMode() != GameMode.ADVENTURE) {
                        p.setGameMode(GameMode.ADVENTURE);
                    }
                    PlayerInventory pInv = p.getInventory();
                    // Both utils calls come before any item is given, so whatever clearP acts on
                    // can only be what the player held beforehand, never the new kit.
                    Main.pl.utils.add(p);
                    Main.pl.utils.clearP(p);
                    ItemStack chest = new ItemStack(Material.IRON_CHESTPLATE);
                    ItemMeta cm = chest.getItemMeta();
                    cm.addEnchant(Enchantment.PROTECTION_PROJECTILE, 5, true);
                    chest.setItemMeta(cm);
                    // setArmorContents reads slots in feet-to-head order, so index 0 is the boots
                    // and index 3 the helmet.
                    pInv.setArmorContents(new ItemStack[]{
                                new ItemStack(Material.IRON_BOOTS),
                                new ItemStack(Material.IRON_LEGGINGS),
                                chest,
                                new ItemStack(Material.IRON_HELMET)});

                    ItemStack sword = new ItemStack(Material.WOOD_SWORD);
                    ItemMeta swordmeta = sword.getItemMeta();
                    swordmeta.setDisplayName("§c§oDamaged §r§cWooden Sword");
                    List<String> sworddesc = new ArrayList<String>();
                    sworddesc.add("§5For the archer within");
                    swordmeta.setLore(sworddesc);
                    swordmeta.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
                    // Durability here is damage taken, so a nonzero value makes the sword start
                    // partly worn, matching its "Damaged" name.
                    sword.setDurability((short) 44);
                    sword.setItemMeta(swordmeta);
                    pInv.addItem(sword);

                    ItemStack bow = new ItemStack(Material.BOW);
                    ItemMeta bm = bow.getItemMeta();
                    bm.setDisplayName("§9§oArcher Bow");
                    bm.addEnchant(Enchantment.ARROW_DAMAGE, 2, true);
                    // Infinity keeps arrows from being used up, but the bow still needs at least
                    // one arrow in the inventory, which is why a single arrow is placed below.
                    bm.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
                    bow.setItemMeta(bm);
                    pInv.addItem(bow);

                    // Amplifier 0 is level I, and a duration of Integer.MAX_VALUE ticks keeps the
                    // effect from running out during play.
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 0));

                    // Slot 9 is the first storage slot above the hotbar, so the arrow stays out of
                    // the hotbar that the sword, bow and first soups fill.
                    pInv.setItem(9, new ItemStack(Material.ARROW));
                    // Soups don't stack, so each takes the lowest empty slot. In an otherwise
                    // empty inventory the sword (0), bow (1) and arrow (9) leave 33 slots, so 33
                    // of the 40 fit. The leftovers come back in addItem's return map, which is not
                    // read here.
                    for (int i = 0; i < 40; i++) {
                        ItemStack mushroomStew = new ItemStack(Material.MUSHROOM_SOUP);
                        ItemMeta mushyMeta = mushroomStew.getItemMeta();
                        mushyMeta.setDisplayName("§dMooshroom Soup");
                        mushroomStew.setItemMeta(mushyMeta);
                        pInv.addItem(mushroomStew);
                    }

                    Main.pl.m.sendMessage(p, "Archer Kit Applied");
                } else {
                    Main.pl.m.sendMessage(p, "§cToo many arguments.");
                }
            } else {
                Main.pl.m.sendMessage(p, "No perms.");
            }
        } else {
            sender.sendMessage("Invalid Sender (Requires Player)");
        }
        // Every case has sent its own message, so Bukkit shows no usage text.
        return true;
    }
}
