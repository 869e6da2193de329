/*
 * Checks the wardrobe command and its click handling. Dispatched as a player with
 * classes.wardrobe, the command opens an 18-slot inventory holding the sixteen dyes in slots 0 to
 * 15. Without the node, or from a console, it sends a refusal and opens nothing. Clicking a dye
 * cancels the click, closes the wardrobe and dresses the player in four leather pieces of that
 * dye's colour. Clicks elsewhere stay uncancelled.
 */
package me.eltador.Classes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.BeforeClass;
import org.junit.Test;

public class WardrobeTest {

    /**
     * NAMES and RGB are both indexed by slot, which is also the dye's durability.
     */
    private static final String[] NAMES = {"BLACK", "ROSE RED", "CACTUS GREEN", "BROWN", "LAPIS BLUE", "PURPLE", "CYAN",
        "LIGHT GRAY", "GRAY", "PINK", "LIME GREEN", "YELLOW", "LIGHT BLUE", "MAGENTA", "ORANGE", "WHITE"};
    private static final int[][] RGB = {{25, 25, 25}, {153, 51, 51}, {102, 127, 51}, {102, 76, 51}, {51, 76, 148},
        {127, 63, 178}, {76, 127, 153}, {153, 153, 153}, {76, 76, 76}, {242, 127, 165}, {127, 204, 25}, {229, 229, 51},
        {102, 153, 216}, {178, 76, 216}, {216, 127, 51}, {255, 255, 255}};

    @BeforeClass
    public static void enable() throws Exception {
        Stage.enable();
    }

    private static Inventory openWardrobe(Player player) {
        // Dispatch returns true even when the command refuses, so tests check the inventory and
        // messages instead.
        assertTrue(Bukkit.getServer().dispatchCommand(player, "wardrobe"));
        return player.getOpenInventory();
    }

    @Test
    public void wardrobeCommandOpensTheSixteenDyes() {
        Inventory wardrobe = openWardrobe(Stage.player(0, "classes.wardrobe"));
        assertEquals(ChatColor.DARK_PURPLE + "Wardrobe", wardrobe.getName());
        assertEquals(18, wardrobe.getSize());
        for (int slot = 0; slot < 16; slot++) {
            ItemStack dye = wardrobe.getItem(slot);
            assertEquals(Material.INK_SACK, dye.getType());
            assertEquals(slot, dye.getDurability());
            assertEquals(ChatColor.GOLD + NAMES[slot], dye.getItemMeta().getDisplayName());
        }
        assertNull(wardrobe.getItem(16));
        assertNull(wardrobe.getItem(17));
    }

    @Test
    public void wardrobeRefusesTheConsoleAndPlayersWithoutTheNode() {
        Player player = Stage.player(0);
        assertTrue(Bukkit.getServer().dispatchCommand(player, "wardrobe"));
        assertNull(player.getOpenInventory());
        // The player gets the refusal followed by "/wardrobe", and no inventory opens.
        assertEquals(Arrays.asList(ChatColor.DARK_RED + "Sorry, but you do not have permission to access the wardrobe.", "/wardrobe"),
                player.getMessages());

        List<String> console = new ArrayList<String>();
        // The console sender is a method reference that collects each message into a list.
        assertTrue(Bukkit.getServer().dispatchCommand(console::add, "wardrobe"));
        assertEquals(Arrays.asList(ChatColor.DARK_RED + "Only players can use this command.", "/wardrobe"), console);
    }

    @Test
    public void eachDyeDressesThePlayerInItsColourAndClosesTheWardrobe() {
        Player player = Stage.player(0, "classes.wardrobe");
        for (int slot = 0; slot < 16; slot++) {
            // The wardrobe is reopened for every slot because each dye click closes it.
            InventoryClickEvent click = new InventoryClickEvent(player, openWardrobe(player), slot);
            Stage.fire(click);
            assertTrue(click.isCancelled());
            assertNull(player.getOpenInventory());
            ItemStack[] armor = player.getInventory().getArmorContents();
            // Armour contents come back boots first.
            assertArrayEquals(new Material[] {Material.LEATHER_BOOTS, Material.LEATHER_LEGGINGS, Material.LEATHER_CHESTPLATE,
                Material.LEATHER_HELMET}, new Material[] {armor[0].getType(), armor[1].getType(), armor[2].getType(), armor[3].getType()});
            for (ItemStack piece : armor) {
                int rgb = ((LeatherArmorMeta) piece.getItemMeta()).getColor().asRGB();
                // The expected colour packs red, green and blue into one int; yellow 229, 229, 51
                // gives 229*65536 + 229*256 + 51 = 15066419.
                assertEquals(NAMES[slot], RGB[slot][0] * 65536 + RGB[slot][1] * 256 + RGB[slot][2], rgb);
            }
        }
    }

    @Test
    public void clicksOnEmptySlotsPlainItemsAndOtherInventoriesAreLeftAlone() {
        Player player = Stage.player(0, "classes.wardrobe");
        Inventory wardrobe = openWardrobe(player);
        // Slot 17 gets a plain ink sack without the gold name, and real dyes go into a separate
        // chest and into the player's own inventory.
        wardrobe.setItem(17, new ItemStack(Material.INK_SACK));
        Inventory chest = new Inventory(9, "Chest");
        chest.setItem(0, wardrobe.getItem(1));
        // Raw slot 18 is the first slot of the player's own inventory, below the wardrobe.
        player.getInventory().setItem(9, wardrobe.getItem(2));
        // Clicks on empty slot 16, on the plain ink sack, on the chest's dye and on the player's
        // own dye must all pass uncancelled.
        for (InventoryClickEvent click : Arrays.asList(new InventoryClickEvent(player, wardrobe, 16),
                new InventoryClickEvent(player, wardrobe, 17), new InventoryClickEvent(player, chest, 0),
                new InventoryClickEvent(player, wardrobe, 18))) {
            Stage.fire(click);
            assertFalse(click.isCancelled());
        }
        // No armour goes on, and the wardrobe stays open.
        assertNull(player.getInventory().getHelmet());
        assertEquals(wardrobe, player.getOpenInventory());
    }
}
