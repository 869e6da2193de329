// Stand-in for the Bukkit server API: a thing shot by someone.
package org.bukkit.entity;

public class Projectile extends Entity {

    private LivingEntity shooter;

    public LivingEntity getShooter() {
        return shooter;
    }

    public void setShooter(LivingEntity shooter) {
        this.shooter = shooter;
    }
}
