// Server API stand-in.
package org.bukkit;

import java.io.File;
import java.util.Map;
import java.util.Scanner;

import net.kyori.adventure.text.Component;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() { return pluginManager; }
    public CommandSender getConsoleSender() { return new CommandSender("CONSOLE"); }

    public static void main(String[] args) throws Exception {
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        var server = new Server();
        plugin.initialize(server, new File(System.getProperty("plugins", "plugins"), description.get("name")));
        plugin.onEnable();
        var steve = new Player("Steve", args);
        var input = new Scanner(System.in);
        while (input.hasNextLine()) {
            var line = input.nextLine();
            var text = line.substring(line.indexOf(' ') + 1);
            if (line.startsWith("chat ")) {
                var event = new AsyncPlayerChatEvent(steve, text, steve);
                server.pluginManager.callEvent(event);
                // Unlike a real server, which formats the event's message and sends it to each
                // recipient, this stub formats the originally typed text and sends it only to
                // Steve.
                if (!event.isCancelled())
                    steve.sendMessage(Component.text(String.format(event.getFormat(), steve.getDisplayName(), text)));
            } else if (line.startsWith("anvil ")) {
                var item = new ItemStack();
                item.getItemMeta().displayName(Component.text(text));
                var event = new PrepareAnvilEvent(new AnvilInventory(text, steve), item);
                server.pluginManager.callEvent(event);
                steve.sendMessage(event.getResult().getItemMeta().displayName());
            } else if (line.startsWith("sign ")) {
                var event = new SignChangeEvent(steve, text.split("\\|", -1));
                server.pluginManager.callEvent(event);
                event.lines().forEach(steve::sendMessage);
            }
        }
        plugin.onDisable();
    }
}
