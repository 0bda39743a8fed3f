/*
 * Runs the plugin end to end on the stub server with standard output captured in out. Enabling
 * must write the default config.yml, and snowballs must start falling near the origin. setsnowball
 * must refuse one player name and a call with no argument, and accept two other names, after which
 * the fall spot moves to the player. A fresh server loading the same plugins folder must keep that
 * spot.
 */
package com.raltavik.drcchristmas;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class DRCChristmasTest {

    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    // The ticks must print count snowballs at spot
    void fall(Server server, int ticks, int count, String spot) {
        out.reset();
        server.tick(ticks);
        // matches needs the whole output to be exactly count such lines, so any extra line fails;
        // with count 0 only empty output passes.
        assertTrue(out.toString().matches("(SNOWBALL at " + spot + "\n){" + count + "}"));
    }

    @Test
    public void enableSnowfallSetSnowballDisable() throws Exception {
        System.setOut(new PrintStream(out, true));
        var plugins = Files.createTempDirectory("plugins");
        Server server = new Server();
        var plugin = JavaPlugin.load(server, plugins);
        plugin.onEnable();
        assertTrue(out.toString().endsWith("enabled.\n"));
        assertEquals("x: '0'\ny: '0'\nz: '0'\nworld: world\nradius: '16'\n",
                Files.readString(plugins.resolve("DRCChristmas/config.yml")));
        // Accepts whole-number x and z from -8 to 7 in world, with y 0.0.
        String around0 = "world (-[1-8]|[0-7]).0 0.0 (-[1-8]|[0-7]).0";
        fall(server, 199, 0, around0);
        // Nothing falls by tick 199. Ticks 200 to 600 must give 101, as one every 4 ticks from
        // tick 200 would: 400 / 4 + 1.
        fall(server, 401, 101, around0);

        var command = plugin.getCommand("setsnowball");
        Location spot = new Location(server.getWorld("world_nether"), 10.5, 64, -5.5);
        assertFalse(command.execute(new Player("steve", spot), "", new String[] {"2"}));
        assertFalse(command.execute(new Player("snowadmin", spot), "", new String[0]));
        // Both refusals leave the spot at the origin.
        fall(server, 4, 1, around0);
        for(String admin : new String[] {"SnowAdmin", "FrostKeeper"}) {
            assertTrue(command.execute(new Player(admin, spot), "", new String[] {"2"}));
        }
        String aroundSpot = "world_nether (9|10).5 64.0 -[56].5";
        fall(server, 400, 100, aroundSpot);
        plugin.onDisable();
        assertTrue(out.toString().endsWith("disabled.\n"));

        server = new Server();
        JavaPlugin.load(server, plugins).onEnable();
        // A new Server starts again at tick 0, so ticks 200 to 400 give 51. The nether spot must
        // come back from config.yml.
        fall(server, 400, 51, aroundSpot);
    }
}
