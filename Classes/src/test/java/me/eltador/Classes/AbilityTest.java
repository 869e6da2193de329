/*
 * Tests for the leather class abilities. Each test builds a player through caster with a held
 * item, a stack in slot 1, a dyed colour and permission nodes, then fires a right-click interact
 * event through Stage. It then reads back spawned entities, block type and data, inventory amounts
 * and velocity. made and last look up what an ability left in the shared world, so every test
 * relies on Stage.enable having run once beforehand.
 */
package me.eltador.Classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.block.Block;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

public class AbilityTest {

    private static int column;

    @BeforeClass
    public static void enable() throws Exception {
        // Runs once before any test; every helper below reads Stage.WORLD or fires through Stage
        // and assumes this setup is done.
        Stage.enable();
    }

    /** A player in a column of its own, holding that item with the stack beside it, dyed that colour. */
    private static Player caster(ItemStack held, ItemStack stack, int red, int green, int blue, String... nodes) {
        // column is static and never reset, so the compound assignment hands out 10, 20, 30 and so
        // on; every caster in the run, across all tests, gets its own column value.
        Player player = Stage.player(column += 10, nodes);
        player.setItemInHand(held);
        player.getInventory().setItem(1, stack);
        // The colour is what the class guards match on, so a right item and permission with the
        // wrong colour must do nothing, as classGuardsLeaveEverythingUnchanged checks.
        Stage.dye(player, red, green, blue);
        return player;
    }

    private static void rightClick(Player player, Block block) {
        // A null block stands for clicking air; any other block is sent as a block click on that
        // block.
        Stage.fire(new PlayerInteractEvent(player, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, block));
    }

    /** The entities of that kind the player has launched or owns. */
    private static <T extends Entity> List<T> made(Player player, Class<T> type) {
        List<T> made = new ArrayList<T>();
        for (Entity entity : Stage.WORLD.getEntities()) {
            // isInstance runs first, so only entities of the requested type are cast; any type
            // other than Horse is treated as a Projectile, so callers pass Horse or a projectile
            // class.
            if (type.isInstance(entity) && (entity instanceof Horse ? ((Horse) entity).getOwner() == player
                    : ((Projectile) entity).getShooter() == player)) {
                // The list keeps the world's entity order, which is what lets tests pick the first
                // or second horse with get(0) and get(1).
                made.add(type.cast(entity));
            }
        }
        return made;
    }

    private static Block block(Player player, Material type, int data) {
        // The block is always one step along x from the player, so a second call for the same
        // player replaces the earlier block, as when the dirt overwrites the pumpkin stem.
        Block block = player.getLocation().add(1, 0, 0).getBlock();
        block.setType(type);
        block.setData((byte) data);
        return block;
    }

    private static Player mage() {
        return caster(new ItemStack(Material.BLAZE_ROD), new ItemStack(Material.FIREBALL, 3), 153, 51, 51, "classes.leather.mage");
    }

    private static Player ender() {
        return caster(new ItemStack(Material.GOLD_HOE), new ItemStack(Material.ENDER_PEARL, 4), 178, 76, 216, "classes.leather.ender");
    }

    private static Player farmer(int dye) {
        // The dye value becomes the item's data, and the hand holds 5, so one spent use leaves 4.
        return caster(new ItemStack(Material.INK_SACK, 5, (short) dye), null, 127, 204, 25, "classes.leather.farmer");
    }

    private static Player necromancer(Material held, int amount) {
        return caster(new ItemStack(held, amount), null, 153, 153, 153, "classes.leather.necromancer");
    }

    @Test
    public void mageThrowsAFireballForThreeCharges() {
        Player player = mage();
        rightClick(player, null);
        Fireball fireball = made(player, Fireball.class).get(0);
        // A single click uses all three fireballs in slot 1, which the last assertion confirms by
        // finding none left.
        assertEquals(2, fireball.getVelocity().getZ(), 1e-9);
        assertEquals(0, player.getLocation().add(0, 1, 0).distance(last(Effect.MOBSPAWNER_FLAMES)), 0);
        assertFalse(player.getInventory().contains(Material.FIREBALL, 1));
    }

