/*
 * Lets a player with a Curse of Vanishing stick toggle their own invisibility by interacting. The
 * same guard chain as the other wand listeners applies: world list, global switch, permission,
 * main-hand stick, enchantment, cooldown. The player's current invisible flag then picks the
 * branch. Hiding and revealing share one sound, particle, potion and cooldown config and differ
 * only in the action-bar message. VanishDeath clears the same flag when the player dies.
 */
package me.almerex.wands.Listeners.Enchantments.CurseOfVanishing;

import me.almerex.wands.Config.Config;
import me.almerex.wands.Config.Message;
import me.almerex.wands.Config.Wands.Items;
import me.almerex.wands.Wands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;

public class CurseOfVanishingWand implements Listener {
    public CurseOfVanishingWand(Wands plugin){
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler
    public void onCurseOfVanishingEvent(PlayerInteractEvent event){
        if (!Config.get().getStringList("worlds").contains(event.getPlayer().getWorld().getName())){
            return;
        }
        if (!Config.get().getBoolean("Wands.enable")){
            return;
        }
        if (!event.getPlayer().hasPermission("wands.use")){
            return;
        }
        // The wand is any stick in the main hand carrying the enchantment; the off hand is never
        // inspected.
        if (!event.getPlayer().getInventory().getItemInMainHand().getType().equals(Material.STICK)){
            return;
        }
        ItemMeta meta = event.getPlayer().getInventory().getItemInMainHand().getItemMeta();
        if (!meta.hasEnchant(Enchantment.VANISHING_CURSE)){
            return;
        }
        // The cooldown is stored per material, so it is shared with every stick wand handled by
        // these listeners.
        if (event.getPlayer().hasCooldown(event.getPlayer().getInventory().getItemInMainHand().getType())){
            return;
        }
        // A visible player is hidden here; on the next use after the cooldown, the second branch
        // reveals them again.
        if (!event.getPlayer().isInvisible()){
            event.getPlayer().setInvisible(true);
            // Calling playSound and spawnParticle on the Player shows them only to that player.
            // The configured names must match an enum constant exactly, because valueOf throws on
            // anything else.
            event.getPlayer().playSound(event.getPlayer().getEyeLocation(), Sound.valueOf(Items.get().getString("Curse-of-Vanishing.sound.sound")),(float) Items.get().getDouble("Curse-of-Vanishing.sound.volume"),(float) Items.get().getDouble("Curse-of-Vanishing.sound.pitch"));
            event.getPlayer().spawnParticle(Particle.valueOf(Items.get().getString("Curse-of-Vanishing.particle.particle")),event.getPlayer().getLocation().getX(),event.getPlayer().getLocation().getY(),event.getPlayer().getLocation().getZ(),Items.get().getInt("Curse-of-Vanishing.particle.count"),Items.get().getDouble("Curse-of-Vanishing.particle.offsetX"),Items.get().getDouble("Curse-of-Vanishing.particle.offsetY"),Items.get().getDouble("Curse-of-Vanishing.particle.offsetZ"),Items.get().getDouble("Curse-of-Vanishing.particle.speed"));
            // Codes written with '&' become colour codes, so a message like "&7Vanished" shows in
            // grey.
            event.getPlayer().sendActionBar(ChatColor.translateAlternateColorCodes('&', Message.get().getString("Curse-of-Vanishing-enable")));
            // Duration and amplifier come from the config; the same effect is applied whether the
            // player is being hidden or revealed.
            event.getPlayer().addPotionEffect(PotionEffectType.getByName(Items.get().getString("Curse-of-Vanishing.potion.effect")).createEffect(Items.get().getInt("Curse-of-Vanishing.potion.duration"),Items.get().getInt("Curse-of-Vanishing.potion.amp")));
            // Cooldown ticks divide by 20 to give seconds; a value of 60 blocks every stick wand
            // for three seconds.
            event.getPlayer().setCooldown(event.getPlayer().getInventory().getItemInMainHand().getType(),Items.get().getInt("Curse-of-Vanishing.cooldown"));
        } else if (event.getPlayer().isInvisible()){
            // This branch runs when the player is already invisible and turns the flag back off.
            event.getPlayer().setInvisible(false);
            event.getPlayer().playSound(event.getPlayer().getEyeLocation(), Sound.valueOf(Items.get().getString("Curse-of-Vanishing.sound.sound")),(float) Items.get().getDouble("Curse-of-Vanishing.sound.volume"),(float) Items.get().getDouble("Curse-of-Vanishing.sound.pitch"));
            event.getPlayer().spawnParticle(Particle.valueOf(Items.get().getString("Curse-of-Vanishing.particle.particle")),event.getPlayer().getLocation().getX(),event.getPlayer().getLocation().getY(),event.getPlayer().getLocation().getZ(),Items.get().getInt("Curse-of-Vanishing.particle.count"),Items.get().getDouble("Curse-of-Vanishing.particle.offsetX"),Items.get().getDouble("Curse-of-Vanishing.particle.offsetY"),Items.get().getDouble("Curse-of-Vanishing.particle.offsetZ"),Items.get().getDouble("Curse-of-Vanishing.particle.speed"));
            // Only the message key differs from the hiding branch, so players can tell which way
            // the toggle went.
            event.getPlayer().sendActionBar(ChatColor.translateAlternateColorCodes('&', Message.get().getString("Curse-of-Vanishing-disable")));
            event.getPlayer().addPotionEffect(PotionEffectType.getByName(Items.get().getString("Curse-of-Vanishing.potion.effect")).createEffect(Items.get().getInt("Curse-of-Vanishing.potion.duration"),Items.get().getInt("Curse-of-Vanishing.potion.amp")));
            // The reveal costs the same cooldown as hiding, so a player cannot flicker in and out
            // faster than the configured wait.
            event.getPlayer().setCooldown(event.getPlayer().getInventory().getItemInMainHand().getType(),Items.get().getInt("Curse-of-Vanishing.cooldown"));
        }
    }
}
