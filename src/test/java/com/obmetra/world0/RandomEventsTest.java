/*
 * Lets events fire on their own in seeded runs and checks that they wait for Zero to be unlocked.
 */
package com.obmetra.world0;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RandomEventsTest {
    @TempDir
    Path dir;

    @Test
    void onceZeroIsUnlockedEventsFireByThemselves() throws Exception {
        // Full reputation and dev mode still give no sound in 2000 daytime ticks; after the first
        // night unlocks Zero, the next 2000 ticks give at least five.
        String out = Game.play(dir, "--seed 5", "/zero devmode true", "/zero rep set 100", "!tick 2000", "!time 13000", "!tick 2000");

        int unlocked = out.indexOf("Zero joined the game.");
        assertTrue(unlocked > 0, out);
        assertFalse(out.substring(0, unlocked).contains("Sound "), out);
        assertTrue(Game.count(out.substring(unlocked), "Sound ") >= 5, out);
    }

    /** The run is seeded, so the rolls that let the echo fire come the same way each time. */
    @Test
    void withMultiplayerOnTheEchoCanFireWhenAnotherPlayerIsEightyBlocksAway() throws Exception {
        // With multiplayer toggled on, Alex is moved far off on x and a three-block dirt pillar
        // stands at x 18; the echo appears on top of it, at y -57.
        String out = Game.play(dir, "--seed 1", "/zero config", "!click Multiplayer", "!click Done", "/zero status",
                "/zero devmode true", "/zero rep set 100", "!join Alex", "!as Alex", "!move 100 -60 0", "!as Dev",
                "!place 18 -60 0 dirt", "!place 18 -59 0 dirt", "!place 18 -58 0 dirt", "!time 13000", "!tick 3000");

        Game.assertInOrder(out, "Multiplayer: ON", "Zero joined the game.", " world0:imitater at (18.50, -57.00, 0.50)");
    }
}
