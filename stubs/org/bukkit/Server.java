// Stand-in for a Minecraft server and its console.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final World world = new World();
    private final List<Listener> listeners = new ArrayList<>();

    public World getWorld(String name) { return name.equals("world") ? world : null; }
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public static void main(String[] args) throws Exception {
        Map<String, Object> desc = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Object>) desc.get("commands")).replaceAll((name, body) -> new Command());
        var plugin = (JavaPlugin) Class.forName((String) desc.get("main")).getConstructor().newInstance();
        var server = new Server();
        new File("plugins").mkdir();
        plugin.init(server, desc);
        plugin.onEnable();

        var in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            var words = line.split(" ");
            var command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(System.out::println, words[0], Arrays.copyOfRange(words, 1, words.length));
            } else if (words[0].equals("respawn")) {
                var event = new PlayerRespawnEvent(new Location(server.world, 0, 65, 0), line.endsWith(" bed"));
                for (var listener : server.listeners) {
                    // Unlike Bukkit, handlers run in reflection order with priority ignored, and
                    // every annotated method gets the respawn event whatever its parameter type.
                    for (var method : listener.getClass().getDeclaredMethods()) {
                        if (method.isAnnotationPresent(EventHandler.class)) {
                            method.setAccessible(true);
                            method.invoke(listener, event);
                        }
                    }
                }
                System.out.println("Respawn at " + event.getRespawnLocation());
            }
        }
        plugin.onDisable();
    }
}
