// Server API stand-in.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.command.CommandSender;

public class AnvilInventory implements Inventory {
    private final String renameText;
    private final List<CommandSender> viewers;

    public AnvilInventory(String renameText, CommandSender... viewers) {
        this.renameText = renameText;
        this.viewers = List.of(viewers);
    }

    public String getRenameText() { return renameText; }
    /**
     * Viewers are CommandSenders here, not HumanEntity as in Bukkit.
     */
    public List<CommandSender> getViewers() { return viewers; }
}
