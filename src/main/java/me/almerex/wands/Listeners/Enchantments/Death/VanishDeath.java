/*
 * Clears a dying player's invisible flag, the state the Curse of Vanishing wand toggles, so death
 * ends the vanish. Unlike the wand listeners, it checks no world, switch or permission.
 */
package me.almerex.wands.Listeners.Enchantments.Death;

import me.almerex.wands.Wands;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class VanishDeath implements Listener {
    public VanishDeath(Wands plugin){
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler
    public void onVanishDeathEvent(PlayerDeathEvent event){
        if (!event.getPlayer().isInvisible()) {
            return;
        }
        event.getPlayer().setInvisible(false);
    }
}
