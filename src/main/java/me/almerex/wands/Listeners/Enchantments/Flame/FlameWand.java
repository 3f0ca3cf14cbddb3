/*
 * When a player interacts while holding a stick enchanted with Flame, this shoots a small fireball
 * along their view. It also plays the sound, particles, action-bar message and potion effect set
 * in the wand config. The constructor registers the listener. The handler then runs a chain of
 * early returns (allowed world, global switch, permission, stick, enchantment, cooldown) before
 * any effect happens. The cooldown is keyed on the stick material, so it is shared with every
 * other stick-based wand listener.
 */
package me.almerex.wands.Listeners.Enchantments.Flame;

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
import org.bukkit.entity.Projectile;
import org.bukkit.entity.SmallFireball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;

public class FlameWand implements Listener {
    public FlameWand(Wands plugin) {Bukkit.getPluginManager().registerEvents(this, plugin);}
    @EventHandler
    public void onFlameEvent(PlayerInteractEvent event) {
        // The world must be named in the main config's "worlds" list, so an empty or missing list
        // turns the wand off everywhere.
        if (!Config.get().getStringList("worlds").contains(event.getPlayer().getWorld().getName())) return;
        if (!Config.get().getBoolean("Wands.enable")) return;
        if (!event.getPlayer().hasPermission("wands.use")) return;
        if (!event.getPlayer().getInventory().getItemInMainHand().getType().equals(Material.STICK)) return;
        ItemMeta meta = event.getPlayer().getInventory().getItemInMainHand().getItemMeta();
        if (!meta.hasEnchant(Enchantment.ARROW_FIRE)) return;
        if (event.getPlayer().hasCooldown(event.getPlayer().getInventory().getItemInMainHand().getType())) return;
        // The view direction is a unit vector, so the fireball starts at unit speed before
        // scaling.
        Projectile projectile = event.getPlayer().launchProjectile(SmallFireball.class, event.getPlayer().getLocation().getDirection());
        // The multiplier is read as a whole number, so a velocity setting of 3 gives a speed of 3
        // blocks per tick.
        projectile.setVelocity(projectile.getVelocity().multiply(Items.get().getInt("Flame.velocity")));
        // Sound.valueOf throws IllegalArgumentException for a name that is not a Sound constant.
        // Volume and pitch may be fractions, such as 0.5.
        event.getPlayer().playSound(event.getPlayer().getEyeLocation(), Sound.valueOf(Items.get().getString("Flame.sound.sound")), (float) Items.get().getDouble("Flame.sound.volume"), (float) Items.get().getDouble("Flame.sound.pitch"));
        // Player.spawnParticle shows the particles only to this player, placed at their feet
        // rather than their eyes.
        event.getPlayer().spawnParticle(Particle.valueOf(Items.get().getString("Flame.particle.particle")), event.getPlayer().getLocation().getX(), event.getPlayer().getLocation().getY(), event.getPlayer().getLocation().getZ(), Items.get().getInt("Flame.particle.count"), Items.get().getDouble("Flame.particle.offsetX"), Items.get().getDouble("Flame.particle.offsetY"), Items.get().getDouble("Flame.particle.offsetZ"), Items.get().getDouble("Flame.particle.speed"));
        // The '&' codes in the message become colour codes, so "&cHot" shows in red.
        event.getPlayer().sendActionBar(ChatColor.translateAlternateColorCodes('&', Message.get().getString("Flame-enable")));
        // The amplifier counts from zero, so amp 1 gives level II; the duration is in ticks.
        event.getPlayer().addPotionEffect(PotionEffectType.getByName(Items.get().getString("Flame.potion.effect")).createEffect(Items.get().getInt("Flame.potion.duration"), Items.get().getInt("Flame.potion.amp")));
        // This is set last, so the cooldown check above turns away repeat triggers until this many
        // ticks pass.
        event.getPlayer().setCooldown(event.getPlayer().getInventory().getItemInMainHand().getType(), Items.get().getInt("Flame.cooldown"));
    }
}
