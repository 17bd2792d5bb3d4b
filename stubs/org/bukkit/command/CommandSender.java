// Server API stand-in.
package org.bukkit.command;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

public class CommandSender {
    protected final String name;
    private final List<String> permissions;

    public CommandSender(String name, String... permissions) {
        this.name = name;
        this.permissions = List.of(permissions);
    }

    /**
     * Only names listed here count; Bukkit also weighs defaults and operator status.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    public void sendMessage(Component message) {
        System.out.println("[" + name + "] " + MiniMessage.miniMessage().serialize(message));
    }
}
