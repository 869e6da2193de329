/*
 * Fires plain damage events of 4 at players and reports whether the plugin's listener cancelled
 * them. A spirit wears white leather with the spirit node and is spared falls only. A construct
 * wears the Emerald-named diamond set with the construct node and is spared drowning, suffocation,
 * starvation and poison, but still takes falls.
 */
package me.eltador.Classes;

import static org.junit.Assert.assertEquals;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

public class DamageTest {

    @BeforeClass
    public static void enable() throws Exception {
        Stage.enable();
    }

    private static boolean cancelled(Player player, DamageCause cause) {
        EntityDamageEvent event = new EntityDamageEvent(player, cause, 4);
        Stage.fire(event);
        return event.isCancelled();
    }

    @Test
    public void spiritsTakeNoFallDamageOnly() {
        Player spirit = Stage.player(0, "classes.leather.spirit");
        Stage.dye(spirit, 255, 255, 255);
        assertEquals(true, cancelled(spirit, DamageCause.FALL));
        assertEquals(false, cancelled(spirit, DamageCause.DROWNING));
        Player yellow = Stage.player(0, "classes.leather.spirit");
        Stage.dye(yellow, 229, 229, 51);
        // Yellow leather with the spirit node takes the fall, and so does white leather with no
        // node.
        assertEquals(false, cancelled(yellow, DamageCause.FALL));
        Player noNode = Stage.player(0);
        Stage.dye(noNode, 255, 255, 255);
        assertEquals(false, cancelled(noNode, DamageCause.FALL));
    }

    @Test
    public void constructIgnoresDrowningSuffocationStarvationAndPoison() {
        Player construct = Stage.player(0, "classes.diamond.construct");
        Stage.emerald(construct);
        for (DamageCause cause : new DamageCause[] {DamageCause.DROWNING, DamageCause.SUFFOCATION, DamageCause.STARVATION,
            DamageCause.POISON}) {
            assertEquals(cause.name(), true, cancelled(construct, cause));
        }
        assertEquals(false, cancelled(construct, DamageCause.FALL));

        Player noNode = Stage.player(0);
        Stage.emerald(noNode);
        assertEquals(false, cancelled(noNode, DamageCause.DROWNING));
        // An unnamed diamond helmet breaks the Emerald set, so drowning hurts again.
        construct.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
        assertEquals(false, cancelled(construct, DamageCause.DROWNING));
    }
}
