/*
 * Turns Super Duper Spooky Mode on and checks that it puts out lights near the player and holds
 * gamma at zero, and that turning it off restores gamma.
 */
package com.obmetra.world0;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpookyModeTest {
    @TempDir
    Path dir;

    @Test
    void spookyModeClearsLightsNearPlayersAndHoldsTheGammaAtZeroUntilItIsOff() throws Exception {
        // Lights surround Dev at (0.5, -60, 0.5); the torch at x 7 is the one expected to stay out
        // of reach.
        String out = Game.play(dir, "", "!place 2 -60 0 torch", "!place 0 -57 6 soul_wall_torch", "!place -6 -63 0 redstone_torch",
                "!place 1 -60 1 lantern", "!place 7 -60 0 torch", "!place 0 -60 -2 candle[lit=true]",
                "!place 0 -60 2 candle_cake[lit=true]", "!place -2 -60 0 soul_campfire", "/zero config", "!click Super",
                "!click Done", "!tick 9", "!gamma 0.8", "!tick 1", "!gamma", "/zero config", "!click Super", "!escape", "!tick 1");

        // Gamma drops to 0 while the mode is on, and a user setting of 0.8 is forced back to 0 by
        // the next tick.
        Game.assertInOrder(out, "> !tick 9", "(gamma 0.0)", "> !gamma 0.8", "(gamma 0.8)", "> !tick 1",
                "Block at (-6, -63, 0) removed (was minecraft:redstone_torch)", "> !gamma", "Gamma 0.0", "> !tick 1", "(gamma 0.5)");
        // Torches and lanterns are removed, while candles, candle cakes and campfires are only set
        // to lit=false.
        for (String change : new String[] {"(2, -60, 0) removed (was minecraft:torch)", "(0, -57, 6) removed (was minecraft:soul_wall_torch)",
                "(1, -60, 1) removed (was minecraft:lantern)", "(0, -60, -2) set to minecraft:candle[lit=false]",
                "(0, -60, 2) set to minecraft:candle_cake[lit=false]", "(-2, -60, 0) set to minecraft:soul_campfire[lit=false]"}) {
            Game.assertInOrder(out, "> !tick 1", "Block at " + change);
        }
        assertFalse(out.contains("(7, -60, 0) removed"), out);
        // With the mode off, gamma returns to 0.5 and that value is saved to options.txt.
        assertEquals("gamma:0.5", Files.readString(dir.resolve("options.txt")).trim());
    }
}
