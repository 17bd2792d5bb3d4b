/*
 * Renders MiniMessage markup that players type into anvil renames, chat and sign lines as
 * formatted text, using one shared MiniMessage instance. Each handler first checks a config
 * toggle, which defaults to enabled, and then a permission before it parses anything. Chat is
 * rebuilt by hand: the original event is cancelled, and the formatted line goes to each recipient
 * and to the console.
 */
package me.Blizzard1238562.minicompat;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.minimessage.tag.resolver.TagResolver;
import net.kyori.adventure.text.minimessage.tag.standard.StandardTags;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

public class MMListener implements Listener {
    private final Minicompat plugin;
    /**
     * Only colour, decoration, gradient, rainbow, reset and font tags are registered, so players
     * cannot use other standard tags such as click or hover.
     */
    private final MiniMessage mm = MiniMessage.builder()
            .tags(TagResolver.resolver(
                    StandardTags.color(),
                    StandardTags.decorations(),
                    StandardTags.gradient(),
                    StandardTags.rainbow(),
                    StandardTags.reset(),
                    StandardTags.font()))
            .build();

    public MMListener(Minicompat plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPrepareAnvil(@NotNull PrepareAnvilEvent event) {
        if (!plugin.getConfig().getBoolean("anvil-enabled", true))
            return;
        if (!(event.getInventory() instanceof AnvilInventory anvil))
            return;
        String rename = anvil.getRenameText();
        if (rename == null || rename.isEmpty())
            return;
        // The first viewer is treated as the player doing the rename, so with no viewers there is
        // nobody to check the permission against.
        if (anvil.getViewers().isEmpty()) {
            return;
        }
        if (!(anvil.getViewers().get(0) instanceof Player player)) {
            return;
        }
        if (!player.hasPermission("minicompat.anvil")) {
            return;
        }
        ItemStack result = event.getResult();
        // A null result means the anvil has no output to restyle.
        if (result == null) {
            return;
        }
        try {
            // If parsing throws, the vanilla result keeps its plain name and only a warning is
            // logged.
            Component nameComp = mm.deserialize(rename);
            ItemMeta meta = result.getItemMeta();
            if (meta != null) {
                meta.displayName(nameComp);
                result.setItemMeta(meta);
                event.setResult(result);

            }
        } catch (Exception ex) {
            plugin.getLogger().warning("MiniMessage parse error in anvil rename: " + ex.getMessage());

        }
    }

    @EventHandler
    public void onPlayerChat(@NotNull AsyncPlayerChatEvent event) {
        if (event.isCancelled() || !plugin.getConfig().getBoolean("chat-enabled", true))
            return;

        Player sender = event.getPlayer();
        if (!sender.hasPermission("colorful.chat")) {
            return;
        }
        // The normal broadcast is cancelled because this handler sends the message itself, which
        // avoids a second, unformatted copy.
        event.setCancelled(true);


        Component parsedMessage;
        try {
            parsedMessage = mm.deserialize(event.getMessage());
        } catch (Exception ex) {
            // As a fallback, legacy colour codes are stripped and the message is sent as plain
            // text.
            parsedMessage = Component.text(ChatColor.stripColor(event.getMessage()));
        }


        String format = event.getFormat();




        // The format marks the sender name with %1$s and the message with %2$s, and their
        // positions split the format into pieces.
        int playerIndex = format.indexOf("%1$s");
        int messageIndex = format.indexOf("%2$s");

        String prefix = "";
        String suffix = "";


        // Split the chat format into the text before the player name and the text between name and message
        if (playerIndex >= 0) {
            prefix = format.substring(0, playerIndex);

            if (messageIndex > playerIndex) {
                // For "<%1$s> %2$s", playerIndex is 1 and messageIndex is 7, so the prefix is "<"
                // and the suffix is "> ". The +4 skips the length of "%1$s".
                suffix = format.substring(playerIndex + 4, messageIndex);
            } else {
                // If %2$s is missing or comes before the name, all text after the name becomes the
                // suffix. Without %1$s, both the prefix and the suffix stay empty.
                suffix = format.substring(playerIndex + 4);
            }
        }
        // The format pieces may use '&' colour codes, which become component styling.
        Component prefixComp = LegacyComponentSerializer.legacyAmpersand().deserialize(prefix);
        Component suffixComp = LegacyComponentSerializer.legacyAmpersand().deserialize(suffix);

        // The display name is added as literal text, so any markup inside it is not parsed.
        Component playerNameComp = Component.text(sender.getDisplayName());



        Component finalMessage = Component.empty()
                .append(prefixComp)
                .append(playerNameComp)
                .append(suffixComp)
                .append(parsedMessage);


        for (Player recipient : event.getRecipients()) {
            recipient.sendMessage(finalMessage);
        }
        plugin.getServer().getConsoleSender().sendMessage(finalMessage);
    }




    @EventHandler
    public void onSignChange(@NotNull SignChangeEvent event) {
        if (!plugin.getConfig().getBoolean("signs-enabled", true))
            return;
        Player player = event.getPlayer();
        if (!player.hasPermission("minicompat.sign")) {
            return;

        }
        // Each line is parsed on its own, and empty lines are skipped. A line that fails to parse
        // keeps its original text.
        for (int i = 0; i < event.lines().size(); i++) {
            String line = event.getLine(i);
            if (line == null || line.isEmpty())
                continue;
            try {
                Component comp = mm.deserialize(line);
                event.line(i, comp);
            } catch (Exception ignored) {}
        }
    }
}
