/*
 * Keeps items.yml from the Wands data folder in one static FileConfiguration, which setup reloads
 * from disk after creating an empty file when none exists. get returns the copy last loaded and
 * save writes it back, so both need setup first.
 */
package me.almerex.wands.Config.Wands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import java.io.File;
import java.io.IOException;

/**
 * Holds items.yml from the plugin's data folder.
 */
public class Items {
    private static File file;
    private static FileConfiguration customFile;

    // Opens items.yml, creating it when it is missing, and loads it from disk.
    public static void setup(){
        // A plugin named Wands must be registered, since getPlugin returns null otherwise.
        file = new File(Bukkit.getServer().getPluginManager().getPlugin("Wands").getDataFolder(), "items.yml");
        if (!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e){
                Bukkit.getServer().getConsoleSender().sendMessage("[Wands] " + ChatColor.RED + "Could not create items.yml");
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
            Bukkit.getServer().getConsoleSender().sendMessage("[Wands] " + ChatColor.RED + "Could not save items.yml");
        }
    }
}
