/*
 * When a player interacts while holding a stick whose Soul Speed enchantment is exactly level 1,
 * this plays the configured sound, particles and action-bar message. It then applies the potion
 * effect read from the level-1 keys. The checks run as early returns (world, global switch,
 * permission, stick, enchantment, level, cooldown) before any effect happens. The sibling
 * listeners for levels 2 and 3 work the same way, and only one of them matches a given stick. All
 * three share the sound, particle, message and cooldown keys.
 */
package me.almerex.wands.Listeners.Enchantments.SoulSpeed;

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

public class SoulSpeed1Wand implements Listener {
    public SoulSpeed1Wand(Wands plugin) {Bukkit.getPluginManager().registerEvents(this, plugin);}
    @EventHandler
    public void onSoulSpeedEvent(PlayerInteractEvent event) {
        // The world must appear in the main config's "worlds" list; if the list is empty, the wand
        // works nowhere.
        if (!Config.get().getStringList("worlds").contains(event.getPlayer().getWorld().getName())) return;
        if (!Config.get().getBoolean("Wands.enable")) return;
        if (!event.getPlayer().hasPermission("wands.use")) return;
        if (!event.getPlayer().getInventory().getItemInMainHand().getType().equals(Material.STICK)) return;
        ItemMeta meta = event.getPlayer().getInventory().getItemInMainHand().getItemMeta();
        if (!meta.hasEnchant(Enchantment.SOUL_SPEED)) return;
        int lvl = event.getPlayer().getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.SOUL_SPEED);
        // Sticks with other levels are left to the sibling listeners.
        if (lvl != 1) return;
        // The cooldown is per material, so a recent use of any stick wand, Flame included, blocks
        // this one too.
        if (event.getPlayer().hasCooldown(event.getPlayer().getInventory().getItemInMainHand().getType())) return;
        event.getPlayer().playSound(event.getPlayer().getEyeLocation(), Sound.valueOf(Items.get().getString("Soul-Speed.sound.sound")), (float) Items.get().getDouble("Soul-Speed.sound.volume"), (float) Items.get().getDouble("Soul-Speed.sound.pitch"));
        // The particles are shown only to this player, at their feet.
        event.getPlayer().spawnParticle(Particle.valueOf(Items.get().getString("Soul-Speed.particle.particle")), event.getPlayer().getLocation().getX(), event.getPlayer().getLocation().getY(), event.getPlayer().getLocation().getZ(), Items.get().getInt("Soul-Speed.particle.count"), Items.get().getDouble("Soul-Speed.particle.offsetX"), Items.get().getDouble("Soul-Speed.particle.offsetY"), Items.get().getDouble("Soul-Speed.particle.offsetZ"), Items.get().getDouble("Soul-Speed.particle.speed"));
        event.getPlayer().sendActionBar(ChatColor.translateAlternateColorCodes('&', Message.get().getString("Soul-Speed-enable")));
        // Only the duration and amplifier keys differ by level; amp 0 is level I, and the duration
        // is in ticks.
        event.getPlayer().addPotionEffect(PotionEffectType.getByName(Items.get().getString("Soul-Speed.potion.effect")).createEffect(Items.get().getInt("Soul-Speed.potion.level.1.duration"), Items.get().getInt("Soul-Speed.potion.level.1.amp")));
        // Set after the effects, so later triggers within these ticks stop at the cooldown check.
        event.getPlayer().setCooldown(event.getPlayer().getInventory().getItemInMainHand().getType(), Items.get().getInt("Soul-Speed.cooldown"));
    }
}
