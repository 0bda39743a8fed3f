// Stand-in for a Bukkit world: spawning an entity prints it.
package org.bukkit;

import org.bukkit.entity.EntityType;

public record World(String getName) {

    public void spawnEntity(Location location, EntityType type) {
        System.out.println(type + " at " + getName + " " + location.getX() + " " + location.getY() + " " + location.getZ());
    }
}
