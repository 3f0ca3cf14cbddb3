// Stand-in for the Paper API's ConsoleCommandSender: the stand-in server's console. It prints each
// message without its colour codes, as a console shows it, and holds every permission.
package org.bukkit.command;

import java.io.PrintStream;

public class ConsoleCommandSender implements CommandSender {
    private final PrintStream out;

    public ConsoleCommandSender(PrintStream out) {
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        out.println(message.replaceAll("\u00A7[0-9a-fk-orx]", ""));
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
