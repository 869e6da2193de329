// Stand-in for the Bukkit server API: a fireball.
package org.bukkit.entity;

public class Fireball extends Projectile {
}
