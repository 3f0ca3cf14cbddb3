/*
 * Serves as the plugin entry point: on enable it fills three configuration stores with default
 * values, starts the listeners and binds the /wands command. Message holds chat texts, Items holds
 * per-wand settings keyed by enchantment name (display name, cooldown, velocity, sound, particle,
 * potion), and Config holds the global switch. Each store follows the same order: setup,
 * addDefault calls, copyDefaults(true), save, so missing keys are written with these values while
 * keys already set keep theirs. Listeners are created only after all three stores are saved, so
 * their handlers read populated settings.
 */
package me.almerex.wands;

import me.almerex.wands.Commands.CommandManager;
import me.almerex.wands.Commands.CommandTabCompletion;
import me.almerex.wands.Config.Config;
import me.almerex.wands.Config.Message;
import me.almerex.wands.Config.Wands.Items;
import me.almerex.wands.Listeners.Enchanting.Enchanting;
import me.almerex.wands.Listeners.Enchantments.AquaAffinity.AquaAffinityWand;
import me.almerex.wands.Listeners.Enchantments.CurseOfVanishing.CurseOfVanishingWand;
import me.almerex.wands.Listeners.Enchantments.Death.VanishDeath;
import me.almerex.wands.Listeners.Enchantments.FeatherFalling.FeatherFalling1Wand;
import me.almerex.wands.Listeners.Enchantments.FeatherFalling.FeatherFalling2Wand;
import me.almerex.wands.Listeners.Enchantments.FeatherFalling.FeatherFalling3Wand;
import me.almerex.wands.Listeners.Enchantments.FeatherFalling.FeatherFalling4Wand;
import me.almerex.wands.Listeners.Enchantments.Flame.FlameWand;
import me.almerex.wands.Listeners.Enchantments.SoulSpeed.SoulSpeed1Wand;
import me.almerex.wands.Listeners.Enchantments.SoulSpeed.SoulSpeed2Wand;
import me.almerex.wands.Listeners.Enchantments.SoulSpeed.SoulSpeed3Wand;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit creates this class from the plugin description and calls onEnable and onDisable at the
 * start and end of the plugin's life.
 */