    @Test
    public void spiritDashesAndWearsTheSword() {
        Player player = caster(new ItemStack(Material.IRON_SWORD), null, 255, 255, 255, "classes.leather.spirit");
        rightClick(player, null);
        assertEquals(1.75, player.getVelocity().getZ(), 1e-9);
        // An iron sword starts at durability 0, so one dash adds 5 wear.
        assertEquals(5, player.getItemInHand().getDurability());

        player.setItemInHand(new ItemStack(Material.WOOD_SWORD, 1, (short) 45));
        rightClick(player, null);
        // Wear goes from 45 to 50; the next dash, starting at 50, replaces the sword with a stick.
        assertEquals(50, player.getItemInHand().getDurability());
        rightClick(player, null);
        assertEquals(Material.STICK, player.getItemInHand().getType());
    }

    @Test
    public void spiritDoesNotDashInMidAirUnlessCreative() {
        Player player = caster(new ItemStack(Material.DIAMOND_SWORD), null, 255, 255, 255, "classes.leather.spirit");
        // Raising the player 5 blocks leaves them off the ground, so the dash is refused and no
        // wear is added.
        player.teleport(player.getLocation().add(0, 5, 0));
        rightClick(player, null);
        assertEquals(0, player.getVelocity().getZ(), 0);
        assertEquals(0, player.getItemInHand().getDurability());
        player.setGameMode(GameMode.CREATIVE);
        rightClick(player, null);
        // In creative the dash works in mid-air, and the durability stays at 0.
        assertEquals(1.75, player.getVelocity().getZ(), 1e-9);
        assertEquals(0, player.getItemInHand().getDurability());
    }

    @Test
    public void farmerGrowsACropForOneDye() {
        Player player = farmer(10);
        Block crop = block(player, Material.CARROT, 0);
        rightClick(player, crop);
        // One dye raises the carrot's data from 0 to 4 and takes 1 from the 5 held.
        assertEquals(4, crop.getData());
        assertEquals(4, player.getItemInHand().getAmount());
    }

    @Test
    public void farmerGrowthIsCappedAtSevenAndDirtBecomesGrass() {
        Player player = farmer(10);
        Block crop = block(player, Material.PUMPKIN_STEM, 5);
        rightClick(player, crop);
        // Stem data 5 plus the boost would pass 7, so it stops at 7.
        assertEquals(7, crop.getData());
        rightClick(player, crop);
        assertEquals(7, crop.getData());
        // A crop already at 7 gains nothing and costs no dye, so the amount stays at 4.
        assertEquals(4, player.getItemInHand().getAmount());
        Block dirt = block(player, Material.DIRT, 0);
        rightClick(player, dirt);
        assertEquals(Material.GRASS, dirt.getType());
        assertEquals(3, player.getItemInHand().getAmount());
    }

    @Test
    public void farmerGrowsEachSaplingIntoItsTreeAndLog() {
        Material[] logs = {Material.LOG, Material.LOG, Material.LOG, Material.LOG, Material.LOG_2, Material.LOG_2};
        int[] logData = {0, 1, 2, 3, 0, 1};
        TreeType[][] trees = {{TreeType.TREE, TreeType.BIG_TREE}, {TreeType.REDWOOD, TreeType.TALL_REDWOOD},
            {TreeType.BIRCH, TreeType.TALL_BIRCH}, {TreeType.SMALL_JUNGLE, TreeType.JUNGLE}, {TreeType.ACACIA}, {TreeType.DARK_OAK}};
        // Data 9 is a spruce sapling at its second growth stage, which the 8 bit holds.
        for (int data : new int[] {0, 1, 2, 3, 4, 5, 9}) {
            Player player = farmer(10);
            Block sapling = block(player, Material.SAPLING, data);
            rightClick(player, sapling);
            // data & 7 drops the stage bit, so 9 maps to index 1 and expects the same log as data
            // 1.
            assertEquals(logs[data & 7], sapling.getType());
            assertEquals(logData[data & 7], sapling.getData());
            // Trees shown at the sapling's exact spot are counted across every accepted type for
            // that species, so either the small or the large form passes, but only one tree may
            // appear there.
            int grown = 0;
            for (TreeType tree : trees[data & 7]) {
                for (Location at : Stage.WORLD.shownAt(tree)) {
                    grown += at.distance(sapling.getLocation()) == 0 ? 1 : 0;
                }
            }
            assertEquals(1, grown);
            assertEquals(4, player.getItemInHand().getAmount());
        }
    }

