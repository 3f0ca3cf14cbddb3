// Stand-in for a Paper server, and for the Paper API's Server. It loads one plugin: from the jar
// named on the command line, with its data folder beside the jar, or in tests from the classpath.
// It has one world, "world", and one player, Steve, standing in it and facing along +z, with no
// permissions until granted. Each line of standard input is something Steve or the console does;
// `stop`, or the end of input, disables the plugin.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

/**
 * Paper's Server is an interface; this is a concrete class that also runs input lines and has its
 * own main method.
 */
public class Server {
    private final PrintStream out;
    private final ConsoleCommandSender console;
    private final PluginManager pluginManager;
    private final Player steve;
    private final JavaPlugin plugin;

    /**
     * Unlike a Paper server, which loads each plugin jar in its plugins folder, this loads only
     * the one plugin named by plugin.yml on the given class loader, and enables it before
     * returning.
     */
    public Server(ClassLoader loader, File pluginsFolder, PrintStream out) throws Exception {
        this.out = out;
        console = new ConsoleCommandSender(out);
        pluginManager = new PluginManager(out);
        steve = new Player("Steve", new World("world"), new Location(0, 64, 0, new Vector(0, 0, 1)), out);
        Bukkit.setServer(this);
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(description, pluginsFolder);
        pluginManager.addPlugin(plugin);
        plugin.onEnable();
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Runs one line of input, as the class comment and the README describe. */
    public void run(String line) {
        String[] words = line.trim().split(" ");
        switch (words[0]) {
            case "hold" -> steve.getInventory().setItemInMainHand(item(Material.valueOf(words[1]), words, 2));
            case "click" -> pluginManager.callEvent(new PlayerInteractEvent(steve));
            case "anvil" -> {
                AnvilInventory anvil = new AnvilInventory();
                anvil.setItem(0, new ItemStack(Material.STICK));
                anvil.setItem(1, item(Material.ENCHANTED_BOOK, words, 1));
                anvil.setItem(2, item(Material.STICK, words, 1));
                pluginManager.callEvent(new InventoryClickEvent(steve, anvil, InventoryType.SlotType.RESULT));
                ItemMeta result = anvil.getItem(2).getItemMeta();
                out.println("result " + result.getDisplayName() + " " + result.getCustomModelData());
            }
            case "die" -> pluginManager.callEvent(new PlayerDeathEvent(steve));
            case "wait" -> steve.passTicks(Integer.parseInt(words[1]));
            case "world" -> steve.setWorld(new World(words[1]));
            case "perm" -> steve.setPermission(words[1], Boolean.parseBoolean(words[2]));
            case "tab" -> {
                String[] typed = line.stripLeading().substring(4).split(" ", -1);
                command(typed[0]).tabComplete(steve, typed[0], Arrays.copyOfRange(typed, 1, typed.length)).forEach(out::println);
            }
            case "stop" -> plugin.onDisable();
            default -> {
                CommandSender sender = line.startsWith("/") ? steve : console;
                command(words[0].replaceFirst("^/", "")).execute(sender, words[0].replaceFirst("^/", ""), Arrays.copyOfRange(words, 1, words.length));
            }
        }
    }

    private static ItemStack item(Material type, String[] words, int from) {
        ItemStack item = new ItemStack(type);
        ItemMeta meta = item.getItemMeta();
        for (int i = from; i + 1 < words.length; i += 2)
            meta.addEnchant(Enchantment.valueOf(words[i]), Integer.parseInt(words[i + 1]), true);
        item.setItemMeta(meta);
        return item;
    }

    private PluginCommand command(String name) {
        PluginCommand command = plugin.getCommand(name);
        if (command == null)
            throw new IllegalArgumentException("Unknown command: " + name);
        return command;
    }

    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]).getAbsoluteFile();
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Server server = new Server(loader, jar.getParentFile(), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
        server.run("stop");
    }
}
