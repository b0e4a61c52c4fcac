// Stand-in for the server program (CraftBukkit 1.7.9), which is not rebuilt here: it loads the plug-in and plays the
// server's and the players' part, one action a line from standard input.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.yaml.snakeyaml.Yaml;

public class Runner {
    private final Server server = new Server();

    /** java -jar server.jar PLUGIN.jar [Vault [NoEconomy]] [TagAPI], in the folder that holds plugins/. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        run(new File("."), new File(args[0]), Arrays.asList(args).subList(1, args.length),
                new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
    }

    /** Enables the plug-in (a jar or a classes folder) with the named stand-ins, runs the actions, then disables it. */
    @SuppressWarnings("unchecked")
    public static void run(File dir, File plugin, List<String> extras, BufferedReader in) throws Exception {
        Runner runner = new Runner();
        Server server = runner.server;
        Bukkit.setServer(server);
        // Each named extra is only a name with an empty plug-in behind it, so none of the real
        // plug-in's code ever runs.
        for (String extra : extras) {
            server.getPluginManager().plugins.put(extra, new Plugin() { });
        }
        if (extras.contains("Vault") && !extras.contains("NoEconomy")) {
            server.getServicesManager().providers.put(Economy.class, new Economy());
        }
        URLClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, Runner.class.getClassLoader());
        // Only name, main, commands and their aliases are read from plugin.yml, so dependencies,
        // permissions and usage text are ignored, and onLoad is never called as the server would.
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
            Object aliases = command.getValue().get("aliases");
            server.commands.add(new Command(command.getKey(), aliases == null ? Collections.<String>emptyList() : (List<String>) aliases));
        }
        String name = (String) description.get("name");
        JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        main.init(name, new File(dir, "plugins/" + name), loader.findResource("config.yml"));
        server.getPluginManager().plugins.put(name, main);
        main.onEnable();
        for (String line = in.readLine(); line != null && !(line = line.trim()).equals("stop"); line = in.readLine()) {
            if (!line.isEmpty()) {
                try {
                    runner.act(line.split(" +"), line.split(" +", 3));
                } catch (RuntimeException e) {
                    System.out.println("cannot do: " + line + " (" + e + ")");
                }
            }
        }
        main.onDisable();
    }

    private void act(String[] a, String[] rest) {
        Player p = a.length > 1 ? server.players.get(a[1]) : null;
        switch (a[0]) {
            case "join":
                if (p == null) {
                    p = new Player(a[1], server.world.getSpawnLocation());
                    server.players.put(a[1], p);
                }
                server.online.add(p);
                PlayerJoinEvent join = new PlayerJoinEvent(p, a[1] + " joined the game");
                call(join);
                all(join.getJoinMessage());
                break;
            case "quit":
                quit(p);
                break;
            case "kick":
                if (allowed(p, "kick", new PlayerKickEvent(p))) {
                    quit(p);
                }
                break;
            case "op":
                p.op = true;
                break;
            case "perm":
                p.permissions.add(a[2]);
                break;
            case "chat":
                chat(p, rest[2]);
                break;
            case "console":
                dispatch(server.console, rest[1] + (rest.length > 2 ? " " + rest[2] : ""));
                break;
            case "give":
                economy().depositPlayer(a[1], Double.parseDouble(a[2]));
                break;
            case "hurt":
                // Health drops directly and no damage event fires, while the server lets listeners
                // cancel or change the damage first.
                p.setHealth(Math.max(0, p.getHealth() - Double.parseDouble(a[2])));
                break;
            case "use":
                p.heldSlot = Integer.parseInt(a[2]);
                allowed(p, "use", new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
                break;
            case "drop":
                drop(p, Integer.parseInt(a[2]));
                break;
            case "break":
                allowed(p, "break", new BlockBreakEvent(p));
                break;
            case "place":
                allowed(p, "place", new BlockPlaceEvent(p));
                break;
            case "pickup":
                if (allowed(p, "pickup", new PlayerPickupItemEvent(p))) {
                    p.getInventory().addItem(new ItemStack(Material.valueOf(a[2])));
                }
                break;
            case "hunger":
                FoodLevelChangeEvent food = new FoodLevelChangeEvent(p, p.getFoodLevel() - 1);
                if (allowed(p, "hunger", food)) {
                    p.setFoodLevel(food.getFoodLevel());
                }
                break;
            case "regen":
                EntityRegainHealthEvent regen = new EntityRegainHealthEvent(p, Double.parseDouble(a[2]),
                        EntityRegainHealthEvent.RegainReason.valueOf(a[3]));
                if (allowed(p, "regen", regen)) {
                    p.setHealth(Math.min(20, p.getHealth() + regen.getAmount()));
                }
                break;
            case "tp":
                Location to = new Location(server.world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                System.out.println(a[1] + " tp: " + (p.teleport(to) ? "allowed" : "cancelled"));
                break;
            case "die":
                die(p, a.length > 2 ? server.players.get(a[2]) : null);
                break;
            case "show":
                show(p);
                break;
            default:
                throw new IllegalArgumentException("unknown action");
        }
    }

    private void call(Event event) { server.getPluginManager().callEvent(event); }

    private static void all(String message) {
        if (message != null) {
            System.out.println("[all] " + message);
        }
    }

    private boolean allowed(Player p, String action, Event event) {
        call(event);
        System.out.println(p.getName() + " " + action + ": " + (event.isCancelled() ? "cancelled" : "allowed"));
        return !event.isCancelled();
    }

    private Economy economy() { return (Economy) server.getServicesManager().providers.get(Economy.class); }

    private void quit(Player p) {
        PlayerQuitEvent quit = new PlayerQuitEvent(p, p.getName() + " left the game");
        call(quit);
        all(quit.getQuitMessage());
        server.online.remove(p);
    }

    private void chat(Player p, String text) {
        if (text.startsWith("/")) {
            PlayerCommandPreprocessEvent command = new PlayerCommandPreprocessEvent(p, text);
            if (allowed(p, "chat", command)) {
                dispatch(p, command.getMessage().substring(1));
            }
        } else {
            AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, text);
            if (allowed(p, "chat", chat)) {
                // Every online player gets the line, because this event has no recipient set that
                // a listener could trim as Bukkit's can.
                for (Player other : server.online) {
                    other.sendMessage(String.format(chat.getFormat(), p.getDisplayName(), chat.getMessage()));
                }
            }
        }
    }

    /** Runs the command named or aliased by the line's first word, in any case. */
    private void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" +");
        for (Command command : server.commands) {
            boolean aliased = false;
            for (String alias : command.aliases) {
                aliased |= alias.equalsIgnoreCase(words[0]);
            }
            if (command.getName().equalsIgnoreCase(words[0]) || aliased) {
                // The result of onCommand is dropped and no command permission is tested, while
                // Bukkit sends the usage text when onCommand returns false and turns away a sender
                // who lacks the command's permission.
                command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    /** Spawns the stack as an item in the world and tells whether it vanished at once. */
    private String spawn(ItemStack stack) {
        Item item = new Item(stack);
        call(new ItemSpawnEvent(item));
        return item.removed ? ", item vanished" : ", item stays";
    }

    private void drop(Player p, int slot) {
        PlayerDropItemEvent drop = new PlayerDropItemEvent(p, new Item(p.getInventory().getItem(slot)));
        call(drop);
        String said = drop.isCancelled() ? "cancelled" : "allowed";
        if (!drop.isCancelled()) {
            p.getInventory().setItem(slot, null);
            said += spawn(drop.getItemDrop().getItemStack());
        }
        System.out.println(p.getName() + " drop: " + said);
    }

    private void die(Player p, Player killer) {
        PlayerInventory inventory = p.getInventory();
        List<ItemStack> drops = new ArrayList<ItemStack>();
        for (ItemStack[] part : new ItemStack[][] {inventory.contents, inventory.armour}) {
            for (ItemStack stack : part) {
                if (stack != null) {
                    drops.add(stack);
                }
            }
        }
        p.killer = killer;
        p.setHealth(0);
        // Only two death messages are built here, while the server words one by cause of death.
        // The dropped experience follows the server's rule of level times seven, capped at 100, so
        // level 5 gives 35 and level 20 gives 100.
        PlayerDeathEvent death = new PlayerDeathEvent(p, drops, Math.min(100, p.getLevel() * 7),
                p.getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
        call(death);
        inventory.clear();
        inventory.setArmorContents(null);
        all(death.getDeathMessage());
        for (ItemStack stack : death.getDrops()) {
            System.out.println(p.getName() + " dropped " + stack.getType() + spawn(stack));
        }
        if (death.getDroppedExp() > 0) {
            System.out.println(p.getName() + " dropped " + death.getDroppedExp() + " exp");
        }
        // The player respawns at once with full health, level 0 and at spawn, while on a real
        // server the client must choose to respawn.
        if (p.getHealth() <= 0) {
            p.setHealth(20);
            p.setLevel(0);
            p.teleport(server.world.getSpawnLocation());
        }
    }

    private void show(Player p) {
        Economy economy = economy();
        System.out.println(p.getName() + ": health " + p.getHealth() + ", food " + p.getFoodLevel() + ", level " + p.getLevel()
                + ", gamemode " + p.getGameMode() + ", at " + p.getLocation()
                + (economy == null ? "" : ", balance " + economy.getBalance(p.getName())));
        for (PotionEffect effect : p.getActivePotionEffects()) {
            System.out.println("effect " + effect.getType() + " amplifier " + effect.getAmplifier());
        }
        for (ItemStack stack : p.getInventory().armour) {
            if (stack != null) {
                System.out.println("armour " + stack.getType() + details(stack));
            }
        }
        for (int slot = 0; slot < p.getInventory().contents.length; slot++) {
            ItemStack stack = p.getInventory().getItem(slot);
            if (stack != null) {
                System.out.println("slot " + slot + ": " + stack.getType() + " x" + stack.getAmount() + details(stack));
            }
        }
    }

    private static String details(ItemStack stack) {
        ItemMeta meta = stack.getItemMeta();
        String details = stack.getDurability() == 0 ? "" : ", durability " + stack.getDurability();
        if (meta.getDisplayName() != null) {
            details += ", named " + meta.getDisplayName();
        }
        if (meta.getLore() != null) {
            details += ", lore " + meta.getLore();
        }
        for (Map.Entry<Enchantment, Integer> enchant : meta.getEnchants().entrySet()) {
            details += ", " + enchant.getKey() + ":" + enchant.getValue();
        }
        return details;
    }
}
