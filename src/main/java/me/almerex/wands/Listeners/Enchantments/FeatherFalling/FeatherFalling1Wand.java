package me.almerex.wands.Listeners.Enchantments.FeatherFalling;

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

public class FeatherFalling1Wand implements Listener {
    public FeatherFalling1Wand(Wands plugin){
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler
    public void onFeatherFallingEvent(PlayerInteractEvent event){
        if (!Config.get().getStringList("worlds").contains(event.getPlayer().getWorld().getName())){
            return;
        }
        if (!Config.get().getBoolean("Wands.enable")){
            return;
        }
        if (!event.getPlayer().hasPermission("wands.use")){
            return;
        }
        // Only a stick in the main hand can act as a wand; the enchantment below is what makes it
        // one.
        if (!event.getPlayer().getInventory().getItemInMainHand().getType().equals(Material.STICK)){
            return;
        }
        ItemMeta meta = event.getPlayer().getInventory().getItemInMainHand().getItemMeta();
        if (!meta.hasEnchant(Enchantment.PROTECTION_FALL)){
            return;
        }
        // Each Feather Falling listener accepts exactly one level, so at level 1 only this class
        // acts. A level outside 1 to 4 matches none of the four listeners.
        int lvl = event.getPlayer().getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.PROTECTION_FALL);
        if (lvl != 1){
            return;
        }
        // The cooldown is per material, so any stick wand's cooldown blocks this one too.
        if (event.getPlayer().hasCooldown(event.getPlayer().getInventory().getItemInMainHand().getType())){
            return;
        }
        event.getPlayer().playSound(event.getPlayer().getEyeLocation(), Sound.valueOf(Items.get().getString("Feather-Falling.sound.sound")),(float) Items.get().getDouble("Feather-Falling.sound.volume"),(float) Items.get().getDouble("Feather-Falling.sound.pitch"));
        // Particles are spawned at the player's feet and only for that player, with count, offsets
        // and speed read from the config.
        event.getPlayer().spawnParticle(Particle.valueOf(Items.get().getString("Feather-Falling.particle.particle")),event.getPlayer().getLocation().getX(),event.getPlayer().getLocation().getY(),event.getPlayer().getLocation().getZ(),Items.get().getInt("Feather-Falling.particle.count"),Items.get().getDouble("Feather-Falling.particle.offsetX"),Items.get().getDouble("Feather-Falling.particle.offsetY"),Items.get().getDouble("Feather-Falling.particle.offsetZ"),Items.get().getDouble("Feather-Falling.particle.speed"));
        event.getPlayer().sendActionBar(ChatColor.translateAlternateColorCodes('&', Message.get().getString("Feather-Falling-enable")));
        // Only duration and amplifier are read from the level.1 path; sound, particles, message
        // and cooldown are shared by every level.
        event.getPlayer().addPotionEffect(PotionEffectType.getByName(Items.get().getString("Feather-Falling.potion.effect")).createEffect(Items.get().getInt("Feather-Falling.potion.level.1.duration"),Items.get().getInt("Feather-Falling.potion.level.1.amp")));
        // The cooldown is in ticks: 40 means two seconds before any stick wand can fire again. It
        // is placed last, so an exception earlier in the chain leaves no cooldown.
        event.getPlayer().setCooldown(event.getPlayer().getInventory().getItemInMainHand().getType(),Items.get().getInt("Feather-Falling.cooldown"));
    }
}
