// Stand-in for the Bukkit server API: a colour of dyed leather.
package org.bukkit;

public final class Color {

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red << 16 | green << 8 | blue);
    }

    /** red * 65536 + green * 256 + blue. */
    public int asRGB() {
        return rgb;
    }
}
