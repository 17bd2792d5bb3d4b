// Server API stand-in.
package org.bukkit.event.block;

import java.util.Arrays;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;
import org.bukkit.entity.Player;

public class SignChangeEvent {
    private final Player player;
    private final Component[] lines;

    /**
     * Keeps as many lines as given, while a real sign event has four.
     */
    public SignChangeEvent(Player player, String... lines) {
        this.player = player;
        this.lines = Arrays.stream(lines).map(Component::text).toArray(Component[]::new);
    }

    public Player getPlayer() { return player; }
    public List<Component> lines() { return Arrays.asList(lines); }
    public String getLine(int index) { return LegacyComponentSerializer.legacySection().serialize(lines[index]); }
    public void line(int index, Component line) { lines[index] = line; }
}
