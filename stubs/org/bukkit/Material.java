// Bukkit API stand-in.
package org.bukkit;

/**
 * Only three constants, unlike Bukkit's full block list.
 */
public enum Material {
    AIR, WATER, STONE;

    public boolean isAir() { return this == AIR; }
    public boolean isSolid() { return this == STONE; }
}
