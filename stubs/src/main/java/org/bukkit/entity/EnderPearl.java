// Stand-in for the Bukkit server API: a thrown ender pearl.
package org.bukkit.entity;

public class EnderPearl extends Projectile {
}
