// Stand-in for the Bukkit server API: a titled row of item slots.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {

    private final ItemStack[] contents;
    private final String name;

    public Inventory(int size, String name) {
        contents = new ItemStack[size];
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }

    /** Whether the stacks of that material hold at least that many items in all. */
    public boolean contains(Material material, int amount) {
        int found = 0;
        for (ItemStack stack : contents) {
            if (stack != null && stack.getType() == material) {
                found += stack.getAmount();
            }
        }
        return found >= amount;
    }

    /** Takes each item's amount from the stacks of its type and damage value, as far as they go. */
    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.getAmount();
            for (int slot = 0; slot < contents.length && left > 0; slot++) {
                ItemStack stack = contents[slot];
                if (stack != null && stack.getType() == item.getType() && stack.getDurability() == item.getDurability()) {
                    int taken = Math.min(left, stack.getAmount());
                    stack.setAmount(stack.getAmount() - taken);
                    left -= taken;
                    if (stack.getAmount() == 0) {
                        contents[slot] = null;
                    }
                }
            }
        }
    }
}
