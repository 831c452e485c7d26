/*
 * Bukkit plugin that moves respawns that don't use a bed or respawn anchor to a random surface
 * spot in the world named "world". The randomrespawn command sets the radius or turns the feature
 * off and saves both values to randomrespawn.yml, which onEnable reads back at startup. The
 * command executor and the listener are inner classes that share the outer radius, isRandomSpawnOn
 * and config fields, so onEnable must load config before any command runs.
 */
package elranix.elranix;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class RespawnPlugin extends JavaPlugin {
    private boolean isRandomSpawnOn = false;
    private int radius = 0;

    FileConfiguration config;
    class SpecifyRadius implements CommandExecutor {
        @Override
        public boolean onCommand(CommandSender sender, Command cmd, String label,
                                 String[] args) {
            // Accepts "off" in any case or a positive integer without a leading zero: "50" and
            // "OFF" pass, while "0", "-5" and "05" fail; returning false makes Bukkit show the
            // command's usage text.
            if (args.length != 1 || !args[0].matches("(?i)off|[1-9]\\d*")) {
                sender.sendMessage("You need 1 argument as a number");
                return false;
            }

            if (args[0].equalsIgnoreCase("off")) {
                isRandomSpawnOn = false;
                sender.sendMessage("Random respawn off!");
                // Turning off leaves the stored radius in place, so the file keeps the last
                // radius.
                config.set("Is.Activated", false);

            }else {
                radius = Integer.parseInt(args[0]);
                isRandomSpawnOn = true;
                config.set("Respawn.Radius", radius);
                config.set("Is.Activated", true);
                sender.sendMessage("Random respawn on at a radius of " + radius + "!");
            }

            // Saving after every change lets onEnable restore the same state after a restart.
            try {
                config.save(new File(getDataFolder() + File.separator + "randomrespawn.yml"));
            } catch (IOException e) {
                e.printStackTrace();
            }

            return true;
        }
    }

    class MyListener implements Listener {
        /**
         * HIGHEST priority lets this handler run after lower-priority handlers, so its location is
         * the one that sticks.
         */
        @EventHandler(priority = EventPriority.HIGHEST)
        public void onPlayerRespawn(PlayerRespawnEvent e) {
            if (isRandomSpawnOn) {
                if (!e.isAnchorSpawn() && !e.isBedSpawn()) {
                    e.setRespawnLocation(findSafeCoord(getServer().getWorld("world"), e.getRespawnLocation()));
                }
            }
        }

        /**
         * Returns the location it was given when the world is null or no safe column turns up.
         */
        private Location findSafeCoord(World w, Location safeLoc) {
            boolean isSafeLoc = false;
            Random rand = new Random();
            // Retries up to 100 random columns until one whose topmost non-air block is solid; columns
            // topped by non-solid blocks are skipped.
            for (int i = 0; w != null && !isSafeLoc && i < 100; i++) {
                // With radius 50, x and z each fall in 0..49, so spots lie in one quadrant from
                // the world origin, not around the death point.
                int x = rand.nextInt(radius);
                int z = rand.nextInt(radius);
                // Scan down from the top; the first non-air block must be solid to be safe
                for (int y = 256; y > 0; y--) {
                    Block block = w.getBlockAt(x, y, z);
                    if (!block.getType().isAir()) {
                        if (!block.getType().isSolid()) {
                            break;
                        }
                        if (block.getType().isSolid()) {
                            isSafeLoc = true;
                            // One block above the solid block, so the player stands on it.
                            safeLoc = new Location(w, x, y + 1, z);
                            break;
                        }
                    }
                }
            }
            return safeLoc;
        }
    }
    @Override
    public void onEnable() {

        File file = new File(getDataFolder() + File.separator + "randomrespawn.yml");
        config = YamlConfiguration.loadConfiguration(file);

        try {
            if (file.exists()) {
                // A newly created file is not read, so the feature stays off with radius 0 until
                // the command is used.
                radius = config.getInt("Respawn.Radius");
                isRandomSpawnOn = config.getBoolean("Is.Activated");
            }else {
                if (!getDataFolder().exists()) {
                    getDataFolder().mkdir();
                }
                file.createNewFile();
            }
        }catch(IOException exception) {
            exception.printStackTrace();
        }
        getServer().getPluginManager().registerEvents(new MyListener(), this);
        getCommand("randomrespawn").setExecutor(new SpecifyRadius());
    }

    @Override
    public void onDisable() {
    }
}
