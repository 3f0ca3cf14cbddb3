/*
 * Tests the Wands plugin end to end on the stub server. Before each test a new server is built
 * over a fresh temporary plugins folder, and input lines drive it through run. The captured
 * console and player output is compared line by line. The YAML files under plugins/Wands are read
 * and edited directly, and one test calls events itself for anvil cases that input lines cannot
 * build.
 */
package me.almerex.wands;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs the plugin as the stand-in server loads it: plugin.yml, the main class, onEnable. Steve acts
 * through the server's input lines, and what the plugin does is read from the server's output.
 */
class WandsTest {
    /**
     * A new empty directory for each test, so files written by one test's enable never reach
     * another.
     */
    @TempDir
    File plugins;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * Autoflushing and UTF-8 keep the section sign of colour codes intact when output is read back
     * with toString.
     */
    private final PrintStream out = new PrintStream(output, true, StandardCharsets.UTF_8);
    private Server server;

    @BeforeEach
    void start() throws Exception {
        // Building the server also enables the plugin, so its enable message is already captured;
        // the first test reads it before any run clears the buffer.
        server = new Server(getClass().getClassLoader(), plugins, out);
    }

    private String run(String... lines) {
        output.reset();
        for (String line : lines)
            server.run(line);
        return output.toString(StandardCharsets.UTF_8);
    }

    private Path file(String name) {
        return new File(plugins, "Wands/" + name).toPath();
    }

    private void edit(String name, String from, String to) throws IOException {
        String text = Files.readString(file(name));
        // The text must be present, so a changed default file fails the test here instead of
        // leaving the edit silently undone.
        assertTrue(text.contains(from), from);
        Files.writeString(file(name), text.replace(from, to));
    }

    private static String lines(String... lines) {
        return String.join(System.lineSeparator(), lines) + System.lineSeparator();
    }

    @Test
    void enableWritesTheDefaultsAndKeepsEdits() throws Exception {
        assertEquals(lines("[Wands] Enabled Wands"), output.toString(StandardCharsets.UTF_8));
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml").toFile());
        assertEquals(List.of("world", "world_nether", "world_the_end"), config.getStringList("worlds"));
        assertTrue(config.getBoolean("Wands.enable"));
        assertEquals("&6Pew Fire!", YamlConfiguration.loadConfiguration(file("messages.yml").toFile()).getString("Flame-enable"));
        assertEquals(400, YamlConfiguration.loadConfiguration(file("items.yml").toFile()).getInt("Feather-Falling.potion.level.4.duration"));
        assertEquals(lines("[Wands] Disabled Wands"), run("stop"));

        // This leaves out Flame.cooldown. After the restart the file holds the default 20 again,
        // while the edited velocity 3 and duration 300 are still used.
        Files.writeString(file("items.yml"), "Flame:\n  velocity: 3\n  potion:\n    duration: 300\n");
        start();
        assertEquals(20, YamlConfiguration.loadConfiguration(file("items.yml").toFile()).getInt("Flame.cooldown"));
        String flame = run("perm wands.use true", "hold STICK ARROW_FIRE 1", "click");
        // Steve faces +z, so velocity 3 gives the vector 0.0,0.0,3.0.
        assertTrue(flame.contains(lines("SmallFireball velocity 0.0,0.0,3.0")), flame);
        assertTrue(flame.contains(lines("Steve potion FIRE_RESISTANCE 300 0")), flame);
    }

    @Test
    void anvilNamesEachWand() {
        run("perm wands.use true");
        // Each enchantment gives only its own name, with the same model data -79665; SOUL_SPEED at
        // level 2 shows that naming works past level 1.
        assertEquals(lines("result §6§lFlame Wand -79665"), run("anvil ARROW_FIRE 1"));
        assertEquals(lines("result §6§lSpeed Wand -79665"), run("anvil SOUL_SPEED 2"));
        assertEquals(lines("result §6§lFeather Wand -79665"), run("anvil PROTECTION_FALL 1"));
        assertEquals(lines("result §6§lVanishing Wand -79665"), run("anvil VANISHING_CURSE 1"));
        assertEquals(lines("result §6§lAqua Wand -79665"), run("anvil WATER_WORKER 1"));
    }

