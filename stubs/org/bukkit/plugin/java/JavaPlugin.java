// Server API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private File config;
    private FileConfiguration configuration;

    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

    public void initialize(Server server, File dataFolder) {
        this.server = server;
        config = new File(dataFolder, "config.yml");
    }

    public void saveDefaultConfig() {
        config.getParentFile().mkdirs();
        try {
            if (!config.exists())
                Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public FileConfiguration getConfig() {
        try {
            if (configuration == null)
                configuration = new FileConfiguration(new Yaml().load(Files.readString(config.toPath())));
            return configuration;
        } catch (Exception ex) {
            // Unlike Bukkit, which gives an empty configuration when config.yml is missing or
            // unreadable, this stub throws a RuntimeException.
            throw new RuntimeException(ex);
        }
    }
}
