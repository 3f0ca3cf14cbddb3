// Stand-in for the Paper API's Material: the item types Wands and the stand-in server use.
package org.bukkit;

public enum Material {
    AIR,
    STICK,
    ENCHANTED_BOOK
}
