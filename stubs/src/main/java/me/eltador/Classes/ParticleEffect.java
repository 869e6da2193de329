// Stand-in for the particle helper: shows particles at a place through the stand-in world, which
// keeps them for a caller to read back.
package me.eltador.Classes;

import org.bukkit.Location;

public enum ParticleEffect {
    FIREWORKS_SPARK;

    /** Shows amount particles spread by the offsets around center, to the players within range. */
    public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
        center.getWorld().show(this, center);
    }
}
