// Stand-in for the Bukkit server API: a player's inventory, with the held slot and worn armour.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

    /**
     * The held slot is always 0 here, whereas Bukkit holds whichever hotbar slot the player has
     * selected.
     */
    private static final int HELD_SLOT = 0;
    // Boots, leggings, chestplate, helmet: the order getArmorContents gives.
    private final ItemStack[] armor = new ItemStack[4];

    public PlayerInventory() {
        super(36, "Inventory");
    }

    public ItemStack getItemInHand() {
        ItemStack held = getItem(HELD_SLOT);
        return held == null ? new ItemStack(Material.AIR) : held;
    }

    public void setItemInHand(ItemStack item) {
        setItem(HELD_SLOT, item);
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public ItemStack getBoots() {
        return armor[0];
    }

    public ItemStack getLeggings() {
        return armor[1];
    }

    public ItemStack getChestplate() {
        return armor[2];
    }

    public ItemStack getHelmet() {
        return armor[3];
    }

    public void setBoots(ItemStack boots) {
        armor[0] = boots;
    }

    public void setLeggings(ItemStack leggings) {
        armor[1] = leggings;
    }

    public void setChestplate(ItemStack chestplate) {
        armor[2] = chestplate;
    }

    public void setHelmet(ItemStack helmet) {
        armor[3] = helmet;
    }
}
