/*
 * Polls every online player's worn armour in a loop and, when the armour matches one of several
 * material sets, grants that set's potion effects and shows a particle burst. run walks the online
 * players every five seconds and hands each one to Armor. Armor reduces the worn pieces to one
 * weighted total and picks a set by that total. Each set also needs its own permission node before
 * anything is applied.
 */
package me.eltador.Classes;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Runnable that loops until its thread is interrupted, re-checking every online player's worn
 * armour every five seconds.
 */
public class Timer implements Runnable {
	
	/**
	 * Never returns normally; only an interrupt during the sleep ends the loop, and that also
	 * shuts the server down.
	 */
	public void run() {
		while(true) {
			for(Player player:Bukkit.getOnlinePlayers()) {
				Armor(player);
			}
			try {
			    Thread.sleep(5000); //sleep for 5 seconds
			} catch(InterruptedException e) {
				e.printStackTrace();
				Bukkit.shutdown();
				return;
			}
			
		}
	}
	public void Armor(Player player) {
		ItemStack[] armor = player.getInventory().getArmorContents();
		// each material has its own weight so every combination of worn pieces sums to a distinct value
		int armorcount = 0;
		for(ItemStack piece:armor) {
			if(piece != null) {
				try{
					// A name such as DIAMOND_HELMET splits into material and slot; a name with no
					// underscore throws at index 1, and that piece adds nothing.
					String[] mat_type = piece.getType().name().split("_");
					if(mat_type[1].equals("BOOTS") || mat_type[1].equals("LEGGINGS") || mat_type[1].equals("CHESTPLATE") || mat_type[1].equals("HELMET")) {
						if(mat_type[0].equals("DIAMOND")) armorcount = armorcount + 341;
						if(mat_type[0].equals("CHAINMAIL")) armorcount = armorcount + 85;
						if(mat_type[0].equals("GOLD")) armorcount = armorcount + 21;
						if(mat_type[0].equals("IRON")) armorcount = armorcount + 5;
						if(mat_type[0].equals("LEATHER")) armorcount = armorcount + 1;
					}
				} catch(ArrayIndexOutOfBoundsException e) {
					
				}
			}
		}
		// Four pieces of one material total four times its weight: leather 4, iron 20, gold 84,
		// chainmail 340, diamond 1364.
		if(armorcount == 4) {
			if(!player.hasPermission("classes.leather")) return; //return if the player didn't unlock this
			// 160 ticks is eight seconds, longer than the five-second poll, so the effect stays on
			// while the set is worn; true replaces any current effect of the same type.
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 160, 0),  true);
			ParticleEffect.FIREWORKS_SPARK.display(1, 1, 1, 0, 10, player.getLocation().add(0,1,0), 32);
		} else if(armorcount == 20) {
			if(!player.hasPermission("classes.iron")) return; //return if the player didn't unlock this
			player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 160, 0),  true);
			player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 160, 1),  true);
			ParticleEffect.FIREWORKS_SPARK.display(1, 1, 1, 0, 10, player.getLocation().add(0,1,0), 32);
		} else if(armorcount == 84) {
			if(!player.hasPermission("classes.gold")) return; //return if the player didn't unlock this
			player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 160, 0),  true);
			player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 160, 1),  true);
			ParticleEffect.FIREWORKS_SPARK.display(1, 1, 1, 0, 10, player.getLocation().add(0,1,0), 32);
			// HEAL is instant, so a one-tick duration is enough, and it runs only when health
			// equals exactly 20.
			if(player.getHealth() == 20) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 1, 1), true);
			}
		} else if(armorcount == 340) {
			if(!player.hasPermission("classes.chainmail")) return; //return if the player didn't unlock this
			player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 160, 0), true);
			player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 160, 0), true);
			ParticleEffect.FIREWORKS_SPARK.display(1, 1, 1, 0, 10, player.getLocation().add(0,1,0), 32);
		} else if(armorcount == 1364) {
			if(!player.hasPermission("classes.diamond")) return; //return if the player didn't unlock this
			ParticleEffect.FIREWORKS_SPARK.display(1, 1, 1, 0, 10, player.getLocation().add(0,1,0), 32);
			// The effects apply unless all four pieces carry the emerald display names; one
			// mismatch is enough.
			if(!(ChatColor.DARK_GREEN + "Emerald Chestplate").equals(player.getInventory().getChestplate().getItemMeta().getDisplayName())
					|| !(ChatColor.DARK_GREEN + "Emerald Leggings").equals(player.getInventory().getLeggings().getItemMeta().getDisplayName())
					|| !(ChatColor.DARK_GREEN + "Emerald Helmet").equals(player.getInventory().getHelmet().getItemMeta().getDisplayName())
					|| !(ChatColor.DARK_GREEN + "Emerald Boots").equals(player.getInventory().getBoots().getItemMeta().getDisplayName())) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 160, 0), true);
				player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 160, 0), true);
			}
		} else if(armorcount == 180) {
			// Of the counted materials, only two chainmail and two iron pieces reach 180
			// (85+85+5+5).
			if(!player.hasPermission("classes.iron.knight")) return; //return if the player didn't unlock this
			player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 160, 0), true);
			player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 160, 0), true);
			ParticleEffect.FIREWORKS_SPARK.display(1, 1, 1, 0, 10, player.getLocation().add(0,1,0), 32);
		}
	}
}
