// Stand-in for the Paper API's Player: the stand-in server's one player. Whatever a plugin does to
// him or says to him is printed as it happens, a line each, behind his name. Cooldowns count down
// as the server's ticks pass.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Player implements CommandSender {
    private static final double EYE_HEIGHT = 1.62;
    private final String name;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<>();
    private final Map<Material, Integer> cooldowns = new HashMap<>();
    private World world;
    private final Location location;
    private boolean invisible;

    public Player(String name, World world, Location location, PrintStream out) {
        this.name = name;
        this.world = world;
        this.location = location;
        this.out = out;
    }

    private void print(String line) {
        out.println(name + " " + line);
    }

    public World getWorld() {
        return world;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public void setPermission(String name, boolean value) {
        if (value)
            permissions.add(name);
        else
            permissions.remove(name);
    }

    @Override
    public void sendMessage(String message) {
        print("message " + message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean hasCooldown(Material material) {
        return cooldowns.getOrDefault(material, 0) > 0;
    }

    public void setCooldown(Material material, int ticks) {
        cooldowns.put(material, ticks);
        print("cooldown " + material + " " + ticks);
    }

    public void passTicks(int ticks) {
        cooldowns.replaceAll((material, left) -> left - ticks);
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
        print("invisible " + invisible);
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Eye height is fixed at 1.62 here, whereas Paper uses the player's current eye height, which
     * is lower while sneaking.
     */
    public Location getEyeLocation() {
        return new Location(location.getX(), location.getY() + EYE_HEIGHT, location.getZ(), location.getDirection());
    }

    /**
     * Nothing is played or spawned, only printed: this sound's location and the particles' x, y
     * and z below are ignored.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound " + sound + " " + volume + " " + pitch);
    }

    public void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        print("particles " + particle + " " + count + " " + offsetX + " " + offsetY + " " + offsetZ + " " + extra);
    }

    public void sendActionBar(String message) {
        print("action bar " + message);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        print("potion " + effect);
        return true;
    }

    public void setRemainingAir(int ticks) {
        print("air " + ticks);
    }

    /**
     * Always 300, whereas Paper returns the player's own maximum, which setMaximumAir can change.
     */
    public int getMaximumAir() {
        return 300;
    }

    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity) {
        try {
            T launched = projectile.getDeclaredConstructor().newInstance();
            launched.out = out;
            launched.velocity = velocity;
            print("launched " + projectile.getSimpleName() + " velocity " + velocity);
            return launched;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
