// Server API stand-in.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private ItemMeta itemMeta = new ItemMeta();

    /**
     * Returns the held meta itself; Bukkit hands back a copy.
     */
    public ItemMeta getItemMeta() { return itemMeta; }
    public void setItemMeta(ItemMeta itemMeta) { this.itemMeta = itemMeta; }
}
