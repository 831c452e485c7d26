// Bukkit API stand-in: stone up to y 64, topped by water on odd x.
package org.bukkit;

import org.bukkit.block.Block;

public record World() {
    public Block getBlockAt(int x, int y, int z) {
        Material type = y > 64 ? Material.AIR : y == 64 && x % 2 == 1 ? Material.WATER : Material.STONE;
        return () -> type;
    }
}
