// Stand-in for the Bukkit server API: a thing in a world, with its place, velocity and fire.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {

    private volatile Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private int fireTicks;

    public EntityType getType() {
        return EntityType.UNKNOWN;
    }

    /** A copy: changing it doesn't move the entity. */
    public Location getLocation() {
        return location.clone();
    }

    public void teleport(Location location) {
        this.location = location.clone();
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }
}
