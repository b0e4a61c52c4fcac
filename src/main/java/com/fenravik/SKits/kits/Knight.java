package com.fenravik.SKits.kits;

import com.fenravik.SKits.Main;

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

public class Knight implements CommandExecutor {

    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("skits.kit.knight") || p.hasPermission("skits.kit.*") || p.isOp()) {
                // Any argument at all, even a single one, is treated as too many, since the kit
                // takes no options.
                if (args.length == 0) {
                    if (p.getGameMode() != GameMode.ADVENTURE) {
                        p.setGameMode(GameMode.ADVENTURE);
                    }
                    PlayerInventory pInv = p.getInventory();
                    // Registering and clearing happen before the armour and items are set, so the
                    // new kit is never what clearP acts on.
                    Main.pl.utils.add(p);
                    Main.pl.utils.clearP(p);
                    ItemStack chest = new ItemStack(Material.DIAMOND_CHESTPLATE);
                    ItemMeta im = chest.getItemMeta();
                    // Protection V is above the normal maximum of IV, which is why the
                    // level-restriction override is passed as true.
                    im.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 5, true);
                    chest.setItemMeta(im);
                    // Order is boots, leggings, chestplate, helmet, as setArmorContents reads
                    // index 0 as the feet slot.
                    pInv.setArmorContents(new ItemStack[]{
                                new ItemStack(Material.DIAMOND_BOOTS),
                                new ItemStack(Material.DIAMOND_LEGGINGS),
                                chest,
                                new ItemStack(Material.DIAMOND_HELMET)});
                    ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
                    ItemMeta swordmeta = sword.getItemMeta();
                    swordmeta.setDisplayName("§3Knight Sword");
                    swordmeta.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
                    sword.setItemMeta(swordmeta);
                    pInv.addItem(sword);
                    // Amplifier 0 gives Regeneration I, and Integer.MAX_VALUE ticks keeps it from
                    // wearing off. Restrictions only blocks the REGEN, SATIATED and EATING
                    // reasons, so this effect's healing still passes when cancelRegen is on.
                    p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, Integer.MAX_VALUE, 0));
                    // With the sword in slot 0, the 17 unstackable soups take slots 1 to 17 of an
                    // empty inventory, so all of them fit.
                    for (int i = 0; i < 17; i++) {
                        ItemStack mushroomStew = new ItemStack(Material.MUSHROOM_SOUP);
                        ItemMeta mushyMeta = mushroomStew.getItemMeta();
                        mushyMeta.setDisplayName("§dMooshroom Soup");
                        mushroomStew.setItemMeta(mushyMeta);
                        pInv.addItem(mushroomStew);
                    }
                    Main.pl.m.sendMessage(p, "Knight Kit Applied");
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
