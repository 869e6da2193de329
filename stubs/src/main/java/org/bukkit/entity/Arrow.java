// Stand-in for the Bukkit server API: an arrow.
package org.bukkit.entity;

public class Arrow extends Projectile {
}
