// Stand-in for the Bukkit server API: the effects a world can play.
package org.bukkit;

public enum Effect {
    ENDER_SIGNAL, MOBSPAWNER_FLAMES
}
