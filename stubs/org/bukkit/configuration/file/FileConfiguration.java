// Server API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) { this.values = values; }

    public boolean getBoolean(String path, boolean def) {
        // Flat key lookup; Bukkit also resolves dotted section paths.
        return values.get(path) instanceof Boolean value ? value : def;
    }
}
