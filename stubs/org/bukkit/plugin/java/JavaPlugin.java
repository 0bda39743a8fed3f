// Stand-in for Bukkit's JavaPlugin: made from plugin.yml, with its config.yml and commands.
package org.bukkit.plugin.java;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    Server server;
    Path config;
    final FileConfiguration values = new FileConfiguration();
    final Map<String, Command> commands = new HashMap<>();

    // Makes plugin.yml's main class, with its commands and plugins/<name>/config.yml
    public static JavaPlugin load(Server server, Path plugins) throws Exception {
        Map<String, Object> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.server = server;
        plugin.config = plugins.resolve(yml.get("name") + "/config.yml");
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) ->
                plugin.commands.put(name, new Command(command.get("usage"))));
        if(Files.exists(plugin.config)) {
            plugin.values.putAll(new Yaml().load(Files.readString(plugin.config)));
        }
        return plugin;
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        return values;
    }

    public void saveDefaultConfig() {
        if(Files.notExists(config)) {
            // Bukkit copies the bundled config.yml byte for byte. This stub parses it and dumps it
            // again, and does not put its values into getConfig.
            save(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
        }
    }

    public void saveConfig() {
        save(values);
    }

    void save(Object yml) {
        try {
            Files.createDirectories(config.getParent());
            Files.writeString(config, new Yaml().dumpAsMap(yml));
        } catch(Exception e) {
            // Bukkit's saveConfig logs a failed write, but this stub throws.
            throw new RuntimeException(e);
        }
    }

    public abstract void onEnable();

    public abstract void onDisable();
}
