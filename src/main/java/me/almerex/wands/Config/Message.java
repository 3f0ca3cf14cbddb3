/*
 * Keeps messages.yml from the Wands data folder in one static FileConfiguration. setup finds the
 * file, creates it empty when absent and parses it, while get and save work on that parsed copy
 * and need setup first.
 */
package me.almerex.wands.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import java.io.File;
import java.io.IOException;

/**
 * Holds messages.yml from the plugin's data folder.
 */
public class Message {
    private static File file;
    private static FileConfiguration customFile;

    // Opens messages.yml, creating it when it is missing, and loads it from disk.
    public static void setup(){
        file = new File(Bukkit.getServer().getPluginManager().getPlugin("Wands").getDataFolder(), "messages.yml");
        if (!file.exists()){
            try {
                // When creation fails, only a console line is sent and loading still runs, which
                // gives an empty configuration.
                file.createNewFile();
            } catch (IOException e){
                Bukkit.getServer().getConsoleSender().sendMessage("[Wands] " + ChatColor.RED + "Could not create messages.yml");
            }
        }
        customFile = YamlConfiguration.loadConfiguration(file);
    }
    public static FileConfiguration get(){
        return customFile;
    }
    public static void save(){
        try {
            customFile.save(file);
        } catch (IOException e){
            Bukkit.getServer().getConsoleSender().sendMessage("[Wands] " + ChatColor.RED + "Could not save messages.yml");
        }
    }
}
