// Bukkit API stand-in: stone up to y 63, topped by water on even x.
package org.bukkit;

import org.bukkit.block.Block;

public record World() {
    public Block getBlockAt(int x, int y, int z) {
        Material type = y > 63 ? Material.AIR : y == 63 && x % 2 == 0 ? Material.WATER : Material.STONE;
        return () -> type;
    }
}
