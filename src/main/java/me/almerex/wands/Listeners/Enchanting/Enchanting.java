/*
 * Turns the stick that an anvil produces into a named wand when a player clicks the anvil's result
 * slot. The handler first runs a chain of guards: a listed world, the global enable flag, the
 * wands.use permission, an anvil inventory, the result slot, and a stick, an enchanted book and a
 * stick in slots 0, 1 and 2. Only then does it rewrite the result stick's metadata. Display names
 * come from the Items store, whose defaults Wands.onEnable registers before this listener is
 * constructed.
 */
package me.almerex.wands.Listeners.Enchanting;

import me.almerex.wands.Config.Config;
import me.almerex.wands.Config.Wands.Items;
import me.almerex.wands.Wands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Enchanting implements Listener {
    /**
     * Registering in the constructor means that creating an instance is all it takes to start
     * receiving events.
     */
    public Enchanting(Wands plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onEnchantingEvent(InventoryClickEvent event) {
        // getStringList returns an empty list when the "worlds" key is absent, and Wands.onEnable
        // gives it no default, so without that list in the file every click exits here.
        if (!Config.get().getStringList("worlds").contains(event.getWhoClicked().getWorld().getName()))
            return;
        // Wands.enable defaults to true in onEnable, so this check stops the handler only once the
        // file sets it to false.
        if (!Config.get().getBoolean("Wands.enable"))
            return;
        if (!event.getWhoClicked().hasPermission("wands.use"))
            return;
        if (!(event.getInventory() instanceof AnvilInventory))
            return;
        // Only clicks on the output slot count; clicks on either input slot leave every item
        // untouched.
        if (!(event.getSlotType() == InventoryType.SlotType.RESULT))
            return;
        ItemStack stick = event.getInventory().getItem(0);
        ItemStack enchanted_book = event.getInventory().getItem(1);
        ItemStack stick_finish = event.getInventory().getItem(2);
        if (stick == null || !(stick.getType().equals(Material.STICK)))
            return;
        if (enchanted_book == null || !(enchanted_book.getType().equals(Material.ENCHANTED_BOOK)))
            return;
        // Slot 2 is known to be non-null past this point, so the repeated getItem(2) calls below
        // need no further null check.
        if (stick_finish == null || !(stick_finish.getType().equals(Material.STICK)))
            return;
        // the custom model data marks the enchanted stick as a wand
        if (event.getInventory().getItem(2).containsEnchantment(Enchantment.ARROW_FIRE)) {
            // Branches are tried in the order Flame, Soul Speed, Feather Falling, Curse of
            // Vanishing, Aqua Affinity. A stick carrying several of these gets only the first
            // matching name.
            ItemMeta stick_give = event.getInventory().getItem(2).getItemMeta();
            // Every branch writes the same custom model data value and differs only in the config
            // key for the display name; the meta is written back with setItemMeta because
            // getItemMeta hands out a copy.
            stick_give.setCustomModelData(-79665);
            // The & colour codes from the config become section-sign codes, so the default
            // "&6&lFlame Wand" shows as gold bold text.
            stick_give.setDisplayName(ChatColor.translateAlternateColorCodes('&', Items.get().getString("Flame.display-name")));
            event.getInventory().getItem(2).setItemMeta(stick_give);
        } else if (event.getInventory().getItem(2).containsEnchantment(Enchantment.SOUL_SPEED)) {
            ItemMeta stick_give = event.getInventory().getItem(2).getItemMeta();
            stick_give.setCustomModelData(-79665);
            stick_give.setDisplayName(ChatColor.translateAlternateColorCodes('&', Items.get().getString("Soul-Speed.display-name")));
            event.getInventory().getItem(2).setItemMeta(stick_give);
        } else if (event.getInventory().getItem(2).containsEnchantment(Enchantment.PROTECTION_FALL)) {
            ItemMeta stick_give = event.getInventory().getItem(2).getItemMeta();
            stick_give.setCustomModelData(-79665);
            stick_give.setDisplayName(ChatColor.translateAlternateColorCodes('&', Items.get().getString("Feather-Falling.display-name")));
            event.getInventory().getItem(2).setItemMeta(stick_give);
        } else if (event.getInventory().getItem(2).containsEnchantment(Enchantment.VANISHING_CURSE)) {
            ItemMeta stick_give = event.getInventory().getItem(2).getItemMeta();
            stick_give.setCustomModelData(-79665);
            stick_give.setDisplayName(ChatColor.translateAlternateColorCodes('&', Items.get().getString("Curse-of-Vanishing.display-name")));
            event.getInventory().getItem(2).setItemMeta(stick_give);
        } else if (event.getInventory().getItem(2).containsEnchantment(Enchantment.WATER_WORKER)) {
            ItemMeta stick_give = event.getInventory().getItem(2).getItemMeta();
            stick_give.setCustomModelData(-79665);
            stick_give.setDisplayName(ChatColor.translateAlternateColorCodes('&', Items.get().getString("Aqua-Affinity.display-name")));
            event.getInventory().getItem(2).setItemMeta(stick_give);
        }
    }
}
