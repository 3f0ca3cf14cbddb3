/*
 * Gives a player holding a stick enchanted with Aqua Affinity a burst of underwater help when they
 * interact. It refills their air, plays a configured sound and particles for that player, shows an
 * action-bar message and applies a configured potion effect. The handler first runs a chain of
 * early-return guards (world list, global switch, permission, held item, enchantment, cooldown)
 * and only then applies the effects. It ends by setting a cooldown that blocks the next use.
 */
package me.almerex.wands.Listeners.Enchantments.AquaAffinity;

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

public class AquaAffinityWand implements Listener {
    /**
     * Each instance registers itself with the plugin manager, so creating the object is what makes
     * the handler live.
     */
    public AquaAffinityWand(Wands plugin){
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler
    public void onAquaAffinityEvent(PlayerInteractEvent event){
        if (!Config.get().getStringList("worlds").contains(event.getPlayer().getWorld().getName())){
            return;
        }
        if (!Config.get().getBoolean("Wands.enable")){
            return;
        }
        if (!event.getPlayer().hasPermission("wands.use")){
            return;
        }
        // Only the main-hand item is checked, and it must be a plain stick; the wand is recognised
        // by its enchantment rather than by a custom item type.
        if (!event.getPlayer().getInventory().getItemInMainHand().getType().equals(Material.STICK)){
            return;
        }
        ItemMeta meta = event.getPlayer().getInventory().getItemInMainHand().getItemMeta();
        if (!meta.hasEnchant(Enchantment.WATER_WORKER)){
            return;
        }
        // Cooldowns are keyed by material, so a cooldown set by any of the stick wand listeners
        // also blocks this one until it runs out.
        if (event.getPlayer().hasCooldown(event.getPlayer().getInventory().getItemInMainHand().getType())){
            return;
        }
        // Setting remaining air to the maximum restores the whole air bar at once instead of
        // adding a fixed amount.
        event.getPlayer().setRemainingAir(event.getPlayer().getMaximumAir());
        event.getPlayer().playSound(event.getPlayer().getEyeLocation(), Sound.valueOf(Items.get().getString("Aqua-Affinity.sound.sound")),(float) Items.get().getDouble("Aqua-Affinity.sound.volume"),(float) Items.get().getDouble("Aqua-Affinity.sound.pitch"));
        event.getPlayer().spawnParticle(Particle.valueOf(Items.get().getString("Aqua-Affinity.particle.particle")),event.getPlayer().getLocation().getX(),event.getPlayer().getLocation().getY(),event.getPlayer().getLocation().getZ(),Items.get().getInt("Aqua-Affinity.particle.count"),Items.get().getDouble("Aqua-Affinity.particle.offsetX"),Items.get().getDouble("Aqua-Affinity.particle.offsetY"),Items.get().getDouble("Aqua-Affinity.particle.offsetZ"),Items.get().getDouble("Aqua-Affinity.particle.speed"));
        event.getPlayer().sendActionBar(ChatColor.translateAlternateColorCodes('&', Message.get().getString("Aqua-Affinity-enable")));
        event.getPlayer().addPotionEffect(PotionEffectType.getByName(Items.get().getString("Aqua-Affinity.potion.effect")).createEffect(Items.get().getInt("Aqua-Affinity.potion.duration"),Items.get().getInt("Aqua-Affinity.potion.amp")));
        // The cooldown is in ticks, so 100 gives a five-second wait. It is set last, so if an
        // earlier step throws (for example, Sound.valueOf on a name that is not a Sound constant),
        // no cooldown is applied.
        event.getPlayer().setCooldown(event.getPlayer().getInventory().getItemInMainHand().getType(),Items.get().getInt("Aqua-Affinity.cooldown"));
    }
}
