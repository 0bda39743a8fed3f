// Stand-in for a Bukkit plugin command: declared in plugin.yml, run by its executor.
package org.bukkit.command;

public class Command {

    final String usage;
    CommandExecutor executor;

    public Command(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    // Prints the usage when refused
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done = executor.onCommand(sender, this, label, args);
        if(!done) {
            // Bukkit sends the usage to the sender instead; this stub prints it.
            System.out.println(usage);
        }
        return done;
    }
}
