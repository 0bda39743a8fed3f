/*
 * Keeps dropping snowball entities at random points around a configured location. On enable it
 * reads the centre, world name and radius from the plugin config, writing defaults when the config
 * has no keys. It then registers the setsnowball command and starts a self-rescheduling spawn task
 * after 200 ticks. The fields are shared state: the command changes them through the setters, and
 * each spawn run reads them.
 */
package com.raltavik.drcchristmas;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class DRCChristmas extends JavaPlugin implements Listener {

    /**
     * Centre of the drop area, loaded on enable and replaced by the setsnowball command while the
     * task keeps running.
     */
    double x;
    double y;
    double z;
    World world;
    /**
     * Edge length in blocks of the square drop area around x and z.
     */
    int radius;

    FileConfiguration config;

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void onEnable() {
        config = this.getConfig();
        System.out.println(config);
        // Defaults are written only when the file has no top-level keys, so an existing config
        // with a missing key is not filled in.
        if(this.getConfig().getKeys(false).isEmpty()) {
            System.out.println("Creating default config.");
            this.saveDefaultConfig();
            this.getConfig().addDefault("x", "0");
            this.getConfig().addDefault("y", "0");
            this.getConfig().addDefault("z", "0");
            this.getConfig().addDefault("world", "world");
            this.getConfig().addDefault("radius", "16");
            this.getConfig().options().copyDefaults(true);
            this.saveConfig();
        }
        // parseDouble throws if a key is absent or not numeric, so nothing after it runs and no
        // spawn task is started.
        x = Double.parseDouble(this.getConfig().getString("x"));
        y = Double.parseDouble(this.getConfig().getString("y"));
        z = Double.parseDouble(this.getConfig().getString("z"));
        // Null if no loaded world has this name; then no snowball is spawned.
        world = this.getServer().getWorld(this.getConfig().getString("world"));
        radius = Integer.parseInt(this.getConfig().getString("radius"));
        registerListeners();
        System.out.println("DRCChristmas enabled.");

        // The first drop comes after 200 ticks, which is 10 seconds at the standard 20 ticks per
        // second; after that spawnSnowball schedules itself.
        this.getServer().getScheduler().runTaskLater(this, () -> {
            spawnSnowball();
        }, 200);
    }

    private void registerListeners() {
        this.getServer().getPluginManager().registerEvents(this, this);
        // The executor gets this instance so it can change the live fields that the spawn task
        // reads.
        this.getCommand("setsnowball").setExecutor(new SetSnowballCommand(this));
    }

    public void onDisable() {
        System.out.println("DRCChristmas disabled.");
    }

    // Reschedules itself every 4 ticks and drops a snowball at a random spot around the configured point
    private void spawnSnowball() {
        // The next run is queued before any spawn, so the loop continues even when world is null
        // and nothing drops.
        this.getServer().getScheduler().runTaskLater(this, () -> {
            spawnSnowball();
        }, 4);
        Random random = new Random();
        // Offset range is [-radius/2, radius - radius/2 - 1]; for radius 16 that is -8..7. nextInt
        // throws if radius is zero or negative.
        int xRand = random.nextInt(radius) - radius / 2;
        int zRand = random.nextInt(radius) - radius / 2;

        // For example, x 100 with xRand -8 gives newX 92; y stays at the configured height.
        double newX = x + xRand;
        double newZ = z + zRand;

        Location location = new Location(world, newX, y, newZ);
        if(world != null) {
            location.getWorld().spawnEntity(location, EntityType.SNOWBALL);
        }
    }

}
