// Example server on the stand-in of the Bukkit server API: loads a plugin from its jar as a server
// does, enables it, lets one operator play the lines read from standard input, then disables it.
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.Plugin;

public class ExampleServer {

    /** Usage: printf 'wardrobe\nclick 1\n' | java -cp stubs.jar example.ExampleServer plugin.jar */
    public static void main(String[] args) throws Exception {
        Server server = Bukkit.getServer();
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, ExampleServer.class.getClassLoader());
        Plugin plugin = server.getPluginManager().loadPlugin(loader);
        server.getPluginManager().enablePlugin(plugin);

        // Player is a class built from a Location in this stub, unlike Bukkit, where it is an
        // interface.
        Player player = new Player(new Location(server.getWorld(), 0, 64, 0)) {
            @Override
            public void sendMessage(String message) {
                System.out.println("message: " + message);
            }

            @Override
            public void openInventory(Inventory inventory) {
                super.openInventory(inventory);
                System.out.println("opened " + inventory.getName() + " (" + inventory.getSize() + " slots)");
                for (int slot = 0; slot < inventory.getSize(); slot++) {
                    ItemStack item = inventory.getItem(slot);
                    if (item != null) {
                        System.out.println("  slot " + slot + ": " + item.getItemMeta().getDisplayName());
                    }
                }
            }
        };
        player.setOp(true);
        server.join(player);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            if (line.startsWith("click ")) {
                // Here the click event takes an Inventory and raw slot only; Bukkit's takes an
                // InventoryView, slot type, click and action, and getOpenInventory returns an
                // InventoryView.
                server.getPluginManager().callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(line.substring(6).trim())));
                for (ItemStack piece : player.getInventory().getArmorContents()) {
                    if (piece != null) {
                        int rgb = ((LeatherArmorMeta) piece.getItemMeta()).getColor().asRGB();
                        System.out.println("wearing " + piece.getType() + " " + (rgb >> 16) + "," + (rgb >> 8 & 255) + "," + (rgb & 255));
                    }
                }
            } else if (!line.trim().isEmpty() && !server.dispatchCommand(player, line)) {
                System.out.println("Unknown command: " + line);
            }
        }
        Bukkit.shutdown();
        System.exit(0);
    }
}
