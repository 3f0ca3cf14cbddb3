package me.almerex.wands.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers "reload" for the first argument of "/wands" when it starts with what has been typed.
 */
public class CommandTabCompletion implements TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args){
        List<String> completions = new ArrayList<>();
        if (args.length == 1 && "reload".startsWith(args[0])){
            completions.add("reload");
        }
        return completions;
    }
}
