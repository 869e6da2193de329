/*
 * Checks what enabling the plugin leaves behind: the enable log line, a running Timer thread, a
 * working damage listener and four emerald recipes. After every test has run, the class shuts the
 * server down and expects the disable log line. It then checks that interrupting the Timer's
 * thread ends it within two seconds.
 */
package me.eltador.Classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class EnableTest {

    @BeforeClass
    public static void enable() throws Exception {
        Stage.enable();
    }

    /** The thread running the Timer that onEnable started, or null. */
    private static Thread timer() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().equals(Timer.class.getName())) {
                    return thread.getKey();
                }
            }
        }
        return null;
    }

    @Test
    public void enableLogsStartsTheTimerAndRegistersTheListeners() {
        // Stage.LOG holds the messages the "Minecraft" logger published, gathered by the handler
        // Stage added before enabling.
        assertTrue(Stage.LOG.contains("Classes Has Been Enabled!"));
        assertNotNull(timer());
        Player player = Stage.player(0, "classes.leather.spirit");
        Stage.dye(player, 255, 255, 255);
        EntityDamageEvent fall = new EntityDamageEvent(player, DamageCause.FALL, 3);
        Stage.fire(fall);
        assertTrue(fall.isCancelled());
    }

    @AfterClass
    public static void disableLogsAndAnInterruptedTimerEnds() throws InterruptedException {
        Bukkit.shutdown();
        assertTrue(Stage.LOG.contains("Classes Has Been Disabled!"));
        Thread timer = timer();
        // The thread is interrupted and joined for at most 2000 ms, and a thread still alive after
        // that fails the check.
        timer.interrupt();
        timer.join(2000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void enableAddsTheFourEmeraldRecipes() {
        List<String> made = new ArrayList<String>();
        for (Recipe recipe : Bukkit.getServer().getRecipes()) {
            // The cast requires every registered recipe to be shaped, and each must map 'E' to
            // emerald.
            ShapedRecipe shaped = (ShapedRecipe) recipe;
            assertEquals(Material.EMERALD, shaped.getIngredientMap().get('E'));
            // Counts each non-space character in the shape rows as one emerald.
            int emeralds = String.join("", shaped.getShape()).replace(" ", "").length();
            made.add(emeralds + " " + shaped.getResult().getType() + " " + shaped.getResult().getItemMeta().getDisplayName());
        }
        String green = ChatColor.DARK_GREEN.toString();
        // The recipes are expected in registration order: chestplate, leggings, helmet, boots.
        assertEquals(Arrays.asList("8 DIAMOND_CHESTPLATE " + green + "Emerald Chestplate",
                "7 DIAMOND_LEGGINGS " + green + "Emerald Leggings", "5 DIAMOND_HELMET " + green + "Emerald Helmet",
                "4 DIAMOND_BOOTS " + green + "Emerald Boots"), made);
    }
}
