/*
 * Checks the armour-set effects two ways: one pass of the Timer, and the listener for closing an
 * inventory. Each test dresses a player at x 0 in four pieces through Stage and grants permission
 * nodes. It then runs the code under test and compares a flat string of the player's potion
 * effects against an exact expectation. timerPass also counts the firework-spark particles the
 * shared world recorded before and after the pass, so only the spark from that pass is examined.
 * The first test instead joins the player to the server and waits for the Timer's own thread.
 */
package me.eltador.Classes;

import static org.junit.Assert.assertEquals;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.BeforeClass;
import org.junit.Test;

public class ArmorSetTest {

    /**
     * Each set lists helmet, chestplate, leggings and boots, the order that wearing passes on to
     * Stage.wear.
     */
    private static final Material[] LEATHER = {Material.LEATHER_HELMET, Material.LEATHER_CHESTPLATE, Material.LEATHER_LEGGINGS, Material.LEATHER_BOOTS};
    private static final Material[] IRON = {Material.IRON_HELMET, Material.IRON_CHESTPLATE, Material.IRON_LEGGINGS, Material.IRON_BOOTS};
    private static final Material[] GOLD = {Material.GOLD_HELMET, Material.GOLD_CHESTPLATE, Material.GOLD_LEGGINGS, Material.GOLD_BOOTS};
    private static final Material[] CHAINMAIL = {Material.CHAINMAIL_HELMET, Material.CHAINMAIL_CHESTPLATE, Material.CHAINMAIL_LEGGINGS,
        Material.CHAINMAIL_BOOTS};
    private static final Material[] DIAMOND = {Material.DIAMOND_HELMET, Material.DIAMOND_CHESTPLATE, Material.DIAMOND_LEGGINGS,
        Material.DIAMOND_BOOTS};
    /**
     * KNIGHT puts an iron helmet and boots on a chainmail body, and MIXED puts a leather helmet on
     * iron, so neither set is one material throughout.
     */
    private static final Material[] KNIGHT = {Material.IRON_HELMET, Material.CHAINMAIL_CHESTPLATE, Material.CHAINMAIL_LEGGINGS,
        Material.IRON_BOOTS};
    private static final Material[] MIXED = {Material.LEATHER_HELMET, Material.IRON_CHESTPLATE, Material.IRON_LEGGINGS, Material.IRON_BOOTS};

    @BeforeClass
    public static void enable() throws Exception {
        Stage.enable();
    }

    private static Player wearing(Material[] set, String... nodes) {
        Player player = Stage.player(0, nodes);
        Stage.wear(player, set[0], set[1], set[2], set[3]);
        return player;
    }

    /** Each effect the player has, as type, duration and amplifier, in PotionEffectType order. */
    private static String effects(Player player) {
        StringBuilder effects = new StringBuilder();
        // Walking PotionEffectType.values() fixes the order. A player with only Speed for 160
        // ticks at amplifier 0 yields exactly "SPEED 160 0;", and a player with no effects yields
        // the empty string.
        for (PotionEffectType type : PotionEffectType.values()) {
            PotionEffect effect = player.getPotionEffect(type);
            if (effect != null) {
                effects.append(type).append(' ').append(effect.getDuration()).append(' ').append(effect.getAmplifier()).append(';');
            }
        }
        return effects.toString();
    }

    /** The effects that one Timer pass gives, and whether it showed firework sparks above the player. */
    private static String timerPass(Player player) {
        int sparks = Stage.WORLD.shownAt(ParticleEffect.FIREWORKS_SPARK).size();
        new Timer().Armor(player);
        // The pass counts as showing sparks only if exactly one new spark was recorded and it lies
        // at distance 0 from the point one block above the player's feet.
        boolean shown = Stage.WORLD.shownAt(ParticleEffect.FIREWORKS_SPARK).size() == sparks + 1
                && Stage.WORLD.shownAt(ParticleEffect.FIREWORKS_SPARK).get(sparks).distance(player.getLocation().add(0, 1, 0)) == 0;
        return effects(player) + (shown ? " sparks" : "");
    }

