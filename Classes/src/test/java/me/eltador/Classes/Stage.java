/*
 * Helpers that every test class calls. enable hooks a handler onto the "Minecraft" logger so
 * messages land in LOG, then loads and enables the plugin from the test class loader, but only
 * while no plugin is loaded. fire hands an event to the plugin manager, which runs the registered
 * listeners. player builds a player on WORLD, and wear, emerald and dye put four armour pieces on
 * that player.
 */
package me.eltador.Classes;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.PluginManager;

/**
 * The server's part in the tests: the plugin loaded and enabled once per test JVM, as the server
 * does it, and players standing on the stand-in world.
 */
final class Stage {

    /**
     * One world is shared by every test. The records read through shownAt build up across tests,
     * so tests count the entries before and after.
     */
    static final World WORLD = Bukkit.getServer().getWorld();
    /**
     * A copy-on-write list lets the log handler add messages from any thread while tests read it.
     */
    static final List<String> LOG = new CopyOnWriteArrayList<String>();

    private Stage() {
    }

    /**
     * Being synchronized, together with the emptiness check, makes repeated or concurrent calls
     * enable the plugin once. The handler goes on before enabling so the enable message is caught.
     */
    static synchronized void enable() throws Exception {
        PluginManager manager = Bukkit.getPluginManager();
        if (!manager.getPlugins().isEmpty()) {
            return;
        }
        Logger.getLogger("Minecraft").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                LOG.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        manager.enablePlugin(manager.loadPlugin(Stage.class.getClassLoader()));
    }

    static void fire(Event event) {
        Bukkit.getPluginManager().callEvent(event);
    }

    /** A survival player standing on dirt at x, looking along +z, holding the given nodes. */
    static Player player(int x, String... nodes) {
        // Dirt at y 64 gives solid ground to the player, who is placed at y 65 in the centre of
        // the block.
        WORLD.getBlockAt(x, 64, 0).setType(Material.DIRT);
        Player player = new Player(new Location(WORLD, x + 0.5, 65, 0.5));
        for (String node : nodes) {
            player.addPermission(node);
        }
        return player;
    }

    static void wear(Player player, Material helmet, Material chestplate, Material leggings, Material boots) {
        player.getInventory().setHelmet(new ItemStack(helmet));
        player.getInventory().setChestplate(new ItemStack(chestplate));
        player.getInventory().setLeggings(new ItemStack(leggings));
        player.getInventory().setBoots(new ItemStack(boots));
    }

    /** The four diamond pieces the Emerald recipes make. */
    static void emerald(Player player) {
        wear(player, Material.DIAMOND_HELMET, Material.DIAMOND_CHESTPLATE, Material.DIAMOND_LEGGINGS, Material.DIAMOND_BOOTS);
        // The names run boots first, matching the order in which getArmorContents returns the
        // pieces.
        String[] names = {"Boots", "Leggings", "Chestplate", "Helmet"};
        ItemStack[] armor = player.getInventory().getArmorContents();
        for (int i = 0; i < 4; i++) {
            ItemMeta meta = armor[i].getItemMeta();
            meta.setDisplayName(ChatColor.DARK_GREEN + "Emerald " + names[i]);
            armor[i].setItemMeta(meta);
        }
    }

    /** Four leather pieces dyed that colour. */
    static void dye(Player player, int red, int green, int blue) {
        wear(player, Material.LEATHER_HELMET, Material.LEATHER_CHESTPLATE, Material.LEATHER_LEGGINGS, Material.LEATHER_BOOTS);
        for (ItemStack piece : player.getInventory().getArmorContents()) {
            // The cast holds because wear has just put leather in every armour slot.
            LeatherArmorMeta meta = (LeatherArmorMeta) piece.getItemMeta();
            meta.setColor(Color.fromRGB(red, green, blue));
            piece.setItemMeta(meta);
        }
    }
}
