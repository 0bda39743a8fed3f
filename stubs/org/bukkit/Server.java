// Stand-in for a Bukkit server; main enables the plugin, runs 210 ticks, a player's command, 20 ticks, disables it.
package org.bukkit;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    final Map<Long, List<Runnable>> tasks = new HashMap<>();
    long tick;

    public World getWorld(String name) {
        return List.of("world", "world_nether").contains(name) ? new World(name) : null;
    }

    public Server getScheduler() {
        return this;
    }

    public Server getPluginManager() {
        return this;
    }

    /**
     * Listeners are dropped here, whereas Bukkit calls their event handlers.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
    }

    /**
     * Bukkit returns the scheduled task, but this stub returns nothing.
     */
    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(tick + delay, due -> new ArrayList<>()).add(task);
    }

    // Runs the tasks that fall due; one that throws is reported
    public void tick(int ticks) {
        while(ticks-- > 0) {
            for(Runnable task : tasks.getOrDefault(++tick, List.of())) {
                try {
                    task.run();
                } catch(RuntimeException e) {
                    System.out.println("Task failed: " + e);
                }
            }
            tasks.remove(tick);
        }
    }

    // NAME WORLD X Y Z COMMAND ARGS...
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = JavaPlugin.load(server, Path.of("plugins"));
        plugin.onEnable();
        server.tick(210);
        try {
            double[] at = Arrays.stream(args, 2, 5).mapToDouble(Double::parseDouble).toArray();
            Player player = new Player(args[0], new Location(server.getWorld(args[1]), at[0], at[1], at[2]));
            plugin.getCommand(args[5]).execute(player, args[5], Arrays.copyOfRange(args, 6, args.length));
        } catch(RuntimeException e) {
            System.out.println(e);
        }
        server.tick(20);
        plugin.onDisable();
    }
}