    @Test
    public void netherFertilizerRipensWartAndTurnsDirtToMycelium() {
        Player player = farmer(0);
        Block wart = block(player, Material.NETHER_WARTS, 1);
        rightClick(player, wart);
        // Wart data goes from 1 to 3, and the second click on ripe wart leaves the dye count at 4.
        assertEquals(3, wart.getData());
        rightClick(player, wart);
        assertEquals(4, player.getItemInHand().getAmount());
        Block dirt = block(player, Material.DIRT, 0);
        rightClick(player, dirt);
        assertEquals(Material.MYCEL, dirt.getType());
        assertEquals(3, player.getItemInHand().getAmount());
    }

    @Test
    public void necromancerRaisesTamedHorsesFromBonesAndFlesh() {
        Player player = necromancer(Material.BONE, 20);
        rightClick(player, player.getLocation().getBlock());
        Horse horse = made(player, Horse.class).get(0);
        assertEquals(Horse.Variant.SKELETON_HORSE, horse.getVariant());
        assertTrue(horse.isTamed());
        // 20 bones minus the 16 a horse costs leaves 4.
        assertEquals(4, player.getItemInHand().getAmount());

        player.setItemInHand(new ItemStack(Material.ROTTEN_FLESH, 40));
        rightClick(player, player.getLocation().getBlock());
        assertEquals(Horse.Variant.UNDEAD_HORSE, made(player, Horse.class).get(1).getVariant());
        // 40 flesh minus 32 leaves 8, and the new horse is the second one owned by this player.
        assertEquals(8, player.getItemInHand().getAmount());
    }

    @Test
    public void necromancerNeedsSixteenBonesOrThirtyTwoFlesh() {
        for (Player player : new Player[] {necromancer(Material.BONE, 15), necromancer(Material.ROTTEN_FLESH, 31)}) {
            rightClick(player, player.getLocation().getBlock());
            // One below the price (15 bones or 31 flesh) raises no horse.
            assertTrue(made(player, Horse.class).isEmpty());
        }
        Player player = necromancer(Material.ROTTEN_FLESH, 32);
        rightClick(player, player.getLocation().getBlock());
        assertEquals(1, made(player, Horse.class).size());
        // Spending exactly 32 flesh leaves one poisonous potato in the hand instead of an empty
        // hand.
        assertEquals(Material.POISONOUS_POTATO, player.getItemInHand().getType());
        assertEquals(1, player.getItemInHand().getAmount());
    }

    @Test
    public void enderShootsAPearlForFourPearls() {
        Player player = ender();
        rightClick(player, null);
        EnderPearl pearl = made(player, EnderPearl.class).get(0);
        assertEquals(10, pearl.getVelocity().getZ(), 1e-9);
        assertEquals(0, player.getLocation().add(0, 1, 0).distance(last(Effect.ENDER_SIGNAL)), 0);
        // All four pearls in slot 1 are used by a single shot.
        assertFalse(player.getInventory().contains(Material.ENDER_PEARL, 1));
    }

