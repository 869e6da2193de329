// Stand-in for the Bukkit server API: the trees a world can grow.
package org.bukkit;

public enum TreeType {
    TREE, BIG_TREE, REDWOOD, TALL_REDWOOD, BIRCH, TALL_BIRCH, JUNGLE, SMALL_JUNGLE, ACACIA, DARK_OAK
}