    @Test
    public void timerGivesOnlinePlayersTheirSetEffectsEveryFiveSeconds() throws InterruptedException {
        Player player = wearing(LEATHER, "classes.leather");
        Bukkit.getServer().join(player);
        // Polls every 50 ms for up to 7 seconds, which leaves room for one five-second Timer
        // interval; on timeout the assertions below fail rather than hang.
        long end = System.currentTimeMillis() + 7000;
        while (player.getPotionEffect(PotionEffectType.SPEED) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // The player leaves the online list before the checks, and must then hold Speed alone, for
        // 160 ticks at amplifier 0.
        Bukkit.getOnlinePlayers().remove(player);
        assertEquals("SPEED 160 0;", effects(player));
        // Index 0 is the earliest spark the world recorded, which must sit one block above this
        // player.
        assertEquals(0, Stage.WORLD.shownAt(ParticleEffect.FIREWORKS_SPARK).get(0).distance(player.getLocation().add(0, 1, 0)), 0);
    }

    @Test
    public void eachSetGivesItsEffectsByItsArmourWeight() {
        assertEquals("SPEED 160 0; sparks", timerPass(wearing(LEATHER, "classes.leather")));
        assertEquals("NIGHT_VISION 160 0;FAST_DIGGING 160 1; sparks", timerPass(wearing(IRON, "classes.iron")));
        // A fresh gold wearer also gets an instant HEAL; with health lowered to 19 below, the pass
        // gives no HEAL.
        assertEquals("SATURATION 160 0;HEALTH_BOOST 160 1;HEAL 1 1; sparks", timerPass(wearing(GOLD, "classes.gold")));
        Player hurt = wearing(GOLD, "classes.gold");
        hurt.setHealth(19);
        assertEquals("SATURATION 160 0;HEALTH_BOOST 160 1; sparks", timerPass(hurt));
        assertEquals("INVISIBILITY 160 0;WEAKNESS 160 0; sparks", timerPass(wearing(CHAINMAIL, "classes.chainmail")));
        assertEquals("SLOW_DIGGING 160 0;WATER_BREATHING 160 0; sparks", timerPass(wearing(DIAMOND, "classes.diamond")));
        // Knight armour gives its effects only with the classes.iron.knight node. Holding both the
        // iron and chainmail nodes gives nothing, and so do the half-leather set and a set worn
        // with no node.
        assertEquals("SLOW_DIGGING 160 0;DAMAGE_RESISTANCE 160 0; sparks", timerPass(wearing(KNIGHT, "classes.iron.knight")));
        assertEquals("", timerPass(wearing(KNIGHT, "classes.iron", "classes.chainmail")));
        assertEquals("", timerPass(wearing(MIXED, "classes.leather", "classes.iron")));
        assertEquals("", timerPass(wearing(LEATHER)));
        // With the diamond node, the Emerald-named diamond set shows sparks but gets no effects.
        Player construct = Stage.player(0, "classes.diamond");
        Stage.emerald(construct);
        assertEquals(" sparks", timerPass(construct));
    }

    @Test
    public void closingAnInventoryGivesTheSetsEffectsAndClearsTheOthers() {
        // Each row holds armour, node and expected effects, which last 72000 ticks here against
        // the Timer's 160.
        Object[][] sets = {{LEATHER, "classes.leather", "SPEED 72000 0;"},
            {IRON, "classes.iron", "NIGHT_VISION 72000 0;FAST_DIGGING 72000 1;"},
            {GOLD, "classes.gold", "SATURATION 72000 0;HEALTH_BOOST 72000 1;HEAL 1 1;"},
            {CHAINMAIL, "classes.chainmail", "INVISIBILITY 72000 0;WEAKNESS 72000 0;"},
            {DIAMOND, "classes.diamond", "SLOW_DIGGING 72000 0;WATER_BREATHING 72000 0;"},
            {MIXED, "classes.leather", ""}};
        for (Object[] set : sets) {
            Player player = wearing((Material[]) set[0], (String) set[1]);
            Stage.fire(new InventoryCloseEvent(player));
            String given = effects(player);
            // The set's own effects, and the rest of the nine as zero-duration ones.
            assertEquals((String) set[1], set[2], given.replaceAll("[A-Z_]+ 0 0;", ""));
            // HEAL is dropped before counting, so gold counts as two kept effects plus seven
            // cleared ones, and leather counts as Speed plus eight.
            assertEquals((String) set[1], 9, given.replace("HEAL 1 1;", "").split(";").length);
        }
        // Without any node, closing the inventory gives nothing at all, not even the cleared
        // entries.
        Player noNode = wearing(LEATHER);
        Stage.fire(new InventoryCloseEvent(noNode));
        assertEquals("", effects(noNode));
    }
}
