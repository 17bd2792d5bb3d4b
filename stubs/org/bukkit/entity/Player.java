// Server API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name, String... permissions) { super(name, permissions); }
    /**
     * Always the name here; Bukkit's display name is settable.
     */
    public String getDisplayName() { return name; }
}
