// Stand-in for the Bukkit server API: the server, with its plugins, one world, players and recipes.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    // Read by plugin threads while players join.
    private final List<Player> players = new CopyOnWriteArrayList<Player>();
    private final List<Recipe> recipes = new CopyOnWriteArrayList<Recipe>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld() {
        return world;
    }

    public Collection<Player> getOnlinePlayers() {
        return players;
    }

    public void join(Player player) {
        players.add(player);
    }

    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }

    public List<Recipe> getRecipes() {
        return recipes;
    }

    /**
     * Runs a typed command line through the plugin whose plugin.yml declares the command; when its
     * onCommand returns false the sender gets the command's usage line. False when no plugin
     * declares it.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        String label = words[0];
        for (Plugin plugin : pluginManager.getPlugins()) {
            Map<String, Object> command = plugin.getDescription().getCommands().get(label);
            if (command == null) {
                continue;
            }
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            if (!plugin.onCommand(sender, new Command(label), label, args) && command.get("usage") != null) {
                sender.sendMessage(command.get("usage").toString().replace("<command>", label));
            }
            return true;
        }
        return false;
    }

    void shutdown() {
        pluginManager.disablePlugins();
        players.clear();
    }
}
