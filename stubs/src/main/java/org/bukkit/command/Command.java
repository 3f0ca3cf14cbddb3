// Stand-in for the Paper API's Command: what a plugin's executor and tab completer are handed.
package org.bukkit.command;

public abstract class Command {
}
