// Stand-in for the plugin-statistics client. Its statistics server can't be reached from here, so
// this one sends nothing.
package me.eltador.Classes;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {

    public Metrics(Plugin plugin) throws IOException {
    }

    /** Would start sending the plugin's statistics; sends nothing. */
    public boolean start() {
        return true;
    }
}
