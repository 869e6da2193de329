// Stand-in for the Bukkit server API: the meta of leather armour, with its colour.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {

    // Undyed leather's brown, which no wardrobe dye gives.
    private Color color = Color.fromRGB(160, 101, 64);

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