    private static ItemStack item(Material type) {
        ItemStack item = new ItemStack(type);
        ItemMeta meta = item.getItemMeta();
        meta.addEnchant(Enchantment.ARROW_FIRE, 1, true);
        item.setItemMeta(meta);
        return item;
    }

    @Test
    void anvilLeavesOtherInventoriesSlotsAndItemsAlone() {
        Player alex = new Player("Alex", new World("world"), null, out);
        alex.setPermission("wands.use", true);
        Inventory chest = new Inventory(3);
        AnvilInventory anvil = new AnvilInventory();
        AnvilInventory twoBooks = new AnvilInventory();
        for (Inventory inventory : List.of(chest, anvil, twoBooks)) {
            // Each inventory breaks one naming condition: the chest is not an anvil, the anvil is
            // clicked outside its result slot, and twoBooks has a book in slot 0.
            inventory.setItem(0, item(inventory == twoBooks ? Material.ENCHANTED_BOOK : Material.STICK));
            inventory.setItem(1, item(Material.ENCHANTED_BOOK));
            inventory.setItem(2, item(Material.STICK));
        }
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(alex, chest, SlotType.RESULT));
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(alex, anvil, SlotType.CRAFTING));
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(alex, twoBooks, SlotType.RESULT));
        for (Inventory inventory : List.of(chest, anvil, twoBooks))
            assertNull(inventory.getItem(2).getItemMeta().getDisplayName());
    }

    @Test
    void flameWandShootsAFireball() {
        assertEquals(lines(
                "Steve launched SmallFireball velocity 0.0,0.0,1.0",
                "SmallFireball velocity 0.0,0.0,1.0",
                "Steve sound ENTITY_BLAZE_SHOOT 1.0 1.0",
                "Steve particles FLAME 50 0.3 0.7 0.3 0.025",
                "Steve action bar §6Pew Fire!",
                "Steve potion FIRE_RESISTANCE 100 0",
                "Steve cooldown STICK 20"), run("perm wands.use true", "hold STICK ARROW_FIRE 1", "click"));
    }

    // Exactly one listener acts on a stick of each level, with that level's potion keys.
    private void assertOnePotionPerLevel(String enchantment, String... potions) {
        run("perm wands.use true");
        // Goes one level past the list, where the click must print nothing at all; for SOUL_SPEED
        // that is level 4.
        for (int level = 1; level <= potions.length + 1; level++) {
            // wait 20 lets the previous click's cooldown pass, so each level's click can act.
            String clicked = run("hold STICK " + enchantment + " " + level, "click", "wait 20");
            long given = clicked.lines().filter(line -> line.startsWith("Steve potion")).count();
            if (level > potions.length) {
                assertEquals("", clicked);
            } else {
                assertEquals(1, given, clicked);
                assertTrue(clicked.contains(lines("Steve potion " + potions[level - 1])), clicked);
            }
        }
    }

    @Test
    void soulSpeedWandGivesSpeedByLevel() {
        // Level n gives 100 times n ticks at amplifier n minus 1: level 2 gives SPEED 200 1.
        assertOnePotionPerLevel("SOUL_SPEED", "SPEED 100 0", "SPEED 200 1", "SPEED 300 2");
    }

    @Test
    void featherFallingWandGivesSlowFallingByLevel() {
        // Here the amplifier equals the level: level 3 gives 300 ticks at amplifier 3.
        assertOnePotionPerLevel("PROTECTION_FALL", "SLOW_FALLING 100 1", "SLOW_FALLING 200 2", "SLOW_FALLING 300 3", "SLOW_FALLING 400 4");
    }

    @Test
    void aquaAffinityWandRefillsAir() {
        // Refills air to 300 and sets a 100-tick cooldown, five times the flame wand's.
        assertEquals(lines(
                "Steve air 300",
                "Steve sound BLOCK_BUBBLE_COLUMN_BUBBLE_POP 1.0 1.0",
                "Steve particles BUBBLE_POP 50 0.3 0.7 0.3 0.025",
                "Steve action bar §6You're air is fully stored!",
                "Steve potion DOLPHINS_GRACE 100 0",
                "Steve cooldown STICK 100"), run("perm wands.use true", "hold STICK WATER_WORKER 1", "click"));
    }

    @Test
    void curseOfVanishingWandTogglesInvisibility() {
        String vanished = run("perm wands.use true", "hold STICK VANISHING_CURSE 1", "click");
        assertTrue(vanished.startsWith(lines("Steve invisible true")), vanished);
        assertTrue(vanished.contains(lines("Steve action bar §6You are now Vanished!", "Steve potion DARKNESS 100 0")), vanished);
        // The first click vanishes at tick 0. Clicks at ticks 0 and 99 print nothing, and the one
        // at tick 100 acts, so the cooldown is 100 ticks.
        assertEquals("", run("click", "wait 99", "click"));
        String visible = run("wait 1", "click");
        assertTrue(visible.startsWith(lines("Steve invisible false")), visible);
        assertTrue(visible.contains(lines("Steve action bar §6You are no longer Vanished!", "Steve potion DARKNESS 100 0")), visible);
    }

    @Test
    void deathEndsVanishing() {
        run("perm wands.use true", "hold STICK VANISHING_CURSE 1", "click");
        // Death makes a vanished player visible again; the second death prints nothing since Steve
        // is no longer vanished.
        assertEquals(lines("Steve invisible false"), run("die"));
        assertEquals("", run("die"));
    }

    @Test
    void reloadReadsTheFilesAgainWithPermission() throws Exception {
        edit("items.yml", "FIRE_RESISTANCE\n    duration: 100", "FIRE_RESISTANCE\n    duration: 300");
        assertEquals(lines("Steve message [Wands] §cYou don't have permission to reload Wands!"), run("/wands reload"));
        // The refused reload leaves the edit on disk unread; wait 20 clears the cooldown for the
        // click after the permitted reload.
        assertTrue(run("perm wands.use true", "hold STICK ARROW_FIRE 1", "click", "wait 20").contains("FIRE_RESISTANCE 100 0"));
        assertEquals(lines("Steve message [Wands] §aReloaded config.yml, messages.yml and items.yml"), run("perm wands.reload true", "/wands reload"));
        assertTrue(run("click").contains("FIRE_RESISTANCE 300 0"));
        // Without the slash the console runs it; the console holds every permission and its output
        // loses colour codes.
        assertEquals(lines("[Wands] Reloaded config.yml, messages.yml and items.yml"), run("wands reload"));
        // No argument or an unknown one returns false, so plugin.yml's usage is sent, which reads
        // /wands reload.
        assertEquals(lines("Steve message /wands reload", "Steve message /wands reload"), run("/wands", "/wands foo"));
    }

    @Test
    void tabCompletesReload() {
        assertEquals(lines("reload"), run("tab wands re"));
        // tab keeps trailing empty parts, so reload followed by a space becomes two arguments,
        // reload and empty, and gets nothing.
        assertEquals("", run("tab wands x", "tab wands reload "));
    }

    @Test
    void wandsAndAnvilNeedPermissionListedWorldSwitchAndStickInHand() throws Exception {
        // An untouched anvil result: no name and model data 0.
        String nothing = lines("result null 0");
        assertEquals(nothing, run("hold STICK ARROW_FIRE 1", "click", "anvil ARROW_FIRE 1"));
        run("perm wands.use true");
        assertEquals(nothing, run("world world_creative", "click", "anvil ARROW_FIRE 1"));
        assertTrue(run("world world_nether", "click", "wait 20").contains("launched"));
        // Enchanted books and an empty hand do nothing, even though the cooldown has run out.
        assertEquals("", run("hold ENCHANTED_BOOK ARROW_FIRE 1", "click", "hold AIR", "click"));
        // Turning Wands.enable off and reloading from the console disables both the wands and
        // anvil naming.
        edit("config.yml", "enable: true", "enable: false");
        run("wands reload");
        assertEquals(nothing, run("hold STICK ARROW_FIRE 1", "click", "anvil ARROW_FIRE 1"));
    }

    @Test
    void allStickWandsShareOneCooldown() {
        run("perm wands.use true", "hold STICK ARROW_FIRE 1", "click");
        // The flame click's 20-tick cooldown also blocks the speed wand at tick 19, and it acts at
        // tick 20.
        assertEquals("", run("hold STICK SOUL_SPEED 1", "click", "wait 19", "click"));
        assertTrue(run("wait 1", "click").contains("Steve potion SPEED 100 0"));
    }
}
