/*
 * Drives the plugin through the console stub: each run feeds command lines to Server.main and
 * returns what it printed, and a second run acts as a server restart, so later runs check settings
 * that outlive it.
 */
package elranix.elranix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

// Spawn is at y 65; random spots at y 64, on odd x (even x is water).
public class RespawnPluginTest {
    /**
     * Restores System.out but not System.in; each call reloads plugin.yml and builds a new Server,
     * which models a full restart.
     */
    private static String run(String input) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(printed));
        Server.main(null);
        System.setOut(out);
        return printed.toString();
    }

    @Test
    public void radiusSendsToSolidGroundInRangeAfterRestartToo() throws Exception {
        String out = run("randomrespawn 9\n" + "respawn\n".repeat(50));
        // Matches only x 1, 3, 5 or 7, y 64 and z 0 to 8; stripping every match must leave just
        // the enable reply.
        String solid = "Respawn at .*x=[1357]\\.0, y=64\\.0, z=[0-8]\\.0]\n";
        assertEquals("Random respawn on at a radius of 9!\n", out.replaceAll(solid, ""));
        assertTrue(run("respawn\n").matches(solid));
    }

    @Test
    public void offHoldsAfterRestart() throws Exception {
        assertTrue(run("randomrespawn 9\nrandomrespawn off\n").endsWith("Random respawn off!\n"));
        assertTrue(run("respawn\n").contains("y=65"));
    }

    @Test(timeout = 9000)
    public void bedOrNoSolidColumnStaysAtSpawn() throws Exception {
        assertTrue(run("randomrespawn 1000\nrespawn bed\nrandomrespawn 1\nrespawn\n").matches("(?s).*y=65.*y=65.*"));
    }

    @Test
    public void bareCommandGetsReplyAndUsage() throws Exception {
        // A missing and a zero argument each give the reply and then /randomrespawn, which the
        // Command stub prints when onCommand returns false.
        assertEquals("You need 1 argument as a number\n/randomrespawn\n".repeat(2), run("randomrespawn\nrandomrespawn 0\n"));
    }
}
