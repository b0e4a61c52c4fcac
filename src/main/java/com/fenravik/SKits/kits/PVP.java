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

public class PVP implements CommandExecutor {

    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // The player passes with the pvp node, the skits.kit.* wildcard or op status.
            if (p.hasPermission("skits.kit.pvp") || p.hasPermission("skits.kit.*") || p.isOp()) {
                if (args.length == 0) {
                    if (p.getGameMode() != GameMode.ADVENTURE) {
                        p.setGameMode(GameMode.ADVENTURE);
                    }
                    PlayerInventory pInv = p.getInventory();
                    // These run before the armour and sword go in, so clearP can only affect what
                    // the player had before the kit.
                    Main.pl.utils.add(p);
                    Main.pl.utils.clearP(p);
                    // Feet-to-head order puts the boots at index 0 and the helmet at 3; unlike the
                    // archer and knight kits, no piece is enchanted.
                    pInv.setArmorContents(new ItemStack[]{
                                new ItemStack(Material.IRON_BOOTS),
                                new ItemStack(Material.IRON_LEGGINGS),
                                new ItemStack(Material.IRON_CHESTPLATE),
                                new ItemStack(Material.IRON_HELMET)});

                    ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
                    ItemMeta swordmeta = sword.getItemMeta();
                    swordmeta.setDisplayName("§b§lEnchanted §r§bDiamond Sword");
                    List<String> sworddesc = new ArrayList<String>();
                    sworddesc.add("§aYour basic sword for pvping.");
                    swordmeta.setLore(sworddesc);
                    swordmeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
                    sword.setItemMeta(swordmeta);
                    pInv.addItem(sword);

                    // Amplifier 1 is the second level, so this is Strength II rather than I;
                    // Integer.MAX_VALUE ticks keeps it from wearing off.
                    p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 1));

                    // Soups don't stack and take the lowest empty slots. With only the sword in
                    // slot 0 of an empty inventory, 35 of the 40 fit, and addItem's leftover map
                    // is not read.
                    for (int i = 0; i < 40; i++) {
                        ItemStack mushroomStew = new ItemStack(Material.MUSHROOM_SOUP);
                        ItemMeta mushyMeta = mushroomStew.getItemMeta();
                        mushyMeta.setDisplayName("§dMooshroom Soup");
                        mushroomStew.setItemMeta(mushyMeta);
                        pInv.addItem(mushroomStew);
                    }
                    Main.pl.m.sendMessage(p, "PVP Kit Applied");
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