public final class Wands extends JavaPlugin {
    @Override
    public void onEnable() {
        // saveDefaultConfig writes the bundled config.yml only when no such file exists yet, so an
        // edited file is never overwritten here.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        // setup() is called on each store before its first get(), an order that Message, Items and
        // Config all keep below.
        Message.setup();
        // Only Curse-of-Vanishing gets both an -enable and a -disable text; every other wand
        // defines just an -enable text.
        Message.get().addDefault("Curse-of-Vanishing-enable",
                "&6You are now Vanished!");
        Message.get().addDefault("Curse-of-Vanishing-disable",
                "&6You are no longer Vanished!");
        Message.get().addDefault("Aqua-Affinity-enable",
                "&6You're air is fully stored!");
        Message.get().addDefault("Flame-enable",
                "&6Pew Fire!");
        Message.get().addDefault("Feather-Falling-enable",
                "&6Slow Fall!");
        Message.get().addDefault("Soul-Speed-enable",
                "&6Shuuuush!");
        // Without copyDefaults(true) the addDefault values would only act as fallbacks for reads,
        // and save() would leave them out of the file.
        Message.get().options().copyDefaults(true);
        Message.save();
        Items.setup();
        // Keys are dotted paths, so "Soul-Speed.sound.volume" becomes a sound section nested under
        // Soul-Speed in the saved YAML.
        Items.get().addDefault("Soul-Speed.display-name",
                "&6&lSpeed Wand");
        Items.get().addDefault("Soul-Speed.cooldown",
                20);
        Items.get().addDefault("Soul-Speed.velocity",
                1);
        // Sound, particle and potion effect are stored as constant names such as ENTITY_FISH_SWIM,
        // CLOUD and SPEED, so a misspelt name in the file is not caught while defaults are set.
        Items.get().addDefault("Soul-Speed.sound.sound",
                "ENTITY_FISH_SWIM");
        Items.get().addDefault("Soul-Speed.sound.volume",
                1);
        Items.get().addDefault("Soul-Speed.sound.pitch",
                1);
        Items.get().addDefault("Soul-Speed.particle.particle",
                "CLOUD");
        Items.get().addDefault("Soul-Speed.particle.count",
                50);
        Items.get().addDefault("Soul-Speed.particle.offsetX",
                0.3);
        Items.get().addDefault("Soul-Speed.particle.offsetY",
                0.7);
        Items.get().addDefault("Soul-Speed.particle.offsetZ",
                0.3);
        Items.get().addDefault("Soul-Speed.particle.speed",
                0.025);
        Items.get().addDefault("Soul-Speed.potion.effect",
                "SPEED");
        // Soul-Speed has four potion levels: duration grows by 100 per level and amp is the level
        // minus one, so level 3 gives duration 300 and amp 2.
        Items.get().addDefault("Soul-Speed.potion.level.1.duration",
                100);
        Items.get().addDefault("Soul-Speed.potion.level.1.amp",
                0);
        Items.get().addDefault("Soul-Speed.potion.level.2.duration",
                200);
        Items.get().addDefault("Soul-Speed.potion.level.2.amp",
                1);
        Items.get().addDefault("Soul-Speed.potion.level.3.duration",
                300);
        Items.get().addDefault("Soul-Speed.potion.level.3.amp",
                2);
        Items.get().addDefault("Soul-Speed.potion.level.4.duration",
                400);
        Items.get().addDefault("Soul-Speed.potion.level.4.amp",
                3);
        Items.get().addDefault("Feather-Falling.display-name",
                "&6&lFeather Wand");
        Items.get().addDefault("Feather-Falling.cooldown",
                20);
        Items.get().addDefault("Feather-Falling.velocity",
                1);
        Items.get().addDefault("Feather-Falling.sound.sound",
                "ENTITY_ENDER_DRAGON_FLAP");
        Items.get().addDefault("Feather-Falling.sound.volume",
                1);
        Items.get().addDefault("Feather-Falling.sound.pitch",
                1);
        Items.get().addDefault("Feather-Falling.particle.particle",
                "CLOUD");
        Items.get().addDefault("Feather-Falling.particle.count",
                50);
        Items.get().addDefault("Feather-Falling.particle.offsetX",
                0.3);
        Items.get().addDefault("Feather-Falling.particle.offsetY",
                0.7);
        Items.get().addDefault("Feather-Falling.particle.offsetZ",
                0.3);
        Items.get().addDefault("Feather-Falling.particle.speed",
                0.025);
        Items.get().addDefault("Feather-Falling.potion.effect",
                "SLOW_FALLING");
        // Feather-Falling uses the same durations, but its amp equals the level itself, so level 1
        // gives amp 1 where Soul-Speed gives 0.
        Items.get().addDefault("Feather-Falling.potion.level.1.duration",
                100);
        Items.get().addDefault("Feather-Falling.potion.level.1.amp",
                1);
        Items.get().addDefault("Feather-Falling.potion.level.2.duration",
                200);
        Items.get().addDefault("Feather-Falling.potion.level.2.amp",
                2);
        Items.get().addDefault("Feather-Falling.potion.level.3.duration",
                300);
        Items.get().addDefault("Feather-Falling.potion.level.3.amp",
                3);
        Items.get().addDefault("Feather-Falling.potion.level.4.duration",
                400);
        Items.get().addDefault("Feather-Falling.potion.level.4.amp",
                4);
        // Flame, Curse-of-Vanishing and Aqua-Affinity each have a single potion.duration and
        // potion.amp instead of per-level entries.
        Items.get().addDefault("Flame.display-name",
                "&6&lFlame Wand");
        Items.get().addDefault("Flame.cooldown",
                20);
        Items.get().addDefault("Flame.velocity",
                1);
        Items.get().addDefault("Flame.sound.sound",
                "ENTITY_BLAZE_SHOOT");
        Items.get().addDefault("Flame.sound.volume",
                1);
        Items.get().addDefault("Flame.sound.pitch",
                1);
        Items.get().addDefault("Flame.particle.particle",
                "FLAME");
        Items.get().addDefault("Flame.particle.count",
                50);
        Items.get().addDefault("Flame.particle.offsetX",
                0.3);
        Items.get().addDefault("Flame.particle.offsetY",
                0.7);
        Items.get().addDefault("Flame.particle.offsetZ",
                0.3);
        Items.get().addDefault("Flame.particle.speed",
                0.025);
        Items.get().addDefault("Flame.potion.effect",
                "FIRE_RESISTANCE");
        Items.get().addDefault("Flame.potion.duration",
                100);
        Items.get().addDefault("Flame.potion.amp",
                0);
        Items.get().addDefault("Curse-of-Vanishing.display-name",
                "&6&lVanishing Wand");
        // Curse-of-Vanishing and Aqua-Affinity use a cooldown of 100 instead of 20 and define no
        // velocity key.
        Items.get().addDefault("Curse-of-Vanishing.cooldown",
                100);
        Items.get().addDefault("Curse-of-Vanishing.sound.sound",
                "ENTITY_WARDEN_HEARTBEAT");
        Items.get().addDefault("Curse-of-Vanishing.sound.volume",
                1);
        Items.get().addDefault("Curse-of-Vanishing.sound.pitch",
                1);
        Items.get().addDefault("Curse-of-Vanishing.particle.particle",
                "SPELL");
        Items.get().addDefault("Curse-of-Vanishing.particle.count",
                50);
        Items.get().addDefault("Curse-of-Vanishing.particle.offsetX",
                0.3);
        Items.get().addDefault("Curse-of-Vanishing.particle.offsetY",
                0.7);
        Items.get().addDefault("Curse-of-Vanishing.particle.offsetZ",
                0.3);
        Items.get().addDefault("Curse-of-Vanishing.particle.speed",
                0.025);
        Items.get().addDefault("Curse-of-Vanishing.potion.effect",
                "DARKNESS");
        Items.get().addDefault("Curse-of-Vanishing.potion.duration",
                100);
        Items.get().addDefault("Curse-of-Vanishing.potion.amp",
                0);
        // Each display-name key must keep the exact spelling that Enchanting reads, such as
        // "Aqua-Affinity.display-name", because that listener passes the lookup straight into
        // colour translation.
        Items.get().addDefault("Aqua-Affinity.display-name",
                "&6&lAqua Wand");
        Items.get().addDefault("Aqua-Affinity.cooldown",
                100);
        Items.get().addDefault("Aqua-Affinity.sound.sound",
                "BLOCK_BUBBLE_COLUMN_BUBBLE_POP");
        Items.get().addDefault("Aqua-Affinity.sound.volume",
                1);
        Items.get().addDefault("Aqua-Affinity.sound.pitch",
                1);
        Items.get().addDefault("Aqua-Affinity.particle.particle",
                "BUBBLE_POP");
        Items.get().addDefault("Aqua-Affinity.particle.count",
                50);
        Items.get().addDefault("Aqua-Affinity.particle.offsetX",
                0.3);
        Items.get().addDefault("Aqua-Affinity.particle.offsetY",
                0.7);
        Items.get().addDefault("Aqua-Affinity.particle.offsetZ",
                0.3);
        Items.get().addDefault("Aqua-Affinity.particle.speed",
                0.025);
        Items.get().addDefault("Aqua-Affinity.potion.effect",
                "DOLPHINS_GRACE");
        Items.get().addDefault("Aqua-Affinity.potion.duration",
                100);
        Items.get().addDefault("Aqua-Affinity.potion.amp",
                0);
        Items.get().options().copyDefaults(true);
        Items.save();
        Config.setup();
        // Only Wands.enable gets a default here; the "worlds" list that Enchanting also checks has
        // none, so it must come from the file itself.
        Config.get().addDefault("Wands.enable", true);
        Config.get().options().copyDefaults(true);
        Config.save();
        // Enchanting registers itself in its constructor, so constructing it is enough, and the
        // new object is not kept.
        new Enchanting(this);
        new AquaAffinityWand(this);
        new CurseOfVanishingWand(this);
        new VanishDeath(this);
        new FeatherFalling1Wand(this);
        new FeatherFalling2Wand(this);
        new FeatherFalling3Wand(this);
        new FeatherFalling4Wand(this);
        new FlameWand(this);
        new SoulSpeed1Wand(this);
        new SoulSpeed2Wand(this);
        new SoulSpeed3Wand(this);

        getServer().getConsoleSender().sendMessage("[Wands] " + ChatColor.GREEN + "Enabled Wands");
        // getCommand returns null for a name not declared in the plugin description, so "wands"
        // must be declared there for both setExecutor and setTabCompleter to succeed.
        this.getCommand("wands").setExecutor(new CommandManager());
        this.getCommand("wands").setTabCompleter(new CommandTabCompletion());
    }
    @Override
    public void onDisable() {
        // Only a console message is sent here; the stores are saved during onEnable and are not
        // written again on disable.
        getServer().getConsoleSender().sendMessage("[Wands] " + ChatColor.RED + "Disabled Wands");
    }
}
