/*
 * Plugin entry point that registers the MiniMessage listener and writes the default config file if
 * it is missing.
 */
package me.Blizzard1238562.minicompat;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class Minicompat extends JavaPlugin implements Listener {
    public static final MiniMessage MM = MiniMessage.miniMessage();

    @Override
    public void onEnable() {
        // The listener reads config values only when events fire, so registering it before
        // saveDefaultConfig still uses the saved defaults.
        getServer().getPluginManager().registerEvents(new MMListener(this), this);
        saveDefaultConfig();
        getLogger().info("Minicompat enabled.");

    }

    @Override
    public void onDisable() {
        getLogger().info("Minicompat disabled.");
    }
}
