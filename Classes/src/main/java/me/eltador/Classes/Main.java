/*
 * Turns worn armour into player classes on a Bukkit server. Enabling registers this class as the
 * listener for all of its own handlers, adds four shaped recipes for renamed diamond armour, and
 * starts Metrics and a Timer thread. The /wardrobe command opens a chest of sixteen named dyes.
 * Clicking one dresses the player in leather dyed to a fixed RGB value, and the per-class handlers
 * later compare worn pieces against those exact values. Each handler reacts to its own Bukkit
 * event and checks permission, held item, four worn pieces of the right material and, for leather,
 * one colour; the only state shared between handlers is the weak set of tagged arrows. Closing any
 * inventory sums weighted armour pieces and swaps in the potion effects of the matching full set.
 */
package me.eltador.Classes;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Fish;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {

    /**
     * Server logger looked up by the name "Minecraft"; onEnable and onDisable write their one
     * status line each to it, prefixed with the plugin name from plugin.yml.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    public Main plugin;

    public void onEnable() {
        PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info(pdfFile.getName() + " Has Been Enabled!");
        // Creating and starting Metrics share one try block, so an IOException from either skips
        // the rest of the block and lands in the empty catch; enabling carries on without metrics
        // either way.
        try {
            Metrics metrics = new Metrics(this);
            metrics.start();
        } catch (IOException e) {
            //Metrics could not be started; ignored
        }
        // Timer runs on a plain Java thread started here, outside the Bukkit scheduler. The Thread
        // reference is kept only in this local variable.
        Thread t1 = new Thread(new Timer());
        t1.start();
        Bukkit.getPluginManager().registerEvents(this, this);
        // Each of these four calls registers one shaped recipe with the server. Construct later
        // recognises the crafted pieces only by the display names set inside these methods, since
        // the items themselves stay ordinary diamond armour.
        EmeraldChest();
        EmeraldPants();
        EmeraldHelmet();
        EmeraldBoots();
    }

    /**
     * Only writes the disabled line; the registered recipes and the Timer thread are not touched
     * here.
     */
    public void onDisable() {
        PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info(pdfFile.getName() + " Has Been Disabled!");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("wardrobe")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                // classes.wardrobe gates opening the menu. The click handler checks no permission
                // of its own, only the inventory title, so this is the one gate on getting dyed
                // armour this way.
                if (player.hasPermission("classes.wardrobe")) {
                    wardrobe(player);
                    return true;
                } else {
                    sender.sendMessage(ChatColor.DARK_RED + "Sorry, but you do not have permission to access the wardrobe.");
                    return false;
                }
            } else {
                sender.sendMessage(ChatColor.DARK_RED + "Only players can use this command.");
                return false;
            }
        }
        return false;
    }

    /**
     * Builds a new 18-slot inventory, two rows of nine, on every call and opens it for the player.
     * Slots 0 to 15 get the sixteen dyes and slots 16 and 17 stay empty. The inventory has no
     * holder, so clothesChoice can tell it apart only by its title, which must stay the same
     * string in both places.
     */
    public void wardrobe(Player player) {
        Inventory clothes = Bukkit.createInventory(null, 18, ChatColor.DARK_PURPLE + "Wardrobe");
        //Setting up the items (dyes)
        ItemStack black = new ItemStack(Material.INK_SACK, 1, (short) 0);
        // The short argument is the dye's data value, 0 to 15. The item's look comes from it, but
        // clothesChoice reads only the display name set below, never this value.
        ItemMeta blackMeta = black.getItemMeta();
        ItemStack red = new ItemStack(Material.INK_SACK, 1, (short) 1);
        ItemMeta redMeta = red.getItemMeta();
        ItemStack dgreen = new ItemStack(Material.INK_SACK, 1, (short) 2);
        ItemMeta dgreenMeta = dgreen.getItemMeta();
        ItemStack brown = new ItemStack(Material.INK_SACK, 1, (short) 3);
        ItemMeta brownMeta = brown.getItemMeta();
        ItemStack dblue = new ItemStack(Material.INK_SACK, 1, (short) 4);
        ItemMeta dblueMeta = dblue.getItemMeta();
        ItemStack purple = new ItemStack(Material.INK_SACK, 1, (short) 5);
        ItemMeta purpleMeta = purple.getItemMeta();
        ItemStack cyan = new ItemStack(Material.INK_SACK, 1, (short) 6);
        ItemMeta cyanMeta = cyan.getItemMeta();
        ItemStack lgray = new ItemStack(Material.INK_SACK, 1, (short) 7);
        ItemMeta lgrayMeta = lgray.getItemMeta();
        ItemStack dgray = new ItemStack(Material.INK_SACK, 1, (short) 8);
        ItemMeta dgrayMeta = dgray.getItemMeta();
        ItemStack pink = new ItemStack(Material.INK_SACK, 1, (short) 9);
        ItemMeta pinkMeta = pink.getItemMeta();
        ItemStack lgreen = new ItemStack(Material.INK_SACK, 1, (short) 10);
        ItemMeta lgreenMeta = lgreen.getItemMeta();
        ItemStack yellow = new ItemStack(Material.INK_SACK, 1, (short) 11);
        ItemMeta yellowMeta = yellow.getItemMeta();
        ItemStack lblue = new ItemStack(Material.INK_SACK, 1, (short) 12);
        ItemMeta lblueMeta = lblue.getItemMeta();
        ItemStack magenta = new ItemStack(Material.INK_SACK, 1, (short) 13);
        ItemMeta magentaMeta = magenta.getItemMeta();
        ItemStack orange = new ItemStack(Material.INK_SACK, 1, (short) 14);
        ItemMeta orangeMeta = orange.getItemMeta();
        ItemStack white = new ItemStack(Material.INK_SACK, 1, (short) 15);
        ItemMeta whiteMeta = white.getItemMeta();
        //Setting the display names
        blackMeta.setDisplayName(ChatColor.GOLD + "BLACK");
        black.setItemMeta(blackMeta);
        // Every name keeps the GOLD prefix because clothesChoice compares the clicked name with
        // ChatColor.GOLD plus the same text. Changing the text or colour on only one side leaves
        // that dye unselectable.
        redMeta.setDisplayName(ChatColor.GOLD + "ROSE RED");
        red.setItemMeta(redMeta);
        dgreenMeta.setDisplayName(ChatColor.GOLD + "CACTUS GREEN");
        dgreen.setItemMeta(dgreenMeta);
        brownMeta.setDisplayName(ChatColor.GOLD + "BROWN");
        brown.setItemMeta(brownMeta);
        dblueMeta.setDisplayName(ChatColor.GOLD + "LAPIS BLUE");
        dblue.setItemMeta(dblueMeta);
        purpleMeta.setDisplayName(ChatColor.GOLD + "PURPLE");
        purple.setItemMeta(purpleMeta);
        cyanMeta.setDisplayName(ChatColor.GOLD + "CYAN");
        cyan.setItemMeta(cyanMeta);
        lgrayMeta.setDisplayName(ChatColor.GOLD + "LIGHT GRAY");
        lgray.setItemMeta(lgrayMeta);
        dgrayMeta.setDisplayName(ChatColor.GOLD + "GRAY");
        dgray.setItemMeta(dgrayMeta);
        pinkMeta.setDisplayName(ChatColor.GOLD + "PINK");
        pink.setItemMeta(pinkMeta);
        lgreenMeta.setDisplayName(ChatColor.GOLD + "LIME GREEN");
        lgreen.setItemMeta(lgreenMeta);
        yellowMeta.setDisplayName(ChatColor.GOLD + "YELLOW");
        yellow.setItemMeta(yellowMeta);
        lblueMeta.setDisplayName(ChatColor.GOLD + "LIGHT BLUE");
        lblue.setItemMeta(lblueMeta);
        magentaMeta.setDisplayName(ChatColor.GOLD + "MAGENTA");
        magenta.setItemMeta(magentaMeta);
        orangeMeta.setDisplayName(ChatColor.GOLD + "ORANGE");
        orange.setItemMeta(orangeMeta);
        whiteMeta.setDisplayName(ChatColor.GOLD + "WHITE");
        white.setItemMeta(whiteMeta);
        //Putting the items in the inventory
        clothes.setItem(0, black);
        // Slot index equals the dye's data value for every entry, so slot 9 holds data 9, named
        // PINK, and the two empty slots 16 and 17 are skipped by the click handler's empty-slot
        // check.
        clothes.setItem(1, red);
        clothes.setItem(2, dgreen);
        clothes.setItem(3, brown);
        clothes.setItem(4, dblue);
        clothes.setItem(5, purple);
        clothes.setItem(6, cyan);
        clothes.setItem(7, lgray);
        clothes.setItem(8, dgray);
        clothes.setItem(9, pink);
        clothes.setItem(10, lgreen);
        clothes.setItem(11, yellow);
        clothes.setItem(12, lblue);
        clothes.setItem(13, magenta);
        clothes.setItem(14, orange);
        clothes.setItem(15, white);
        //Opening the inventory to the player
        player.openInventory(clothes);
    }

    @EventHandler
    public void clothesChoice(InventoryClickEvent event) {
        // Title matching is case-insensitive and includes the DARK_PURPLE colour code. Any
        // inventory opened with this exact title is handled as the wardrobe, whoever created it.
        if (!event.getInventory().getName().equalsIgnoreCase(ChatColor.DARK_PURPLE + "Wardrobe")) {
            return;
        }
        Player player = (Player) event.getWhoClicked();
        // These checks run before the click is cancelled, so clicks on the player's own inventory
        // below the wardrobe, on empty slots or on items without meta are left alone.
        if (event.getRawSlot() >= event.getInventory().getSize() || event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta()) {
            return;
        }
        //Setting any clicks in the inventory to cancelled (prevents taking items from inventory)
        event.setCancelled(true);
        // Only slots 0 to 15 can pass the checks above, and each holds a dye whose gold name was
        // set in wardrobe, so choice is one of the sixteen names tested below.
        String choice = event.getCurrentItem().getItemMeta().getDisplayName();
        //Setting up the items (leather armour)
        ItemStack hat = new ItemStack(Material.LEATHER_HELMET);
        ItemStack chest = new ItemStack(Material.LEATHER_CHESTPLATE);
        ItemStack pants = new ItemStack(Material.LEATHER_LEGGINGS);
        ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta hatMeta = (LeatherArmorMeta) hat.getItemMeta();
        LeatherArmorMeta chestMeta = (LeatherArmorMeta) chest.getItemMeta();
        LeatherArmorMeta pantsMeta = (LeatherArmorMeta) pants.getItemMeta();
        LeatherArmorMeta bootsMeta = (LeatherArmorMeta) boots.getItemMeta();
        //setting the actual colors of the armour
        if (choice.equalsIgnoreCase(ChatColor.GOLD + "BLACK")) {
            // All four pieces of a set always get the same RGB, and the class handlers test each
            // worn piece against these numbers with asRGB. BLACK, 25,25,25, is the set Reaper
            // checks for; editing a value here without the matching handler breaks that class.
            hatMeta.setColor(org.bukkit.Color.fromRGB(25, 25, 25));
            chestMeta.setColor(org.bukkit.Color.fromRGB(25, 25, 25));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(25, 25, 25));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(25, 25, 25));
        } else if (choice.equalsIgnoreCase(ChatColor.GOLD + "ROSE RED")) {
            // ROSE RED, 153,51,51, is the set Mage compares with before launching a fireball from
            // a blaze rod.
            hatMeta.setColor(org.bukkit.Color.fromRGB(153, 51, 51));
            chestMeta.setColor(org.bukkit.Color.fromRGB(153, 51, 51));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(153, 51, 51));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(153, 51, 51));
        } else if (choice.equalsIgnoreCase(ChatColor.GOLD + "CACTUS GREEN")) {
            // CACTUS GREEN, 102,127,51, is the set Scorpion compares with before poisoning targets
            // hit by the fishing hook.
            hatMeta.setColor(org.bukkit.Color.fromRGB(102, 127, 51));
            chestMeta.setColor(org.bukkit.Color.fromRGB(102, 127, 51));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(102, 127, 51));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(102, 127, 51));
        } else if (choice.equalsIgnoreCase(ChatColor.GOLD + "BROWN")) {
            // BROWN, 102,76,51, is not compared by any handler in this class, so it gives only
            // what a leather set gives in general: tagged arrows and the Armor leather effects.
            hatMeta.setColor(org.bukkit.Color.fromRGB(102, 76, 51));
            chestMeta.setColor(org.bukkit.Color.fromRGB(102, 76, 51));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(102, 76, 51));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(102, 76, 51));
        } else if (choice.equalsIgnoreCase(ChatColor.GOLD + "LAPIS BLUE")) {
            // LAPIS BLUE, 51,76,148, matches no class handler here; like brown it gives only the
            // general leather-set behaviour.
            hatMeta.setColor(org.bukkit.Color.fromRGB(51, 76, 148));
            chestMeta.setColor(org.bukkit.Color.fromRGB(51, 76, 148));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(51, 76, 148));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(51, 76, 148));
        } else if (choice.equalsIgnoreCase(ChatColor.GOLD + "PURPLE")) {
            // PURPLE, 127,63,178, matches no class handler here either.
            hatMeta.setColor(org.bukkit.Color.fromRGB(127, 63, 178));
            chestMeta.setColor(org.bukkit.Color.fromRGB(127, 63, 178));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(127, 63, 178));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(127, 63, 178));
        } else if (choice.equalsIgnoreCase(ChatColor.GOLD + "CYAN")) {
            // CYAN, 76,127,153, is not tested by any class handler in this class.
            hatMeta.setColor(org.bukkit.Color.fromRGB(76, 127, 153));
            chestMeta.setColor(org.bukkit.Color.fromRGB(76, 127, 153));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(76, 127, 153));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(76, 127, 153));
        } else if (choice.equalsIgnoreCase(ChatColor.GOLD + "LIGHT GRAY")) {
            // LIGHT GRAY, 153,153,153, is the set Necromancer compares with before spawning horses
            // from bones or rotten flesh.
            hatMeta.setColor(org.bukkit.Color.fromRGB(153, 153, 153));
            chestMeta.setColor(org.bukkit.Color.fromRGB(153, 153, 153));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(153, 153, 153));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(153, 153, 153));
        } else if (choice.equalsIgnoreCase(ChatColor.GOLD + "GRAY")) {
            // GRAY, 76,76,76, is the set Sniper compares with when adding distance damage to
            // arrows.
            hatMeta.setColor(org.bukkit.Color.fromRGB(76, 76, 76));
            chestMeta.setColor(org.bukkit.Color.fromRGB(76, 76, 76));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(76, 76, 76));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(76, 76, 76));
        } else if (choice.equalsIgnoreCase(ChatColor.GOLD + "PINK")) {
            // PINK, 242,127,165, matches no class handler here.
            hatMeta.setColor(org.bukkit.Color.fromRGB(242, 127, 165));
            chestMeta.setColor(org.bukkit.Color.fromRGB(242, 127, 165));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(242, 127, 165));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(242, 127, 165));
        } else if (choice.equalsIgnoreCase(ChatColor.GOLD + "LIME GREEN")) {
            // LIME GREEN, 127,204,25, is the set Farmer compares with in both of its fertiliser
            // branches.
            hatMeta.setColor(org.bukkit.Color.fromRGB(127, 204, 25));
            chestMeta.setColor(org.bukkit.Color.fromRGB(127, 204, 25));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(127, 204, 25));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(127, 204, 25));
        } else if (choice.equalsIgnoreCase(ChatColor.GOLD + "YELLOW")) {
            // YELLOW, 229,229,51, is the set Thor compares with before striking visual lightning
            // on an axe hit.
            hatMeta.setColor(org.bukkit.Color.fromRGB(229, 229, 51));
            chestMeta.setColor(org.bukkit.Color.fromRGB(229, 229, 51));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(229, 229, 51));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(229, 229, 51));
        } else if (choice.equalsIgnoreCase(ChatColor.GOLD + "LIGHT BLUE")) {
            // LIGHT BLUE, 102,153,216, matches no class handler here.
            hatMeta.setColor(org.bukkit.Color.fromRGB(102, 153, 216));
            chestMeta.setColor(org.bukkit.Color.fromRGB(102, 153, 216));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(102, 153, 216));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(102, 153, 216));
        } else if (choice.equalsIgnoreCase(ChatColor.GOLD + "MAGENTA")) {
            // MAGENTA, 178,76,216, is the set Ender compares with before throwing a pearl from a
            // golden hoe.
            hatMeta.setColor(org.bukkit.Color.fromRGB(178, 76, 216));
            chestMeta.setColor(org.bukkit.Color.fromRGB(178, 76, 216));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(178, 76, 216));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(178, 76, 216));
        } else if (choice.equalsIgnoreCase(ChatColor.GOLD + "ORANGE")) {
            // ORANGE, 216,127,51, is the set Pyro compares with before setting victims on fire.
            hatMeta.setColor(org.bukkit.Color.fromRGB(216, 127, 51));
            chestMeta.setColor(org.bukkit.Color.fromRGB(216, 127, 51));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(216, 127, 51));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(216, 127, 51));
        } else if (choice.equalsIgnoreCase(ChatColor.GOLD + "WHITE")) {
            // WHITE, 255,255,255, is compared by two handlers: Spirit for the sword dash and
            // noFall for cancelling fall damage.
            hatMeta.setColor(org.bukkit.Color.fromRGB(255, 255, 255));
            chestMeta.setColor(org.bukkit.Color.fromRGB(255, 255, 255));
            pantsMeta.setColor(org.bukkit.Color.fromRGB(255, 255, 255));
            bootsMeta.setColor(org.bukkit.Color.fromRGB(255, 255, 255));
        }
        //putting the actual color armour into players inventory
        hat.setItemMeta(hatMeta);
        // Meta edits take effect only once they are set back on the stack, so these four lines
        // must come before the pieces are equipped.
        chest.setItemMeta(chestMeta);
        pants.setItemMeta(pantsMeta);
        boots.setItemMeta(bootsMeta);
        // Setting all four armour slots replaces whatever the player wore there; the earlier
        // pieces are not put back into the inventory.
        player.getInventory().setHelmet(hat);
        player.getInventory().setChestplate(chest);
        player.getInventory().setLeggings(pants);
        // The close that follows fires InventoryCloseEvent, so Armor immediately counts four
        // leather pieces, a total of 4, and applies the leather effects if the player has
        // classes.leather.
        player.getInventory().setBoots(boots);
        //closing the inventory
        player.closeInventory();
    }

    // Weak keys: an arrow leaves the set once the server has let go of it.
    private Set<Arrow> leatherArrows = Collections.newSetFromMap(new WeakHashMap<Arrow, Boolean>());

    /**
     * Tags arrows shot by a player who has classes.leather, holds a bow and wears all four leather
     * pieces, whatever their colour; LeatherBowDamage reads the tag. The shooting entity is
     * checked first so the cast to Player on the next lines holds.
     */
    @EventHandler
    public void LeatherBow(EntityShootBowEvent event) {
        if (event.getEntityType() != EntityType.PLAYER) {
            return;
        }
        Player player = (Player) event.getEntity();
        if (player.getItemInHand().getType() == Material.BOW) {
            if (!player.hasPermission("classes.leather")) {
                return;
            }
            // Each armour slot is checked for null first, so the getType calls in the combined
            // test below never run on an empty slot.
            if (player.getInventory().getBoots() == null) {
                return;
            }
            if (player.getInventory().getChestplate() == null) {
                return;
            }
            if (player.getInventory().getLeggings() == null) {
                return;
            }
            if (player.getInventory().getHelmet() == null) {
                return;
            }
            if (player.getInventory().getBoots().getType() == Material.LEATHER_BOOTS
                    && player.getInventory().getChestplate().getType() == Material.LEATHER_CHESTPLATE
                    && player.getInventory().getLeggings().getType() == Material.LEATHER_LEGGINGS
                    && player.getInventory().getHelmet().getType() == Material.LEATHER_HELMET) {
                // With a player holding a bow as the shooter, the projectile is the bow's arrow,
                // which is what allows the cast to Arrow before it goes into the weak set.
                leatherArrows.add((Arrow) event.getProjectile());
            }
        }
    }

    /**
     * Runs for every damage-by-entity event on the server and only tests membership in the weak
     * set. Nothing removes an arrow here, so each hit it deals while still tracked gets the bonus.
     * Example: damage 6 becomes 10.
     */
    @EventHandler
    public void LeatherBowDamage(EntityDamageByEntityEvent event) {
        if (leatherArrows.contains(event.getDamager())) {
            event.setDamage(event.getDamage() + 4);
        }
    }

    /**
     * A player with classes.leather.mage in the ROSE RED set who right-clicks air or a block with
     * a blaze rod launches a fireball; outside creative it costs three of Material.FIREBALL, the
     * fire charge item.
     */
    @EventHandler
    public void Mage(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if (!player.hasPermission("classes.leather.mage")) {
            return;
        }
        if (player.getItemInHand() == null || player.getItemInHand().getType() != Material.BLAZE_ROD) {
            return;
        }
        // contains with an amount counts across all stacks of that material, so three fire charges
        // spread over different slots pass.
        if (!player.getInventory().contains(Material.FIREBALL, 3)) {
            return;
        }
        if (player.getInventory().getBoots() == null || player.getInventory().getChestplate() == null || player.getInventory().getLeggings() == null || player.getInventory().getHelmet() == null) {
            return;
        }
        // Returns only when all four pieces lack meta; one piece with meta is enough to continue.
        // The colour reads below rely on the cast to LeatherArmorMeta, which the type check on the
        // next test guarantees.
        if (!player.getInventory().getBoots().hasItemMeta() && !player.getInventory().getChestplate().hasItemMeta() && !player.getInventory().getLeggings().hasItemMeta() && !player.getInventory().getHelmet().hasItemMeta()) {
            return;
        }
        // The material test comes before the LeatherArmorMeta casts, so those casts only ever see
        // the four leather piece types.
        if (player.getInventory().getBoots().getType() != Material.LEATHER_BOOTS || player.getInventory().getChestplate().getType() != Material.LEATHER_CHESTPLATE || player.getInventory().getLeggings().getType() != Material.LEATHER_LEGGINGS || player.getInventory().getHelmet().getType() != Material.LEATHER_HELMET) {
            return;
        }
        ItemStack lhelmet = player.getInventory().getHelmet();
        ItemStack lchestplate = player.getInventory().getChestplate();
        ItemStack lleggings = player.getInventory().getLeggings();
        ItemStack lboots = player.getInventory().getBoots();
        Color helm = ((LeatherArmorMeta) lhelmet.getItemMeta()).getColor();
        Color chest = ((LeatherArmorMeta) lchestplate.getItemMeta()).getColor();
        Color legs = ((LeatherArmorMeta) lleggings.getItemMeta()).getColor();
        Color boots = ((LeatherArmorMeta) lboots.getItemMeta()).getColor();
        // Colours are compared as packed RGB ints, so each piece must match all three channels
        // exactly; a piece one unit off in any channel fails the test.
        int helmet = helm.asRGB();
        int chestplate = chest.asRGB();
        int leggings = legs.asRGB();
        int boot = boots.asRGB();
        int red = Color.fromRGB(153, 51, 51).asRGB();
        if (helmet != red || chestplate != red || leggings != red || boot != red) {
            return;
        }
        Location loc = player.getLocation();
        // getLocation returns a copy, so raising it one block moves only the spot of the flame
        // effect, not the player; the fireball is launched by launchProjectile from the player
        // itself.
        loc.add(0, 1, 0);
        Fireball fireball = player.launchProjectile(Fireball.class);
        // The look direction times 2 replaces the velocity launchProjectile gave, so aim follows
        // where the player faces.
        fireball.setVelocity(player.getLocation().getDirection().multiply(2));
        loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 4);
        // Creative players fire for free. Others lose three fire charges, and updateInventory
        // resends the inventory so the client shows the new count.
        if (player.getGameMode() != GameMode.CREATIVE) {
            player.getInventory().removeItem(new ItemStack(Material.FIREBALL, 3));
            player.updateInventory();
        }
    }

    /**
     * A player with classes.leather.thor in the YELLOW set who hits an entity with an axe of any
     * of the five materials calls a lightning effect onto the victim and adds one damage.
     * strikeLightningEffect only draws the strike, so the +1 is the whole change. Example: 7
     * becomes 8.
     */
    @EventHandler
    public void Thor(EntityDamageByEntityEvent event) {
        // Only direct player hits pass; for arrows and other projectiles the damager is the
        // projectile, so they leave here.
        if (event.getDamager().getType() != EntityType.PLAYER) {
            return;
        }
        Player player = (Player) event.getDamager();
        if (!player.hasPermission("classes.leather.thor")) {
            return;
        }
        if (player.getItemInHand() == null) {
            return;
        }
        ItemStack hammer = player.getItemInHand();
        // All five axe materials count, so a wooden axe works as well as a diamond one.
        if (hammer.getType() != Material.WOOD_AXE && hammer.getType() != Material.STONE_AXE && hammer.getType() != Material.IRON_AXE && hammer.getType() != Material.GOLD_AXE && hammer.getType() != Material.DIAMOND_AXE) {
            return;
        }
        if (player.getInventory().getBoots() == null || player.getInventory().getChestplate() == null || player.getInventory().getLeggings() == null || player.getInventory().getHelmet() == null) {
            return;
        }
        if (!player.getInventory().getBoots().hasItemMeta() && !player.getInventory().getChestplate().hasItemMeta() && !player.getInventory().getLeggings().hasItemMeta() && !player.getInventory().getHelmet().hasItemMeta()) {
            return;
        }
        if (player.getInventory().getBoots().getType() != Material.LEATHER_BOOTS || player.getInventory().getChestplate().getType() != Material.LEATHER_CHESTPLATE || player.getInventory().getLeggings().getType() != Material.LEATHER_LEGGINGS || player.getInventory().getHelmet().getType() != Material.LEATHER_HELMET) {
            return;
        }
        ItemStack lhelmet = player.getInventory().getHelmet();
        ItemStack lchestplate = player.getInventory().getChestplate();
        ItemStack lleggings = player.getInventory().getLeggings();
        ItemStack lboots = player.getInventory().getBoots();
        Color helm = ((LeatherArmorMeta) lhelmet.getItemMeta()).getColor();
        Color chest = ((LeatherArmorMeta) lchestplate.getItemMeta()).getColor();
        Color legs = ((LeatherArmorMeta) lleggings.getItemMeta()).getColor();
        Color boots = ((LeatherArmorMeta) lboots.getItemMeta()).getColor();
        int helmet = helm.asRGB();
        int chestplate = chest.asRGB();
        int leggings = legs.asRGB();
        int boot = boots.asRGB();
        int yellow = Color.fromRGB(229, 229, 51).asRGB();
        if (helmet != yellow || chestplate != yellow || leggings != yellow || boot != yellow) {
            return;
        }
        Entity enemy = event.getEntity();
        Location loc = enemy.getLocation();
        loc.getWorld().strikeLightningEffect(loc);
        event.setDamage(event.getDamage() + 1);
    }

    /**
     * A player with classes.leather.spirit in the WHITE set who right-clicks with any sword dashes
     * along the look direction, paying in sword durability outside creative. noFall, with the same
     * set and permission, cancels the fall damage that may follow.
     */
    @EventHandler
    public void Spirit(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if (!player.hasPermission("classes.leather.spirit")) {
            return;
        }
        if (player.getItemInHand() == null) {
            return;
        }
        if (player.getItemInHand().getType() != Material.IRON_SWORD && player.getItemInHand().getType() != Material.STONE_SWORD && player.getItemInHand().getType() != Material.GOLD_SWORD && player.getItemInHand().getType() != Material.WOOD_SWORD && player.getItemInHand().getType() != Material.DIAMOND_SWORD) {
            return;
        }
        if (player.getInventory().getBoots() == null || player.getInventory().getChestplate() == null || player.getInventory().getLeggings() == null || player.getInventory().getHelmet() == null) {
            return;
        }
        if (!player.getInventory().getBoots().hasItemMeta() && !player.getInventory().getChestplate().hasItemMeta() && !player.getInventory().getLeggings().hasItemMeta() && !player.getInventory().getHelmet().hasItemMeta()) {
            return;
        }
        if (player.getInventory().getBoots().getType() != Material.LEATHER_BOOTS || player.getInventory().getChestplate().getType() != Material.LEATHER_CHESTPLATE || player.getInventory().getLeggings().getType() != Material.LEATHER_LEGGINGS || player.getInventory().getHelmet().getType() != Material.LEATHER_HELMET) {
            return;
        }
        // hand is the held sword read once here; the durability steps below read and change this
        // stack.
        ItemStack hand = player.getItemInHand();
        ItemStack lhelmet = player.getInventory().getHelmet();
        ItemStack lchestplate = player.getInventory().getChestplate();
        ItemStack lleggings = player.getInventory().getLeggings();
        ItemStack lboots = player.getInventory().getBoots();
        Color helm = ((LeatherArmorMeta) lhelmet.getItemMeta()).getColor();
        Color chest = ((LeatherArmorMeta) lchestplate.getItemMeta()).getColor();
        Color legs = ((LeatherArmorMeta) lleggings.getItemMeta()).getColor();
        Color boots = ((LeatherArmorMeta) lboots.getItemMeta()).getColor();
        int helmet = helm.asRGB();
        int chestplate = chest.asRGB();
        int leggings = legs.asRGB();
        int boot = boots.asRGB();
        int white = Color.fromRGB(255, 255, 255).asRGB();
        Location loc = player.getLocation();
        // Outside creative the dash needs footing: it is refused only when the block at the feet,
        // the one below and the one two below are all air, water or lava, still or flowing.
        // Example: mid-air with a solid block two below the feet passes; with all three open it is
        // refused.
        if (player.getGameMode() != GameMode.CREATIVE) {
            if ((loc.getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR || loc.getBlock().getRelative(BlockFace.DOWN).getType() == Material.STATIONARY_WATER || loc.getBlock().getRelative(BlockFace.DOWN).getType() == Material.STATIONARY_LAVA || loc.getBlock().getRelative(BlockFace.DOWN).getType() == Material.WATER || loc.getBlock().getRelative(BlockFace.DOWN).getType() == Material.LAVA) && (loc.clone().subtract(0, 1, 0).getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR || loc.clone().subtract(0, 1, 0).getBlock().getRelative(BlockFace.DOWN).getType() == Material.STATIONARY_WATER || loc.clone().subtract(0, 1, 0).getBlock().getRelative(BlockFace.DOWN).getType() == Material.STATIONARY_LAVA || loc.clone().subtract(0, 1, 0).getBlock().getRelative(BlockFace.DOWN).getType() == Material.WATER || loc.clone().subtract(0, 1, 0).getBlock().getRelative(BlockFace.DOWN).getType() == Material.LAVA) && (loc.getBlock().getType() == Material.AIR || loc.getBlock().getType() == Material.STATIONARY_WATER || loc.getBlock().getType() == Material.STATIONARY_LAVA || loc.getBlock().getType() == Material.WATER || loc.getBlock().getType() == Material.LAVA)) {
                return;
            }
        }
        // This colour test runs after the footing test, so a refused footing ends the method for
        // any set.
        if (helmet != white || chestplate != white || leggings != white || boot != white) {
            return;
        }
        // Look direction times 1.75 replaces the player's velocity, so the dash ignores any speed
        // the player already had.
        player.setVelocity(player.getLocation().getDirection().multiply(1.75));
        // Each dash raises the sword's damage value by 5; once the value has reached that sword's
        // threshold, the held item becomes a stick instead. Example for wood: at 45 it goes to 50,
        // and the next dash finds 50 >= 50 and turns it into a stick.
        if (player.getGameMode() != GameMode.CREATIVE) {
            if (hand.getType() == Material.WOOD_SWORD) {
                if (hand.getDurability() >= 50) {
                    player.getItemInHand().setType(Material.STICK);
                } else {
                    hand.setDurability((short) (hand.getDurability() + 5));
                }
            }
            if (hand.getType() == Material.GOLD_SWORD) {
                // Gold has the lowest threshold, 23, so from new it takes five dashes to reach 25
                // and a sixth to become a stick.
                if (hand.getDurability() >= 23) {
                    player.getItemInHand().setType(Material.STICK);
                } else {
                    hand.setDurability((short) (hand.getDurability() + 5));
                }
            }
            if (hand.getType() == Material.STONE_SWORD) {
                if (hand.getDurability() >= 122) {
                    player.getItemInHand().setType(Material.STICK);
                } else {
                    hand.setDurability((short) (hand.getDurability() + 5));
                }
            }
            if (hand.getType() == Material.IRON_SWORD) {
                if (hand.getDurability() >= 241) {
                    player.getItemInHand().setType(Material.STICK);
                } else {
                    hand.setDurability((short) (hand.getDurability() + 5));
                }
            }
            if (hand.getType() == Material.DIAMOND_SWORD) {
                // Diamond's threshold of 1552 allows over three hundred dashes before the sword
                // turns into a stick.
                if (hand.getDurability() >= 1552) {
                    player.getItemInHand().setType(Material.STICK);
                } else {
                    hand.setDurability((short) (hand.getDurability() + 5));
                }
            }
        }
    }

    /**
     * Cancels fall damage for a player with classes.leather.spirit in the full WHITE set. It
     * shares Spirit's permission and colour but has no held-item test, so the protection holds
     * whatever is in hand.
     */
    @EventHandler
    public void noFall(org.bukkit.event.entity.EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        Player player = (Player) event.getEntity();
        // Only the FALL cause is handled; every other damage cause passes through unchanged.
        if (!event.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
            return;
        }
        if (!player.hasPermission("classes.leather.spirit")) {
            return;
        }
        if (player.getInventory().getBoots() == null || player.getInventory().getChestplate() == null || player.getInventory().getLeggings() == null || player.getInventory().getHelmet() == null) {
            return;
        }
        if (!player.getInventory().getBoots().hasItemMeta() && !player.getInventory().getChestplate().hasItemMeta() && !player.getInventory().getLeggings().hasItemMeta() && !player.getInventory().getHelmet().hasItemMeta()) {
            return;
        }
        if (player.getInventory().getBoots().getType() != Material.LEATHER_BOOTS || player.getInventory().getChestplate().getType() != Material.LEATHER_CHESTPLATE || player.getInventory().getLeggings().getType() != Material.LEATHER_LEGGINGS || player.getInventory().getHelmet().getType() != Material.LEATHER_HELMET) {
            return;
        }
        ItemStack lhelmet = player.getInventory().getHelmet();
        ItemStack lchestplate = player.getInventory().getChestplate();
        ItemStack lleggings = player.getInventory().getLeggings();
        ItemStack lboots = player.getInventory().getBoots();
        Color helm = ((LeatherArmorMeta) lhelmet.getItemMeta()).getColor();
        Color chest = ((LeatherArmorMeta) lchestplate.getItemMeta()).getColor();
        Color legs = ((LeatherArmorMeta) lleggings.getItemMeta()).getColor();
        Color boots = ((LeatherArmorMeta) lboots.getItemMeta()).getColor();
        int helmet = helm.asRGB();
        int chestplate = chest.asRGB();
        int leggings = legs.asRGB();
        int boot = boots.asRGB();
        int white = Color.fromRGB(255, 255, 255).asRGB();
        if (helmet != white || chestplate != white || leggings != white || boot != white) {
            return;
        }
        event.setCancelled(true);
    }

    /**
     * When a player with classes.leather.pyro in the ORANGE set hits with any sword, about half of
     * the hits set the victim on fire and show flames at the attacker.
     */
    @EventHandler
    public void Pyro(EntityDamageByEntityEvent event) {
        if (event.getDamager().getType() != EntityType.PLAYER) {
            return;
        }
        Player player = (Player) event.getDamager();
        if (!player.hasPermission("classes.leather.pyro")) {
            return;
        }
        if (player.getItemInHand() == null) {
            return;
        }
        ItemStack sword = player.getItemInHand();
        if (sword.getType() != Material.WOOD_SWORD && sword.getType() != Material.STONE_SWORD && sword.getType() != Material.IRON_SWORD && sword.getType() != Material.GOLD_SWORD && sword.getType() != Material.DIAMOND_SWORD) {
            return;
        }
        if (player.getInventory().getBoots() == null || player.getInventory().getChestplate() == null || player.getInventory().getLeggings() == null || player.getInventory().getHelmet() == null) {
            return;
        }
        if (!player.getInventory().getBoots().hasItemMeta() && !player.getInventory().getChestplate().hasItemMeta() && !player.getInventory().getLeggings().hasItemMeta() && !player.getInventory().getHelmet().hasItemMeta()) {
            return;
        }
        if (player.getInventory().getBoots().getType() != Material.LEATHER_BOOTS || player.getInventory().getChestplate().getType() != Material.LEATHER_CHESTPLATE || player.getInventory().getLeggings().getType() != Material.LEATHER_LEGGINGS || player.getInventory().getHelmet().getType() != Material.LEATHER_HELMET) {
            return;
        }
        ItemStack lhelmet = player.getInventory().getHelmet();
        ItemStack lchestplate = player.getInventory().getChestplate();
        ItemStack lleggings = player.getInventory().getLeggings();
        ItemStack lboots = player.getInventory().getBoots();
        Color helm = ((LeatherArmorMeta) lhelmet.getItemMeta()).getColor();
        Color chest = ((LeatherArmorMeta) lchestplate.getItemMeta()).getColor();
        Color legs = ((LeatherArmorMeta) lleggings.getItemMeta()).getColor();
        Color boots = ((LeatherArmorMeta) lboots.getItemMeta()).getColor();
        int helmet = helm.asRGB();
        int chestplate = chest.asRGB();
        int leggings = legs.asRGB();
        int boot = boots.asRGB();
        int orange = Color.fromRGB(216, 127, 51).asRGB();
        if (helmet != orange || chestplate != orange || leggings != orange || boot != orange) {
            return;
        }
        // Math.random lies in [0,1) and round gives 1 for values from 0.5 up, so the chance is one
        // half. Example: 0.49 rounds to 0 and nothing happens.
        if (Math.round(Math.random()) == 1) {
            // 60 ticks are three seconds at 20 ticks per second; setFireTicks sets the time rather
            // than adding, so a victim already burning is reset to 60.
            event.getEntity().setFireTicks(60);
            Location loc = player.getLocation();
            loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 4);
        }
    }

    /**
     * Withers the victim when a player with classes.leather.reaper in the BLACK set hits with an
     * iron hoe; no other hoe material passes the held-item test.
     */
    @EventHandler
    public void Reaper(EntityDamageByEntityEvent event) {
        if (event.getDamager().getType() != EntityType.PLAYER) {
            return;
        }
        Player player = (Player) event.getDamager();
        if (!player.hasPermission("classes.leather.reaper")) {
            return;
        }
        if (player.getItemInHand() == null) {
            return;
        }
        ItemStack scythe = player.getItemInHand();
        if (scythe.getType() != Material.IRON_HOE) {
            return;
        }
        if (player.getInventory().getBoots() == null || player.getInventory().getChestplate() == null || player.getInventory().getLeggings() == null || player.getInventory().getHelmet() == null) {
            return;
        }
        if (!player.getInventory().getBoots().hasItemMeta() && !player.getInventory().getChestplate().hasItemMeta() && !player.getInventory().getLeggings().hasItemMeta() && !player.getInventory().getHelmet().hasItemMeta()) {
            return;
        }
        if (player.getInventory().getBoots().getType() != Material.LEATHER_BOOTS || player.getInventory().getChestplate().getType() != Material.LEATHER_CHESTPLATE || player.getInventory().getLeggings().getType() != Material.LEATHER_LEGGINGS || player.getInventory().getHelmet().getType() != Material.LEATHER_HELMET) {
            return;
        }
        ItemStack lhelmet = player.getInventory().getHelmet();
        ItemStack lchestplate = player.getInventory().getChestplate();
        ItemStack lleggings = player.getInventory().getLeggings();
        ItemStack lboots = player.getInventory().getBoots();
        Color helm = ((LeatherArmorMeta) lhelmet.getItemMeta()).getColor();
        Color chest = ((LeatherArmorMeta) lchestplate.getItemMeta()).getColor();
        Color legs = ((LeatherArmorMeta) lleggings.getItemMeta()).getColor();
        Color boots = ((LeatherArmorMeta) lboots.getItemMeta()).getColor();
        int helmet = helm.asRGB();
        int chestplate = chest.asRGB();
        int leggings = legs.asRGB();
        int boot = boots.asRGB();
        int black = Color.fromRGB(25, 25, 25).asRGB();
        // Black set and a living victim only. Passing gives wither amplifier 2, which is level III,
        // for 40 ticks, about 2 seconds; the true flag replaces any wither already on the target.
        if (helmet != black || chestplate != black || leggings != black || boot != black || !(event.getEntity() instanceof LivingEntity)) {
            return;
        }
        ((LivingEntity) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 40, 2), true);
    }

    /**
     * A player with classes.leather.farmer in the LIME GREEN set can use two dyes as fertiliser on
     * right-clicked blocks. The dye with data 10, the wardrobe's LIME GREEN, grows crops, greens
     * dirt and turns saplings into trees; the one with data 0, the wardrobe's BLACK, finishes
     * nether wart and turns dirt into mycelium. Each success outside creative costs one of that
     * dye.
     */
    @EventHandler
    public void Farmer(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if (!player.hasPermission("classes.leather.farmer")) {
            return;
        }
        if (player.getItemInHand() == null) {
            return;
        }
        if (player.getItemInHand().getData() == null) {
            return;
        }
        // getData gives the held item's type plus data byte, and MaterialData.equals compares
        // both, so only dye with exactly data 10 or data 0 enters a branch.
        MaterialData item = player.getItemInHand().getData();
        MaterialData fertilizer = new MaterialData(Material.INK_SACK, (byte) 10);
        MaterialData netherfertilizer = new MaterialData(Material.INK_SACK, (byte) 0);

        //Normal (aboveworld) fertilizer
        if (item.equals(fertilizer)) {
            // The armour and colour tests sit inside each dye branch, so holding any other item
            // ends the method without reading armour at all.
            if (player.getInventory().getBoots() == null || player.getInventory().getChestplate() == null || player.getInventory().getLeggings() == null || player.getInventory().getHelmet() == null) {
                return;
            }
            if (!player.getInventory().getBoots().hasItemMeta() && !player.getInventory().getChestplate().hasItemMeta() && !player.getInventory().getLeggings().hasItemMeta() && !player.getInventory().getHelmet().hasItemMeta()) {
                return;
            }
            if (player.getInventory().getBoots().getType() != Material.LEATHER_BOOTS || player.getInventory().getChestplate().getType() != Material.LEATHER_CHESTPLATE || player.getInventory().getLeggings().getType() != Material.LEATHER_LEGGINGS || player.getInventory().getHelmet().getType() != Material.LEATHER_HELMET) {
                return;
            }
            ItemStack lhelmet = player.getInventory().getHelmet();
            ItemStack lchestplate = player.getInventory().getChestplate();
            ItemStack lleggings = player.getInventory().getLeggings();
            ItemStack lboots = player.getInventory().getBoots();
            Color helm = ((LeatherArmorMeta) lhelmet.getItemMeta()).getColor();
            Color chest = ((LeatherArmorMeta) lchestplate.getItemMeta()).getColor();
            Color legs = ((LeatherArmorMeta) lleggings.getItemMeta()).getColor();
            Color boots = ((LeatherArmorMeta) lboots.getItemMeta()).getColor();
            int helmet = helm.asRGB();
            int chestplate = chest.asRGB();
            int leggings = legs.asRGB();
            int boot = boots.asRGB();
            int lime = Color.fromRGB(127, 204, 25).asRGB();
            // RIGHT_CLICK_BLOCK was required at the top, so a clicked block is present here.
            Block crop = event.getClickedBlock();
            if (crop.getType() == Material.CARROT || crop.getType() == Material.POTATO || crop.getType() == Material.CROPS || crop.getType() == Material.MELON_STEM || crop.getType() == Material.PUMPKIN_STEM) {
                // cropdata is read once, before any setData, so exactly one of the separate checks
                // below fires per click. Example: data 2 becomes 6 and costs one dye; the later
                // checks still compare the saved 2.
                byte cropdata = crop.getData();
                if (helmet == lime && chestplate == lime && leggings == lime && boot == lime) {
                    // Stages 0 to 3 jump four steps and 4 to 6 go straight to 7; a crop already at
                    // 7 matches no check and no dye is taken.
                    if (cropdata == 0) {
                        crop.setData((byte) 4);
                        if (player.getGameMode() != GameMode.CREATIVE) {
                            player.getInventory().removeItem(new ItemStack(Material.INK_SACK, 1, (short) 10));
                            player.updateInventory();
                        }
                    }
                    if (cropdata == 1) {
                        crop.setData((byte) 5);
                        if (player.getGameMode() != GameMode.CREATIVE) {
                            player.getInventory().removeItem(new ItemStack(Material.INK_SACK, 1, (short) 10));
                            player.updateInventory();
                        }
                    }
                    if (cropdata == 2) {
                        crop.setData((byte) 6);
                        if (player.getGameMode() != GameMode.CREATIVE) {
                            player.getInventory().removeItem(new ItemStack(Material.INK_SACK, 1, (short) 10));
                            player.updateInventory();
                        }
                    }
                    if (cropdata == 3) {
                        crop.setData((byte) 7);
                        if (player.getGameMode() != GameMode.CREATIVE) {
                            player.getInventory().removeItem(new ItemStack(Material.INK_SACK, 1, (short) 10));
                            player.updateInventory();
                        }
                    }
                    if (cropdata == 4) {
                        crop.setData((byte) 7);
                        if (player.getGameMode() != GameMode.CREATIVE) {
                            player.getInventory().removeItem(new ItemStack(Material.INK_SACK, 1, (short) 10));
                            player.updateInventory();
                        }
                    }
                    if (cropdata == 5) {
                        crop.setData((byte) 7);
                        if (player.getGameMode() != GameMode.CREATIVE) {
                            player.getInventory().removeItem(new ItemStack(Material.INK_SACK, 1, (short) 10));
                            player.updateInventory();
                        }
                    }
                    if (cropdata == 6) {
                        crop.setData((byte) 7);
                        if (player.getGameMode() != GameMode.CREATIVE) {
                            player.getInventory().removeItem(new ItemStack(Material.INK_SACK, 1, (short) 10));
                            player.updateInventory();
                        }
                    }
                }

            }
            // Dirt becomes grass whatever its data value, at the cost of one dye outside creative.
            if (crop.getType() == Material.DIRT) {
                if (helmet == lime && chestplate == lime && leggings == lime && boot == lime) {
                    crop.setType(Material.GRASS);
                    if (player.getGameMode() != GameMode.CREATIVE) {
                        player.getInventory().removeItem(new ItemStack(Material.INK_SACK, 1, (short) 10));
                        player.updateInventory();
                    }
                }
            }
            if (crop.getType() == Material.SAPLING) {
                if (helmet == lime && chestplate == lime && leggings == lime && boot == lime) {
                    // The 8 bit is the sapling's growth stage; the three bits below it give the wood.
                    byte tree = (byte) (crop.getData() & 7);
                    TreeType type = TreeType.TREE;
                    // logData is the data of the log that replaces the sapling. It follows
                    // the sapling's own data for 0 to 3 and restarts at 0 for the LOG_2 types, so
                    // 5 gives LOG_2 with data 1.
                    byte logData = 0;
                    if (tree == 0) {
                        // random times 4 lies in [0,4); rounding gives 3 for values from 2.5 up to
                        // 3.5, a quarter of the range, so about one click in four grows the larger
                        // variant. Example: 2.7 rounds to 3.
                        if (Math.round(Math.random() * 4) == 3) {
                            type = TreeType.BIG_TREE;
                        }
                    }
                    if (tree == 1) {
                        logData = 1;
                        if (Math.round(Math.random() * 4) == 3) {
                            type = TreeType.TALL_REDWOOD;
                        } else {
                            type = TreeType.REDWOOD;
                        }
                    }
                    if (tree == 2) {
                        logData = 2;
                        if (Math.round(Math.random() * 4) == 3) {
                            type = TreeType.TALL_BIRCH;
                        } else {
                            type = TreeType.BIRCH;
                        }
                    }
                    if (tree == 3) {
                        logData = 3;
                        if (Math.round(Math.random() * 4) == 3) {
                            type = TreeType.JUNGLE;
                        } else {
                            type = TreeType.SMALL_JUNGLE;
                        }
                    }
                    // Types 4 and 5 have no random variant. Values 6 and 7 match no branch, keep
                    // TREE with logData 0, and later take the LOG_2 branch.
                    if (tree == 4) {
                        logData = 0;
                        type = TreeType.ACACIA;
                    }
                    if (tree == 5) {
                        logData = 1;
                        type = TreeType.DARK_OAK;
                    }
                    Location loc = crop.getLocation();
                    // The sapling block is turned into a log after this call whatever generateTree
                    // returns, so the log and the dye cost happen even when no tree was placed.
                    loc.getWorld().generateTree(loc, type);
                    // Data 0 to 3 place LOG and 4 upward place LOG_2, in step with logData
                    // restarting at 0 for the LOG_2 types.
                    if (tree <= 3) {
                        crop.setType(Material.LOG);
                    }
                    if (tree >= 4) {
                        crop.setType(Material.LOG_2);
                    }
                    crop.setData(logData);
                    if (player.getGameMode() != GameMode.CREATIVE) {
                        player.getInventory().removeItem(new ItemStack(Material.INK_SACK, 1, (short) 10));
                        player.updateInventory();
                    }
                }
            }
        }

        //Nether Fertilizer
        if (item.equals(netherfertilizer)) {
            // The same armour and LIME GREEN test as the first branch, repeated because this
            // branch is reached with the other dye.
            if (player.getInventory().getBoots() == null || player.getInventory().getChestplate() == null || player.getInventory().getLeggings() == null || player.getInventory().getHelmet() == null) {
                return;
            }
            if (!player.getInventory().getBoots().hasItemMeta() && !player.getInventory().getChestplate().hasItemMeta() && !player.getInventory().getLeggings().hasItemMeta() && !player.getInventory().getHelmet().hasItemMeta()) {
                return;
            }
            if (player.getInventory().getBoots().getType() != Material.LEATHER_BOOTS || player.getInventory().getChestplate().getType() != Material.LEATHER_CHESTPLATE || player.getInventory().getLeggings().getType() != Material.LEATHER_LEGGINGS || player.getInventory().getHelmet().getType() != Material.LEATHER_HELMET) {
                return;
            }
            ItemStack lhelmet = player.getInventory().getHelmet();
            ItemStack lchestplate = player.getInventory().getChestplate();
            ItemStack lleggings = player.getInventory().getLeggings();
            ItemStack lboots = player.getInventory().getBoots();
            Color helm = ((LeatherArmorMeta) lhelmet.getItemMeta()).getColor();
            Color chest = ((LeatherArmorMeta) lchestplate.getItemMeta()).getColor();
            Color legs = ((LeatherArmorMeta) lleggings.getItemMeta()).getColor();
            Color boots = ((LeatherArmorMeta) lboots.getItemMeta()).getColor();
            int helmet = helm.asRGB();
            int chestplate = chest.asRGB();
            int leggings = legs.asRGB();
            int boot = boots.asRGB();
            int lime = Color.fromRGB(127, 204, 25).asRGB();
            Block nethercrop = event.getClickedBlock();
            // Both NETHER_STALK and NETHER_WARTS are accepted, so whichever the clicked wart block
            // reports matches.
            if (nethercrop.getType() == Material.NETHER_STALK || nethercrop.getType() == Material.NETHER_WARTS) {
                // Wart stages 0 to 2 all go straight to 3; a wart already at 3 matches nothing and
                // no ink sac is taken.
                byte cropdata = nethercrop.getData();
                if (helmet == lime && chestplate == lime && leggings == lime && boot == lime) {
                    if (cropdata == 0) {
                        nethercrop.setData((byte) 3);
                        if (player.getGameMode() != GameMode.CREATIVE) {
                            player.getInventory().removeItem(new ItemStack(Material.INK_SACK, 1, (short) 0));
                            player.updateInventory();
                        }
                    }
                    if (cropdata == 1) {
                        nethercrop.setData((byte) 3);
                        if (player.getGameMode() != GameMode.CREATIVE) {
                            player.getInventory().removeItem(new ItemStack(Material.INK_SACK, 1, (short) 0));
                            player.updateInventory();
                        }
                    }
                    if (cropdata == 2) {
                        nethercrop.setData((byte) 3);
                        if (player.getGameMode() != GameMode.CREATIVE) {
                            player.getInventory().removeItem(new ItemStack(Material.INK_SACK, 1, (short) 0));
                            player.updateInventory();
                        }
                    }
                }
            }
            if (nethercrop.getType() == Material.DIRT) {
                if (helmet == lime && chestplate == lime && leggings == lime && boot == lime) {
                    // This dye turns dirt into mycelium, where the data 10 dye turns it into
                    // grass.
                    nethercrop.setType(Material.MYCEL);
                    if (player.getGameMode() != GameMode.CREATIVE) {
                        player.getInventory().removeItem(new ItemStack(Material.INK_SACK, 1, (short) 0));
                        player.updateInventory();
                    }
                }
            }
        }
    }

    /**
     * A player with classes.leather.necromancer in the LIGHT GRAY set who right-clicks a block
     * while holding bone or rotten flesh spawns a tamed skeleton or zombie horse, paying 16 bones
     * or 32 flesh outside creative.
     */
    @EventHandler
    public void Necromancer(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if (!player.hasPermission("classes.leather.necromancer")) {
            return;
        }
        if (player.getItemInHand() == null) {
            return;
        }
        if (player.getItemInHand().getType() == Material.BONE) { //Skeleton Horse
            if (player.getInventory().getBoots() == null || player.getInventory().getChestplate() == null || player.getInventory().getLeggings() == null || player.getInventory().getHelmet() == null) {
                return;
            }
            if (!player.getInventory().getBoots().hasItemMeta() && !player.getInventory().getChestplate().hasItemMeta() && !player.getInventory().getLeggings().hasItemMeta() && !player.getInventory().getHelmet().hasItemMeta()) {
                return;
            }
            if (player.getInventory().getBoots().getType() != Material.LEATHER_BOOTS || player.getInventory().getChestplate().getType() != Material.LEATHER_CHESTPLATE || player.getInventory().getLeggings().getType() != Material.LEATHER_LEGGINGS || player.getInventory().getHelmet().getType() != Material.LEATHER_HELMET) {
                return;
            }
            // Creative players skip the count of 16 bones, matching the cost they also skip below.
            if (player.getGameMode() != GameMode.CREATIVE) {
                if (!player.getInventory().contains(Material.BONE, 16)) {
                    return;
                }
            }
            ItemStack lhelmet = player.getInventory().getHelmet();
            ItemStack lchestplate = player.getInventory().getChestplate();
            ItemStack lleggings = player.getInventory().getLeggings();
            ItemStack lboots = player.getInventory().getBoots();
            Color helm = ((LeatherArmorMeta) lhelmet.getItemMeta()).getColor();
            Color chest = ((LeatherArmorMeta) lchestplate.getItemMeta()).getColor();
            Color legs = ((LeatherArmorMeta) lleggings.getItemMeta()).getColor();
            Color boots = ((LeatherArmorMeta) lboots.getItemMeta()).getColor();
            int helmet = helm.asRGB();
            int chestplate = chest.asRGB();
            int leggings = legs.asRGB();
            int boot = boots.asRGB();
            int gray = Color.fromRGB(153, 153, 153).asRGB();
            if (helmet != gray || chestplate != gray || leggings != gray || boot != gray) {
                return;
            }
            // Spawns at the player's own location, tamed and owned by this player.
            spawnHorse(player, Horse.Variant.SKELETON_HORSE, true);
            if (player.getGameMode() != GameMode.CREATIVE) {
                player.getInventory().removeItem(new ItemStack(Material.BONE, 16));
                player.updateInventory();
            }
        }
        // Reached only when the bone branch did not return early; the held item cannot be both
        // bone and rotten flesh.
        if (player.getItemInHand().getType() == Material.ROTTEN_FLESH) { //Undead Horse
            if (player.getInventory().getBoots() == null || player.getInventory().getChestplate() == null || player.getInventory().getLeggings() == null || player.getInventory().getHelmet() == null) {
                return;
            }
            if (!player.getInventory().getBoots().hasItemMeta() && !player.getInventory().getChestplate().hasItemMeta() && !player.getInventory().getLeggings().hasItemMeta() && !player.getInventory().getHelmet().hasItemMeta()) {
                return;
            }
            if (player.getInventory().getBoots().getType() != Material.LEATHER_BOOTS || player.getInventory().getChestplate().getType() != Material.LEATHER_CHESTPLATE || player.getInventory().getLeggings().getType() != Material.LEATHER_LEGGINGS || player.getInventory().getHelmet().getType() != Material.LEATHER_HELMET) {
                return;
            }
            if (player.getGameMode() != GameMode.CREATIVE) {
                // At least 32 rotten flesh must be carried, the 32 taken below.
                // Creative players skip both the count and the cost.
                if (!player.getInventory().contains(Material.ROTTEN_FLESH, 32)) {
                    return;
                }
            }
            ItemStack lhelmet = player.getInventory().getHelmet();
            ItemStack lchestplate = player.getInventory().getChestplate();
            ItemStack lleggings = player.getInventory().getLeggings();
            ItemStack lboots = player.getInventory().getBoots();
            Color helm = ((LeatherArmorMeta) lhelmet.getItemMeta()).getColor();
            Color chest = ((LeatherArmorMeta) lchestplate.getItemMeta()).getColor();
            Color legs = ((LeatherArmorMeta) lleggings.getItemMeta()).getColor();
            Color boots = ((LeatherArmorMeta) lboots.getItemMeta()).getColor();
            int helmet = helm.asRGB();
            int chestplate = chest.asRGB();
            int leggings = legs.asRGB();
            int boot = boots.asRGB();
            int gray = Color.fromRGB(153, 153, 153).asRGB();
            if (helmet != gray || chestplate != gray || leggings != gray || boot != gray) {
                return;
            }
            spawnHorse(player, Horse.Variant.UNDEAD_HORSE, true);
            if (player.getGameMode() != GameMode.CREATIVE) {
                // When the held stack is exactly 32 it is swapped for one poisonous potato rather
                // than going through removeItem. Any other count, for example 40, goes to
                // removeItem, which takes 32 flesh from the inventory's flesh stacks.
                if (player.getItemInHand().getAmount() == 32) {
                    player.setItemInHand(new ItemStack(Material.POISONOUS_POTATO));
                } else {
                    player.getInventory().removeItem(new ItemStack(Material.ROTTEN_FLESH, 32));
                    player.updateInventory();
                }
            }
        }

    }

    /**
     * Spawns a horse at the player's location and sets its variant. With tamed true it is also
     * tamed and owned by the player; both callers pass true.
     */
    private void spawnHorse(Player player, Horse.Variant variant, boolean tamed) {
        Location location = player.getLocation();
        Horse horse = location.getWorld().spawn(location, Horse.class);
        horse.setVariant(variant);
        if (tamed) {
            horse.setTamed(true);
            horse.setOwner(player);
        }
    }

    /**
     * Poisons the victim hit by the fishing hook of a player with classes.leather.scorpion in the
     * CACTUS GREEN set. The damager is the Fish hook entity, and the shooter must still hold a
     * fishing rod when the hook lands.
     */
    @EventHandler
    public void Scorpion(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Fish)) {
            return;
        }
        Fish hook = (Fish) event.getDamager();
        if (!(hook.getShooter() instanceof Player)) {
            return;
        }
        Player player = (Player) hook.getShooter();
        if (!player.hasPermission("classes.leather.scorpion")) {
            return;
        }
        if (player.getItemInHand() == null) {
            return;
        }
        ItemStack stinger = player.getItemInHand();
        if (stinger.getType() != Material.FISHING_ROD) {
            return;
        }
        if (player.getInventory().getBoots() == null || player.getInventory().getChestplate() == null || player.getInventory().getLeggings() == null || player.getInventory().getHelmet() == null) {
            return;
        }
        if (!player.getInventory().getBoots().hasItemMeta() && !player.getInventory().getChestplate().hasItemMeta() && !player.getInventory().getLeggings().hasItemMeta() && !player.getInventory().getHelmet().hasItemMeta()) {
            return;
        }
        if (player.getInventory().getBoots().getType() != Material.LEATHER_BOOTS || player.getInventory().getChestplate().getType() != Material.LEATHER_CHESTPLATE || player.getInventory().getLeggings().getType() != Material.LEATHER_LEGGINGS || player.getInventory().getHelmet().getType() != Material.LEATHER_HELMET) {
            return;
        }
        ItemStack lhelmet = player.getInventory().getHelmet();
        ItemStack lchestplate = player.getInventory().getChestplate();
        ItemStack lleggings = player.getInventory().getLeggings();
        ItemStack lboots = player.getInventory().getBoots();
        Color helm = ((LeatherArmorMeta) lhelmet.getItemMeta()).getColor();
        Color chest = ((LeatherArmorMeta) lchestplate.getItemMeta()).getColor();
        Color legs = ((LeatherArmorMeta) lleggings.getItemMeta()).getColor();
        Color boots = ((LeatherArmorMeta) lboots.getItemMeta()).getColor();
        int helmet = helm.asRGB();
        int chestplate = chest.asRGB();
        int leggings = legs.asRGB();
        int boot = boots.asRGB();
        int green = Color.fromRGB(102, 127, 51).asRGB();
        // Cactus green set and a living victim only. Passing gives poison amplifier 1, which is
        // level II, for 50 ticks, 2.5 seconds; the true flag replaces any poison already on the
        // target.
        if (helmet != green || chestplate != green || leggings != green || boot != green || !(event.getEntity() instanceof LivingEntity)) {
            return;
        }
        ((LivingEntity) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.POISON, 50, 1), true);
    }

    /**
     * A player with classes.leather.ender in the MAGENTA set who right-clicks air or a block with
     * a golden hoe throws an ender pearl, paying four pearls outside creative.
     */
    @EventHandler
    public void Ender(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if (!player.hasPermission("classes.leather.ender")) {
            return;
        }
        if (player.getItemInHand() == null || player.getItemInHand().getType() != Material.GOLD_HOE) {
            return;
        }
        // At least four pearls must be carried, counted across all stacks, even though the throw
        // itself spawns its own pearl.
        if (!player.getInventory().contains(Material.ENDER_PEARL, 4)) {
            return;
        }
        if (player.getInventory().getBoots() == null || player.getInventory().getChestplate() == null || player.getInventory().getLeggings() == null || player.getInventory().getHelmet() == null) {
            return;
        }
        if (!player.getInventory().getBoots().hasItemMeta() && !player.getInventory().getChestplate().hasItemMeta() && !player.getInventory().getLeggings().hasItemMeta() && !player.getInventory().getHelmet().hasItemMeta()) {
            return;
        }
        if (player.getInventory().getBoots().getType() != Material.LEATHER_BOOTS || player.getInventory().getChestplate().getType() != Material.LEATHER_CHESTPLATE || player.getInventory().getLeggings().getType() != Material.LEATHER_LEGGINGS || player.getInventory().getHelmet().getType() != Material.LEATHER_HELMET) {
            return;
        }
        ItemStack lhelmet = player.getInventory().getHelmet();
        ItemStack lchestplate = player.getInventory().getChestplate();
        ItemStack lleggings = player.getInventory().getLeggings();
        ItemStack lboots = player.getInventory().getBoots();
        Color helm = ((LeatherArmorMeta) lhelmet.getItemMeta()).getColor();
        Color chest = ((LeatherArmorMeta) lchestplate.getItemMeta()).getColor();
        Color legs = ((LeatherArmorMeta) lleggings.getItemMeta()).getColor();
        Color boots = ((LeatherArmorMeta) lboots.getItemMeta()).getColor();
        int helmet = helm.asRGB();
        int chestplate = chest.asRGB();
        int leggings = legs.asRGB();
        int boot = boots.asRGB();
        int magenta = Color.fromRGB(178, 76, 216).asRGB();
        if (helmet != magenta || chestplate != magenta || leggings != magenta || boot != magenta) {
            return;
        }
        Location loc = player.getLocation();
        loc.add(0, 1, 0);
        EnderPearl pearl = player.launchProjectile(EnderPearl.class);
        // The shooter is set to this player so the pearl's landing moves this player.
        pearl.setShooter(player);
        // Ten times the look vector, five times the multiplier Mage gives its fireball.
        pearl.setVelocity(player.getLocation().getDirection().multiply(10));
        loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 4);
        if (player.getGameMode() != GameMode.CREATIVE) {
            player.getInventory().removeItem(new ItemStack(Material.ENDER_PEARL, 4));
            player.updateInventory();
        }
    }


    /**
     * Adds distance-based damage to arrows shot by a player with classes.leather.sniper in the
     * GRAY set. The bow and armour tests read the shooter's state when the arrow lands, not when
     * it was fired.
     */
    @EventHandler
    public void Sniper(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Arrow)) {
            return;
        }
        // The damager was tested as an Arrow above, so the cast to Projectile holds and getShooter
        // names who fired it.
        Projectile proj = (Projectile) event.getDamager();
        if (!(proj.getShooter() instanceof Player)) {
            return;
        }
        Player player = (Player) proj.getShooter();
        if (!player.hasPermission("classes.leather.sniper")) {
            return;
        }
        if (player.getItemInHand() == null) {
            return;
        }
        ItemStack bow = player.getItemInHand();
        if (bow.getType() != Material.BOW) {
            return;
        }
        if (player.getInventory().getBoots() == null || player.getInventory().getChestplate() == null || player.getInventory().getLeggings() == null || player.getInventory().getHelmet() == null) {
            return;
        }
        if (!player.getInventory().getBoots().hasItemMeta() && !player.getInventory().getChestplate().hasItemMeta() && !player.getInventory().getLeggings().hasItemMeta() && !player.getInventory().getHelmet().hasItemMeta()) {
            return;
        }
        if (player.getInventory().getBoots().getType() != Material.LEATHER_BOOTS || player.getInventory().getChestplate().getType() != Material.LEATHER_CHESTPLATE || player.getInventory().getLeggings().getType() != Material.LEATHER_LEGGINGS || player.getInventory().getHelmet().getType() != Material.LEATHER_HELMET) {
            return;
        }
        ItemStack lhelmet = player.getInventory().getHelmet();
        ItemStack lchestplate = player.getInventory().getChestplate();
        ItemStack lleggings = player.getInventory().getLeggings();
        ItemStack lboots = player.getInventory().getBoots();
        Color helm = ((LeatherArmorMeta) lhelmet.getItemMeta()).getColor();
        Color chest = ((LeatherArmorMeta) lchestplate.getItemMeta()).getColor();
        Color legs = ((LeatherArmorMeta) lleggings.getItemMeta()).getColor();
        Color boots = ((LeatherArmorMeta) lboots.getItemMeta()).getColor();
        int helmet = helm.asRGB();
        int chestplate = chest.asRGB();
        int leggings = legs.asRGB();
        int boot = boots.asRGB();
        int gray = Color.fromRGB(76, 76, 76).asRGB();
        if (helmet != gray || chestplate != gray || leggings != gray || boot != gray) {
            return;
        }
        Entity enemy = event.getEntity();
        Location eloc = enemy.getLocation();
        Location ploc = player.getLocation();
        // The bonus is distance/10 + 2. Example: 30 blocks gives 3 + 2 = 5. If the shooter also
        // has classes.leather, the arrow is in leatherArrows too; both handlers add to the current
        // damage, so 6 base at 30 blocks ends at 15 in either order.
        event.setDamage(event.getDamage() + (eloc.distance(ploc) / 10.0) + 2);
    }

    /**
     * Registers a recipe of eight emeralds in the chestplate outline whose result is a diamond
     * chestplate renamed in dark green. Construct tells it apart only by that exact name, since
     * the item is still DIAMOND_CHESTPLATE.
     */
    public void EmeraldChest() {
        ItemStack emeraldChest = new ItemStack(Material.DIAMOND_CHESTPLATE);
        ItemMeta meta = emeraldChest.getItemMeta();
        meta.setDisplayName(ChatColor.DARK_GREEN + "Emerald Chestplate");
        emeraldChest.setItemMeta(meta);
        // The result is built from the named stack, so the crafted piece carries the display name
        // set just above.
        ShapedRecipe recipe = new ShapedRecipe(new ItemStack(emeraldChest));
        // The gap in the top row leaves its middle slot empty, so the shape uses eight emeralds.
        recipe.shape("E E", "EEE", "EEE");
        recipe.setIngredient('E', Material.EMERALD);
        getServer().addRecipe(recipe);
    }

    /**
     * Same pattern as the chestplate for leggings: a diamond item renamed in dark green, seven
     * emeralds in the leggings outline with two empty middle slots.
     */
    public void EmeraldPants() {
        ItemStack emeraldPants = new ItemStack(Material.DIAMOND_LEGGINGS);
        ItemMeta meta = emeraldPants.getItemMeta();
        meta.setDisplayName(ChatColor.DARK_GREEN + "Emerald Leggings");
        emeraldPants.setItemMeta(meta);
        ShapedRecipe recipe = new ShapedRecipe(new ItemStack(emeraldPants));
        recipe.shape("EEE", "E E", "E E");
        recipe.setIngredient('E', Material.EMERALD);
        getServer().addRecipe(recipe);
    }

    /**
     * The helmet recipe has two rows, five emeralds with the lower middle empty, and a renamed
     * diamond helmet as result.
     */
    public void EmeraldHelmet() {
        ItemStack emeraldHelmet = new ItemStack(Material.DIAMOND_HELMET);
        ItemMeta meta = emeraldHelmet.getItemMeta();
        meta.setDisplayName(ChatColor.DARK_GREEN + "Emerald Helmet");
        emeraldHelmet.setItemMeta(meta);
        ShapedRecipe recipe = new ShapedRecipe(new ItemStack(emeraldHelmet));
        recipe.shape("EEE", "E E");
        recipe.setIngredient('E', Material.EMERALD);
        getServer().addRecipe(recipe);
    }

    /**
     * Boots use two rows of two emeralds with the middle empty, four in all, yielding renamed
     * diamond boots.
     */
    public void EmeraldBoots() {
        ItemStack emeraldBoots = new ItemStack(Material.DIAMOND_BOOTS);
        ItemMeta meta = emeraldBoots.getItemMeta();
        meta.setDisplayName(ChatColor.DARK_GREEN + "Emerald Boots");
        emeraldBoots.setItemMeta(meta);
        ShapedRecipe recipe = new ShapedRecipe(new ItemStack(emeraldBoots));
        recipe.shape("E E", "E E");
        recipe.setIngredient('E', Material.EMERALD);
        getServer().addRecipe(recipe);
    }

    /**
     * Cancels drowning, suffocation, starvation and poison damage for a player with
     * classes.diamond.construct whose four diamond pieces all carry the emerald names set by the
     * recipe methods.
     */
    @EventHandler
    public void Construct(org.bukkit.event.entity.EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        Player player = (Player) event.getEntity();
        // The four causes are the only ones handled; any other damage cause leaves before the
        // permission and armour tests.
        if (!event.getCause().equals(EntityDamageEvent.DamageCause.DROWNING)
                && !event.getCause().equals(EntityDamageEvent.DamageCause.SUFFOCATION)
                && !event.getCause().equals(EntityDamageEvent.DamageCause.STARVATION)
                && !event.getCause().equals(EntityDamageEvent.DamageCause.POISON)) {
            return;
        }
        if (!player.hasPermission("classes.diamond.construct")) {
            return;
        }
        if (player.getInventory().getBoots() == null || player.getInventory().getChestplate() == null || player.getInventory().getLeggings() == null || player.getInventory().getHelmet() == null) {
            return;
        }
        if (!player.getInventory().getBoots().hasItemMeta() && !player.getInventory().getChestplate().hasItemMeta() && !player.getInventory().getLeggings().hasItemMeta() && !player.getInventory().getHelmet().hasItemMeta()) {
            return;
        }
        // Emerald pieces are diamond items, so the material test is for diamond; plain diamond
        // armour passes this line and fails only on the names below.
        if (player.getInventory().getBoots().getType() != Material.DIAMOND_BOOTS || player.getInventory().getChestplate().getType() != Material.DIAMOND_CHESTPLATE || player.getInventory().getLeggings().getType() != Material.DIAMOND_LEGGINGS || player.getInventory().getHelmet().getType() != Material.DIAMOND_HELMET) {
            return;
        }
        ItemStack chest = player.getInventory().getChestplate();
        ItemStack legs = player.getInventory().getLeggings();
        ItemStack helmet = player.getInventory().getHelmet();
        ItemStack boots = player.getInventory().getBoots();
        ItemMeta c = chest.getItemMeta();
        ItemMeta l = legs.getItemMeta();
        ItemMeta h = helmet.getItemMeta();
        ItemMeta b = boots.getItemMeta();
        // The constant string comes first in each equals, so a piece without a display name
        // compares false and the damage stands. Names must match exactly, DARK_GREEN code
        // included.
        if ((ChatColor.DARK_GREEN + "Emerald Chestplate").equals(c.getDisplayName()) && (ChatColor.DARK_GREEN + "Emerald Leggings").equals(l.getDisplayName()) && (ChatColor.DARK_GREEN + "Emerald Helmet").equals(h.getDisplayName()) && (ChatColor.DARK_GREEN + "Emerald Boots").equals(b.getDisplayName())) {
            event.setCancelled(true);
        }
    }

    /**
     * Recomputes the player's class on every inventory close, the wardrobe's included. Worn pieces
     * are weighted by material so each full set sums to its own total, then the matching branch
     * forces zero-length copies of the other classes' effects and an hour of its own.
     */
    @EventHandler
    public void Armor(InventoryCloseEvent event) {
        Player player = (Player) event.getPlayer();
        // getArmorContents holds the four armour slots. A null slot is skipped below, and an AIR
        // entry throws on index 1 and is caught, so an empty slot adds nothing either way.
        ItemStack[] armor = event.getPlayer().getInventory().getArmorContents();
        int armorcount = 0;
        // Each material has its own weight, so a full set of one material gives a distinct total
        for (ItemStack piece : armor) {
            if (piece != null) {
                try {
                    // Splitting the material name on the underscore gives material then piece, for
                    // example GOLD_HELMET gives GOLD and HELMET. Names with no underscore, such as
                    // AIR or PUMPKIN, have no index 1 and throw, which the catch turns into a
                    // weight of zero.
                    String[] mat_type = piece.getType().name().split("_");

                    if (mat_type[1].equals("BOOTS") || mat_type[1].equals("LEGGINGS") || mat_type[1].equals("CHESTPLATE") || mat_type[1].equals("HELMET")) {
                        // Four pieces of one weight sum to one less than the next weight: 4, 20,
                        // 84, 340 against 5, 21, 85, 341. So each full-set total can only come
                        // from four pieces of that material. Example: three GOLD give 63, and no
                        // single other piece adds 21.
                        if (mat_type[0].equals("DIAMOND")) armorcount += 341;
                        if (mat_type[0].equals("CHAINMAIL")) armorcount += 85;
                        if (mat_type[0].equals("GOLD")) armorcount += 21;
                        if (mat_type[0].equals("IRON")) armorcount += 5;
                        if (mat_type[0].equals("LEATHER")) armorcount += 1;
                    }
                }
                catch (java.lang.ArrayIndexOutOfBoundsException e) {

                }
            }
        }
            // Zero-duration effects replace the effects of the other classes
            if (armorcount == 4) {
                // Four leather pieces total 4. Without classes.leather the method returns before
                // touching any effect, so effects from an earlier class stay in place.
                if (!player.hasPermission("classes.leather")) return;
                player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 0, 0), true);
                // Speed amplifier 0 is level I; 72000 ticks are one hour at 20 ticks per second.
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 72000, 0), true);
            }
            else if (armorcount == 20) {
                // Four iron pieces total 20; this class keeps Night Vision for an hour and Haste
                // at amplifier 1, level II.
                if (!player.hasPermission("classes.iron")) return;
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 72000, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 72000, 1), true);
            }
            else if (armorcount == 84) {
                // Four gold pieces total 84; this class gets Saturation and Health Boost at
                // amplifier 1, level II, each for an hour.
                if (!player.hasPermission("classes.gold")) return;
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 72000, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 72000, 1), true);

                // Health is compared with exactly 20. Only then is Instant Health at amplifier 1
                // applied for one tick, right after Health Boost raised the maximum.
                if (player.getHealth() == 20) {
                player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 1, 1), true);
                }
            }
            else if (armorcount == 340) {
                if (!player.hasPermission("classes.chainmail")) return;
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 72000, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 72000, 0), true);
            }
            else if (armorcount == 1364) {
                // Four diamond pieces total 1364; this class keeps Water Breathing and Mining
                // Fatigue for an hour. Emerald pieces are diamond items, so a Construct set lands
                // here too.
                if (!player.hasPermission("classes.diamond")) return;
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 72000, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 72000, 0), true);
            }
            else {
                // Any other total, including no armour at 0 or a mixed set such as 341+1+1+1 =
                // 344, clears all nine effects. This branch has no permission test, so it runs for
                // every player.
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 0, 0), true);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 0, 0), true);
            }
    }
}
