/*
 * Handles the setsnowball command for two named senders who are in game. It moves the drop centre
 * to the sender's position and sets the radius from the first argument. Both the plugin's live
 * fields and its saved config are updated. A false return makes Bukkit show the command's usage
 * text.
 */
package com.raltavik.drcchristmas;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSnowballCommand implements CommandExecutor {

    /**
     * The same plugin instance whose fields the spawn task reads, so changes apply on its next
     * run.
     */
    DRCChristmas main;

    public SetSnowballCommand(DRCChristmas main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        Location location = null;
        if(commandSender instanceof Player) {
            location = ((Player) commandSender).getLocation();
        }

        // Names are compared after lowercasing, so case does not matter; any other sender gets the
        // usage reply.
        if(commandSender.getName().toLowerCase().equals("snowadmin") || commandSender.getName().toLowerCase().equals("frostkeeper")) {
            // Console senders have no location, and the radius must be a positive whole number;
            // else the usage reply.
            if(location != null && args.length > 0 && args[0].matches("[1-9][0-9]{0,8}")) {
                // Setting both the config and the fields makes the new area take effect at once
                // and persist through saveConfig.
                main.getConfig().set("world", location.getWorld().getName());
                main.getConfig().set("x", location.getX());
                main.getConfig().set("y", location.getY());
                main.getConfig().set("z", location.getZ());
                main.getConfig().set("radius", args[0]);
                main.setWorld(location.getWorld());
                main.setX(location.getX());
                main.setY(location.getY());
                main.setZ(location.getZ());
                // The pattern allows at most nine digits, so parseInt sees at most 999999999 and
                // cannot overflow.
                main.setRadius(Integer.parseInt(args[0]));
                main.saveConfig();
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

}
