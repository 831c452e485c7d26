// Bukkit API stand-in; no anchors here.
package org.bukkit.event.player;

import org.bukkit.Location;

public class PlayerRespawnEvent {
    private Location location;
    private final boolean bed;

    public PlayerRespawnEvent(Location location, boolean bed) {
        this.location = location;
        this.bed = bed;
    }

    public boolean isBedSpawn() { return bed; }
    /**
     * Always false here; Bukkit reports true for respawn-anchor spawns.
     */
    public boolean isAnchorSpawn() { return false; }
    public Location getRespawnLocation() { return location; }
    public void setRespawnLocation(Location location) { this.location = location; }
}
