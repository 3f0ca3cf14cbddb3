package me.almerex.wands.Commands;

import me.almerex.wands.Config.Config;
import me.almerex.wands.Config.Message;
import me.almerex.wands.Config.Wands.Items;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles "/wands reload", which reads config.yml, messages.yml and items.yml again from disk.
 * Returning false makes the server send the usage from plugin.yml.
 */
public class CommandManager implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if (args.length != 1 || !args[0].equals("reload")){
            return false;
        }
        if (!sender.hasPermission("wands.reload")){
            sender.sendMessage("[Wands] " + ChatColor.RED + "You don't have permission to reload Wands!");
            return true;
        }
        Config.setup();
        Message.setup();
        Items.setup();
        sender.sendMessage("[Wands] " + ChatColor.GREEN + "Reloaded config.yml, messages.yml and items.yml");
        return true;
    }
}
