// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private Server server;
    private Map<String, Object> description;

    public void init(Server server, Map<String, Object> description) {
        this.server = server;
        this.description = description;
    }

    public Server getServer() { return server; }
    public File getDataFolder() { return new File("plugins", (String) description.get("name")); }
    /**
     * Exact-name lookup; Bukkit also lowercases the name and accepts the plugin-prefixed form.
     */
    public Command getCommand(String name) { return (Command) ((Map<?, ?>) description.get("commands")).get(name); }
    public void onEnable() {}
    public void onDisable() {}
}