    @Test
    public void classGuardsLeaveEverythingUnchanged() {
        List<Player> players = new ArrayList<Player>();
        // Each player here lacks exactly one requirement: the permission, the right item, enough
        // of the stack, or the matching colour.
        players.add(caster(new ItemStack(Material.BLAZE_ROD), new ItemStack(Material.FIREBALL, 3), 153, 51, 51));
        players.add(caster(new ItemStack(Material.STICK), new ItemStack(Material.FIREBALL, 3), 153, 51, 51, "classes.leather.mage"));
        players.add(caster(new ItemStack(Material.BLAZE_ROD), new ItemStack(Material.FIREBALL, 2), 153, 51, 51, "classes.leather.mage"));
        players.add(caster(new ItemStack(Material.BLAZE_ROD), new ItemStack(Material.FIREBALL, 3), 178, 76, 216, "classes.leather.mage"));
        players.add(caster(new ItemStack(Material.GOLD_HOE), new ItemStack(Material.ENDER_PEARL, 4), 178, 76, 216));
        players.add(caster(new ItemStack(Material.GOLD_HOE), new ItemStack(Material.ENDER_PEARL, 3), 178, 76, 216, "classes.leather.ender"));
        players.add(caster(new ItemStack(Material.GOLD_HOE), new ItemStack(Material.ENDER_PEARL, 4), 153, 51, 51, "classes.leather.ender"));
        players.add(caster(new ItemStack(Material.BONE, 16), null, 153, 153, 153));
        players.add(caster(new ItemStack(Material.BONE, 16), null, 127, 204, 25, "classes.leather.necromancer"));
        players.add(caster(new ItemStack(Material.INK_SACK, 5, (short) 10), null, 127, 204, 25));
        players.add(caster(new ItemStack(Material.INK_SACK, 5, (short) 10), null, 153, 153, 153, "classes.leather.farmer"));
        players.add(caster(new ItemStack(Material.IRON_SWORD), null, 255, 255, 255));
        players.add(caster(new ItemStack(Material.IRON_SWORD), null, 153, 153, 153, "classes.leather.spirit"));
        // The entity count is taken before any click, so a single stray fireball, pearl or horse
        // from any guard player fails the last assertion.
        int entities = Stage.WORLD.getEntities().size();
        for (Player player : players) {
            ItemStack held = player.getItemInHand();
            int amount = amount(player, 0) + amount(player, 1);
            Block dirt = block(player, Material.DIRT, 0);
            rightClick(player, dirt);
            assertEquals(Material.DIRT, dirt.getType());
            // assertSame checks that the very same stack object stays in the hand, so it was
            // neither replaced nor emptied.
            assertSame(held, player.getItemInHand());
            assertEquals(amount, amount(player, 0) + amount(player, 1));
            assertEquals(0, player.getVelocity().getZ(), 0);
        }
        assertEquals(entities, Stage.WORLD.getEntities().size());
    }

    @Test
    public void creativePlayersKeepWhatTheAbilitiesTake() {
        Player[] players = {mage(), ender(), necromancer(Material.BONE, 1), farmer(10)};
        for (Player player : players) {
            player.setGameMode(GameMode.CREATIVE);
            ItemStack held = player.getItemInHand();
            int amount = amount(player, 0);
            int stackAmount = amount(player, 1);
            rightClick(player, block(player, Material.DIRT, 0));
            assertSame(held, player.getItemInHand());
            assertEquals(amount, amount(player, 0));
            assertEquals(stackAmount, amount(player, 1));
        }
        assertEquals(1, made(players[0], Fireball.class).size());
        assertEquals(1, made(players[1], EnderPearl.class).size());
        assertEquals(1, made(players[2], Horse.class).size());
        // All four players click the dirt one step along x from their own spot, so the farmer's
        // dirt there must have become grass without using dye.
        assertEquals(Material.GRASS, players[3].getLocation().add(1, 0, 0).getBlock().getType());
    }

    /** How many items the slot holds: 0 is the hand, 1 the stack beside it. */
    private static int amount(Player player, int slot) {
        ItemStack stack = player.getInventory().getItem(slot);
        // An empty slot reads as null and counts as 0, so the sums in the guard and creative tests
        // still compare.
        return stack == null ? 0 : stack.getAmount();
    }

    private static Location last(Effect effect) {
        List<Location> shown = Stage.WORLD.shownAt(effect);
        // The most recently shown location of that effect is returned; if the effect was never
        // shown, get throws on index -1.
        return shown.get(shown.size() - 1);
    }
}
