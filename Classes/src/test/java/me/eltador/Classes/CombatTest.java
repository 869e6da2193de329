/*
 * Checks the leather combat classes by firing damage events with a base of 6 through the plugin's
 * listeners. It reads the damage they leave, the lightning, flames and fire they cause, and the
 * potion effects left on the victim. A fighter is a player at x 0 holding one item, wearing a full
 * leather set dyed one colour, with optional nodes. Each class needs its node, item and colour
 * together. Victims spawn straight ahead along +z, and projectile cases launch an arrow or hook
 * from the fighter and use it as the damager.
 */
package me.eltador.Classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fish;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.BeforeClass;
import org.junit.Test;

public class CombatTest {

    @BeforeClass
    public static void enable() throws Exception {
        Stage.enable();
    }

    /**
     * The fighter stands at (0.5, 65, 0.5), so a victim placed here is exactly distance blocks
     * away along z.
     */
    private static LivingEntity victim(double distance) {
        return Stage.WORLD.spawn(new Location(Stage.WORLD, 0.5, 65, 0.5 + distance), LivingEntity.class);
    }

    /** A player holding that item, dyed that colour. */
    private static Player fighter(Material held, int red, int green, int blue, String... nodes) {
        Player player = Stage.player(0, nodes);
        player.setItemInHand(new ItemStack(held));
        Stage.dye(player, red, green, blue);
        return player;
    }

