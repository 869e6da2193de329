// Stand-in for the Bukkit server API: a world of blocks and entities, which keeps what was shown in
// it (effects, lightning, grown trees, particles) for a caller to read back.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {

    private final Map<List<Integer>, Block> blocks = new ConcurrentHashMap<List<Integer>, Block>();
    private final List<Entity> entities = new CopyOnWriteArrayList<Entity>();
    private final List<Object[]> shown = new CopyOnWriteArrayList<Object[]>();

    /** The block at those whole coordinates, AIR until something is set there. */
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
    }

    public void playEffect(Location location, Effect effect, int data) {
        show(effect, location);
    }

    public void strikeLightningEffect(Location location) {
        show("LIGHTNING", location);
    }

    public boolean generateTree(Location location, TreeType type) {
        show(type, location);
        return true;
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        try {
            T entity = type.newInstance();
            entity.teleport(location);
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot spawn " + type, e);
        }
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** Records that something (an Effect, "LIGHTNING", a TreeType, a particle) was shown here. */
    public void show(Object what, Location location) {
        shown.add(new Object[] {what, location.clone()});
    }

    /** Where the thing was shown, in order. */
    public List<Location> shownAt(Object what) {
        List<Location> places = new ArrayList<Location>();
        for (Object[] entry : shown) {
            if (entry[0].equals(what)) {
                places.add((Location) entry[1]);
            }
        }
        return places;
    }
}
