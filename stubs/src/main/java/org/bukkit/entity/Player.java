// Stand-in for the Bukkit server API: a player, with permission nodes and the messages received.
package org.bukkit.entity;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {

    private final Set<String> permissions = new CopyOnWriteArraySet<String>();
    private final List<String> messages = new CopyOnWriteArrayList<String>();
    private volatile boolean op;

    public Player(Location location) {
        teleport(location);
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    /** An operator holds every node. */
    public void setOp(boolean op) {
        this.op = op;
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    /** Launches from the player's place along the way the player looks, with the player as shooter. */
    public <T extends Projectile> T launchProjectile(Class<? extends T> type) {
        T projectile = getLocation().getWorld().spawn(getLocation(), type);
        projectile.setShooter(this);
        projectile.setVelocity(getLocation().getDirection());
        return projectile;
    }

    /** The stand-in has no client to resend the inventory to. */
    public void updateInventory() {
    }
}
