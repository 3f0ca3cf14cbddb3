/*
 * Keeps config.yml from the Wands data folder in one static FileConfiguration. setup finds the
 * file, creates it empty when absent and parses it; get and save then read and write that parsed
 * copy, and both need setup to have run first.
 */
package me.almerex.wands.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import java.io.File;
import java.io.IOException;

/**
 * Holds config.yml from the plugin's data folder.
 */
public class Config {
    private static File file;
    private static FileConfiguration customFile;

    // Opens config.yml, creating it when it is missing, and loads it from disk.
    public static void setup(){
        file = new File(Bukkit.getServer().getPluginManager().getPlugin("Wands").getDataFolder(), "config.yml");
        if (!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e){
                Bukkit.getServer().getConsoleSender().sendMessage("[Wands] " + ChatColor.RED + "Could not create config.yml");
            }
        }
        // Each call builds a new object, so one taken from get before a reload keeps the old
        // values.
        customFile = YamlConfiguration.loadConfiguration(file);
    }
    public static FileConfiguration get(){
        return customFile;
    }
    public static void save(){
        try {
            customFile.save(file);
        } catch (IOException e){
            Bukkit.getServer().getConsoleSender().sendMessage("[Wands] " + ChatColor.RED + "Could not save config.yml");
        }
    }
}
