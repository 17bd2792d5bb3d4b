// Server API stand-in.
package org.bukkit;

public class ChatColor {
    /**
     * Null input throws here; Bukkit returns null.
     */
    public static String stripColor(String input) {
        return input.replaceAll("(?i)\u00a7[0-9A-FK-ORX]", "");
    }
}
