// Stand-in for Bukkit's FileConfiguration: config.yml's values, and defaults to copy in.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FileConfiguration extends LinkedHashMap<String, Object> {

    final Map<String, Object> defaults = new LinkedHashMap<>();

    /**
     * The deep flag is ignored. In Bukkit, false yields only top-level keys.
     */
    public Set<String> getKeys(boolean deep) {
        return keySet();
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        if(copy) {
            defaults.forEach(this::putIfAbsent);
        }
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public void set(String path, Object value) {
        put(path, value);
    }
}
