package me.eltador.Classes;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Applies armour-set effects to every online player every five seconds, for as long as the loop
 * runs.
 */
public class Timer implements Runnable {

	@Override
	public void run() {
		while (true) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				Armor(player);
			}
			try {
				// Five seconds is 100 ticks, while every effect lasts 160 ticks, so effects are
				// renewed before they run out.
				Thread.sleep(5000L);
			} catch (InterruptedException e){
				e.printStackTrace();
				// An interrupted sleep shuts the server down.
				Bukkit.shutdown();
			}
		}
	}

	public void Armor(Player player) {
		ItemStack[] armor = player.getInventory().getArmorContents();
		// Each material has its own weight, so the sum identifies which set (or mix) is worn
		int armorcount = 0;
		for(ItemStack piece : armor) {
			if(piece == null) {
				continue;
			}
			try {
				// A type name with no underscore throws on mat_type[1] and is skipped by the catch
				// below.
				String[] mat_type = piece.getType().name().split("_");
				if(mat_type[1].equals("BOOTS") || mat_type[1].equals("LEGGINGS") || mat_type[1].equals("CHESTPLATE") || mat_type[1].equals("HELMET")) {
					if(mat_type[0].equals("DIAMOND")) {
						// Each weight is four times the previous plus one (1, 5, 21, 85, 341), so
						// four pieces can never add up to the next weight.
						armorcount = armorcount + 341;
					}
					if(mat_type[0].equals("CHAINMAIL")) {
						armorcount = armorcount + 85;
					}
					if(mat_type[0].equals("GOLD")) {
						armorcount = armorcount + 21;
					}
					if(mat_type[0].equals("IRON")) {
						armorcount = armorcount + 5;
					}
					if(mat_type[0].equals("LEATHER")) {
						armorcount = armorcount + 1;
					}
				}
			}
			catch( ArrayIndexOutOfBoundsException e) {
			}
		}
		// 4 is four leather pieces; 20, 84, 340 and 1364 are full iron, gold, chainmail and
		// diamond sets.
		if(armorcount == 4) {
			if(!player.hasPermission("classes.leather")) {
				return;
			}
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 160, 0), true);
			ParticleEffect.FIREWORKS_SPARK.display(0,0,0,0,10,player.getLocation().add(0,1,0),2);
		}
		else if(armorcount == 20) {
			if(!player.hasPermission("classes.iron")) {
				return;
			}
			player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 160, 0), true);
			player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 160, 1), true);
			ParticleEffect.FIREWORKS_SPARK.display(0,0,0,0,10,player.getLocation().add(0,1,0),2);
		}
		else if(armorcount == 84) {
			if(!player.hasPermission("classes.gold")) {
				return;
			}
			player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 160, 0), true);
			player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 160, 1), true);
			ParticleEffect.FIREWORKS_SPARK.display(0,0,0,0,10,player.getLocation().add(0,1,0),2);
			Damageable gold = player;
			// Instant healing is only given when health is exactly 20.0.
			if(gold.getHealth() == 20.0) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 1, 1), true);
			}
		}
		else if(armorcount == 340) {
			if(!player.hasPermission("classes.chainmail")) {
				return;
			}
			player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 160, 0), true);
			player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 160, 0), true);
			ParticleEffect.FIREWORKS_SPARK.display(0,0,0,0,10,player.getLocation().add(0,1,0),2);
		}
		else if(armorcount == 1364) {
			if(!player.hasPermission("classes.diamond")) {
				return;
			}
			ParticleEffect.FIREWORKS_SPARK.display(0,0,0,0,10,player.getLocation().add(0,1,0),2);
			// A diamond set named as Emerald on all four pieces gets only the particles.
			if(!(ChatColor.DARK_GREEN + "Emerald Chestplate").equals(player.getInventory().getChestplate().getItemMeta().getDisplayName()) ||
					!(ChatColor.DARK_GREEN + "Emerald Leggings").equals(player.getInventory().getLeggings().getItemMeta().getDisplayName()) ||
					!(ChatColor.DARK_GREEN + "Emerald Helmet").equals(player.getInventory().getHelmet().getItemMeta().getDisplayName()) ||
					!(ChatColor.DARK_GREEN + "Emerald Boots").equals(player.getInventory().getBoots().getItemMeta().getDisplayName())) {

				player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 160, 0), true);
				player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 160, 0), true);
			}
		}
		else if(armorcount == 180) {
			if(!player.hasPermission("classes.iron.knight")) {
				return;
			}
			player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 160, 0), true);
			player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 160, 0), true);
			ParticleEffect.FIREWORKS_SPARK.display(0,0,0,0,10,player.getLocation().add(0,1,0),2);
		}
	}
}
