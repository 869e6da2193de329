package me.eltador.Classes;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {
	public final Logger logger = Logger.getLogger("Minecraft");
	public static Main plugin;

	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Has Been Enabled!");
		// The handlers in this class run only because the plugin registers itself as its own
		// listener here.
		Bukkit.getPluginManager().registerEvents(this, this);
		}
	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Has Been Disabled!");
	}
	private ArrayList<Arrow> leatherArrayList = new ArrayList<Arrow>();
	@EventHandler
	public void Armor(InventoryCloseEvent event) {
		Player player = (Player) event.getPlayer();
		ItemStack[] armor = event.getPlayer().getInventory().getArmorContents();
		int armorcount = 0;
		// Each material has its own weight, so a full set of one material gives a distinct total
		for (ItemStack piece : armor) {
			if (piece != null) {
				try {
					// A name such as "GOLD_BOOTS" splits into ["GOLD", "BOOTS"]. A name with no
					// underscore, such as AIR, has no second part and throws; the catch below
					// skips that piece.
					String[] mat_type = piece.getType().name().split("_");

					// Weights grow as 4n+1 (1, 5, 21, 85, 341), so four pieces of one tier total
					// one less than a single piece of the next. Only a full set of one material
					// can reach 4, 20, 84, 340 or 1364.
					if (mat_type[1].equals("BOOTS") || mat_type[1].equals("LEGGINGS") || mat_type[1].equals("CHESTPLATE") || mat_type[1].equals("HELMET")) {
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
				// Returning before any effect is applied leaves the player's current effects
				// unchanged when the permission is missing.
				if (!player.hasPermission("classes.leather")) return;
				player.addPotionEffect((new PotionEffect(PotionEffectType.NIGHT_VISION, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.FAST_DIGGING, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.SATURATION, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.HEALTH_BOOST, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.INVISIBILITY, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.WEAKNESS, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.WATER_BREATHING, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.SLOW_DIGGING, 0, 0)), true);
				// 72000 ticks is one hour at 20 ticks per second. Amplifier 0 is level I.
				player.addPotionEffect((new PotionEffect(PotionEffectType.SPEED, 72000, 0)), true);
			}
			else if (armorcount == 20) {
				if (!player.hasPermission("classes.iron")) return;
				player.addPotionEffect((new PotionEffect(PotionEffectType.SPEED, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.SATURATION, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.HEALTH_BOOST, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.INVISIBILITY, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.WEAKNESS, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.WATER_BREATHING, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.SLOW_DIGGING, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.NIGHT_VISION, 72000, 0)), true);
				// Amplifier 1 gives level II.
				player.addPotionEffect((new PotionEffect(PotionEffectType.FAST_DIGGING, 72000, 1)), true);
			}
			else if (armorcount == 84) {
				if (!player.hasPermission("classes.gold")) return;
				player.addPotionEffect((new PotionEffect(PotionEffectType.SPEED, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.NIGHT_VISION, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.FAST_DIGGING, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.INVISIBILITY, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.WEAKNESS, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.WATER_BREATHING, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.SLOW_DIGGING, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.SATURATION, 72000, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.HEALTH_BOOST, 72000, 1)), true);

                Damageable gold = event.getPlayer();
                // This runs only at exactly 20 health, after the health boost has raised the
                // maximum. It adds an instant heal on top.
                if (gold.getHealth() == 20) {
                player.addPotionEffect((new PotionEffect(PotionEffectType.HEAL, 1, 1)), true);
                }
			}
			else if (armorcount == 340) {
				if (!player.hasPermission("classes.chainmail")) return;
				player.addPotionEffect((new PotionEffect(PotionEffectType.SPEED, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.NIGHT_VISION, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.FAST_DIGGING, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.SATURATION, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.HEALTH_BOOST, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.WATER_BREATHING, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.SLOW_DIGGING, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.INVISIBILITY, 72000, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.WEAKNESS, 72000, 0)), true);
			}
			else if (armorcount == 1364) {
				if (!player.hasPermission("classes.diamond")) return;
				player.addPotionEffect((new PotionEffect(PotionEffectType.SPEED, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.NIGHT_VISION, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.FAST_DIGGING, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.SATURATION, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.HEALTH_BOOST, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.INVISIBILITY, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.WEAKNESS, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.WATER_BREATHING, 72000, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.SLOW_DIGGING, 72000, 0)), true);
			}
			else {
				player.addPotionEffect((new PotionEffect(PotionEffectType.SPEED, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.NIGHT_VISION, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.FAST_DIGGING, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.SATURATION, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.HEALTH_BOOST, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.INVISIBILITY, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.WEAKNESS, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.WATER_BREATHING, 0, 0)), true);
				player.addPotionEffect((new PotionEffect(PotionEffectType.SLOW_DIGGING, 0, 0)), true);
			}
	}
	@EventHandler
	public void LeatherBow(EntityShootBowEvent event) {
		// The entity must be confirmed as a player before the cast below, or the cast would fail
		// for skeletons and other shooters.
		if (event.getEntityType() != EntityType.PLAYER) return;
		Player player = (Player) event.getEntity();

		if (player.getItemInHand().getType() == Material.BOW) {
					if (!player.hasPermission("class.leather")) return;
					// Each slot is checked for null before getType is called on it below.
					if (player.getInventory().getBoots() == null) return;
					if (player.getInventory().getChestplate() == null) return;
					if (player.getInventory().getLeggings() == null) return;
					if (player.getInventory().getHelmet() == null) return;
					// The arrow is tracked only when all four slots hold the leather pieces.
					if (player.getInventory().getBoots().getType() == Material.LEATHER_BOOTS && player.getInventory().getChestplate().getType() == Material.LEATHER_CHESTPLATE && player.getInventory().getLeggings().getType() == Material.LEATHER_LEGGINGS && player.getInventory().getHelmet().getType() == Material.LEATHER_HELMET) leatherArrayList.add((Arrow) event.getProjectile());
		}
	}

	@EventHandler
	public void onEntityDamageByEntity (EntityDamageByEntityEvent event) {
		// Only arrows recorded at shot time get the flat +4. Any other damager passes through
		// unchanged.
		if (leatherArrayList.contains(event.getDamager())) event.setDamage((event.getDamage() + 4));
	}


}
