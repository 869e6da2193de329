// Stand-in for the Bukkit server API: a fishing hook.
package org.bukkit.entity;

public class Fish extends Projectile {
}