    private static double hit(Entity damager, Entity victim) {
        // Every hit starts at 6 damage, so a returned 6 means no listener changed it.
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim, DamageCause.ENTITY_ATTACK, 6);
        Stage.fire(event);
        return event.getDamage();
    }

    private static double shootAndHit(Player player, LivingEntity victim) {
        Arrow arrow = player.launchProjectile(Arrow.class);
        // The shoot event is fired before the hit, so the listener sees the bow shot that made
        // this arrow.
        Stage.fire(new EntityShootBowEvent(player, arrow));
        return hit(arrow, victim);
    }

    @Test
    public void leatherBowArrowsHitForFourMore() {
        // The leather bow adds 4, so 6 plus 4 gives 10.
        assertEquals(10, shootAndHit(fighter(Material.BOW, 160, 101, 64, "classes.leather"), victim(5)), 0);
    }

    @Test
    public void leatherBowNeedsTheLeatherNodeABowAndAFullLeatherSet() {
        // Each line drops one requirement in turn: a node other than classes.leather, a stick
        // instead of a bow, then the helmet. Each leaves the damage at 6.
        assertEquals(6, shootAndHit(fighter(Material.BOW, 160, 101, 64, "class.leather"), victim(5)), 0);
        assertEquals(6, shootAndHit(fighter(Material.STICK, 160, 101, 64, "classes.leather"), victim(5)), 0);
        Player player = fighter(Material.BOW, 160, 101, 64, "classes.leather");
        player.getInventory().setHelmet(null);
        assertEquals(6, shootAndHit(player, victim(5)), 0);
    }

    @Test
    public void thorStrikesLightningAtTheVictimForOneMore() {
        LivingEntity victim = victim(2);
        int before = Stage.WORLD.shownAt("LIGHTNING").size();
        // Thor adds one, taking 6 to 7, and records exactly one lightning strike at the victim's
        // location.
        assertEquals(7, hit(fighter(Material.GOLD_AXE, 229, 229, 51, "classes.leather.thor"), victim), 0);
        assertEquals(before + 1, Stage.WORLD.shownAt("LIGHTNING").size());
        assertEquals(0, Stage.WORLD.shownAt("LIGHTNING").get(before).distance(victim.getLocation()), 0);
    }

    @Test
    public void pyroSetsAboutHalfTheVictimsBurningWithFlamesAtThePlayer() {
        Player player = fighter(Material.STONE_SWORD, 216, 127, 51, "classes.leather.pyro");
        int before = Stage.WORLD.shownAt(Effect.MOBSPAWNER_FLAMES).size();
        int burning = 0;
        // Forty fresh victims are hit once each, and 60 fire ticks marks a victim set burning. The
        // accepted range of 6 to 34 allows for a chance near one half without failing at random.
        for (int i = 0; i < 40; i++) {
            LivingEntity victim = victim(1);
            hit(player, victim);
            if (victim.getFireTicks() == 60) {
                burning++;
            }
        }
        assertTrue(burning + " of 40", burning > 5 && burning < 35);
        // One flame effect is recorded for each burning victim, and the first new one is at the
        // fighter's own location.
        assertEquals(before + burning, Stage.WORLD.shownAt(Effect.MOBSPAWNER_FLAMES).size());
        assertEquals(0, Stage.WORLD.shownAt(Effect.MOBSPAWNER_FLAMES).get(before).distance(player.getLocation()), 0);
    }

    @Test
    public void reaperWithersTheVictim() {
        LivingEntity victim = victim(1);
        hit(fighter(Material.IRON_HOE, 25, 25, 25, "classes.leather.reaper"), victim);
        PotionEffect wither = victim.getPotionEffect(PotionEffectType.WITHER);
        // Wither lasts 40 ticks at amplifier 2.
        assertEquals(40, wither.getDuration());
        assertEquals(2, wither.getAmplifier());
    }

    @Test
    public void scorpionHookPoisonsTheVictim() {
        LivingEntity victim = victim(3);
        // The hook is launched from the fighter and is itself the damager; the poison it gives
        // lasts 50 ticks at amplifier 1.
        hit(fighter(Material.FISHING_ROD, 102, 127, 51, "classes.leather.scorpion").launchProjectile(Fish.class), victim);
        PotionEffect poison = victim.getPotionEffect(PotionEffectType.POISON);
        assertEquals(50, poison.getDuration());
        assertEquals(1, poison.getAmplifier());
    }

    @Test
    public void sniperArrowsGainATenthOfTheDistancePlusTwo() {
        Player player = fighter(Material.BOW, 76, 76, 76, "classes.leather.sniper");
        // At 30 blocks a tenth is 3, and adding 2 to the base 6 gives 11; the tolerance allows for
        // the distance being a double.
        assertEquals(6 + 3 + 2, hit(player.launchProjectile(Arrow.class), victim(30)), 1e-9);
    }

    @Test
    public void combatClassesNeedTheirNodeItemAndColour() {
        LivingEntity victim = victim(1);
        int lightning = Stage.WORLD.shownAt("LIGHTNING").size();
        // Thor with no node, with a gold sword, or in pyro's colour stays at 6.
        assertEquals(6, hit(fighter(Material.GOLD_AXE, 229, 229, 51), victim), 0);
        assertEquals(6, hit(fighter(Material.GOLD_SWORD, 229, 229, 51, "classes.leather.thor"), victim), 0);
        assertEquals(6, hit(fighter(Material.GOLD_AXE, 216, 127, 51, "classes.leather.thor"), victim), 0);
        // These are reaper with no node, in yellow, or with a gold hoe, and scorpion with no node
        // or with a bow. None of them may leave wither or poison on the victim.
        hit(fighter(Material.IRON_HOE, 25, 25, 25), victim);
        hit(fighter(Material.IRON_HOE, 229, 229, 51, "classes.leather.reaper"), victim);
        hit(fighter(Material.GOLD_HOE, 25, 25, 25, "classes.leather.reaper"), victim);
        hit(fighter(Material.FISHING_ROD, 102, 127, 51).launchProjectile(Fish.class), victim);
        hit(fighter(Material.BOW, 102, 127, 51, "classes.leather.scorpion").launchProjectile(Fish.class), victim);
        // Pyro in yellow gets twenty hits, so a roll that worked at near one half would almost
        // surely set the victim burning.
        for (int i = 0; i < 20; i++) {
            hit(fighter(Material.STONE_SWORD, 229, 229, 51, "classes.leather.pyro"), victim);
        }
        assertEquals(6, hit(fighter(Material.BOW, 76, 76, 76).launchProjectile(Arrow.class), victim), 0);
        assertEquals(6, hit(fighter(Material.STICK, 76, 76, 76, "classes.leather.sniper").launchProjectile(Arrow.class), victim), 0);
        // The shared victim ends with no new lightning, no fire and no wither or poison.
        assertEquals(lightning, Stage.WORLD.shownAt("LIGHTNING").size());
        assertEquals(0, victim.getFireTicks());
        assertNull(victim.getPotionEffect(PotionEffectType.WITHER));
        assertNull(victim.getPotionEffect(PotionEffectType.POISON));
    }
}
