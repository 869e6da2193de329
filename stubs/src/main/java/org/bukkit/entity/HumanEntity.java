// Stand-in for the Bukkit server API: a human, with an inventory, a held item and an open inventory.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {

    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory openInventory;
    private GameMode gameMode = GameMode.SURVIVAL;

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The held stack itself, or AIR when the hand is empty. */
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    /** The inventory opened over the player's own, or null. */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    /** Closes the open inventory, and the server tells the listeners. */
    public void closeInventory() {
        if (openInventory != null) {
            openInventory = null;
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
        }
    }
}
