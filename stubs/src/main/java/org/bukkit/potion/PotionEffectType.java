// Stand-in for the Bukkit server API: kinds of potion effect.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, NIGHT_VISION, FAST_DIGGING, SLOW_DIGGING, SATURATION, HEALTH_BOOST, HEAL, INVISIBILITY, WEAKNESS,
    WATER_BREATHING, DAMAGE_RESISTANCE, POISON, WITHER
}
