// Stand-in for the Bukkit server API: an entity with health.
package org.bukkit.entity;

public class Damageable extends Entity {

    private double health = 20;

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
    }
}
