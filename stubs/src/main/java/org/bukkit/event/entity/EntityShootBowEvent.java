// Stand-in for the Bukkit server API: an entity shoots a bow.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's event, this one carries no bow or force and cannot be cancelled.
 */
public class EntityShootBowEvent extends Event {

    private final LivingEntity shooter;
    private final Entity projectile;

    public EntityShootBowEvent(LivingEntity shooter, Entity projectile) {
        this.shooter = shooter;
        this.projectile = projectile;
    }

    public LivingEntity getEntity() {
        return shooter;
    }

    public EntityType getEntityType() {
        return shooter.getType();
    }

    public Entity getProjectile() {
        return projectile;
    }
}
