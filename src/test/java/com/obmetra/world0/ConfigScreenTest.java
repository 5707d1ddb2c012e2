/*
 * Walks the Zero configuration screen through the mods list and the /zero command, checking how it
 * is drawn, its toggles, and when Escape may close it.
 */
package com.obmetra.world0;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigScreenTest {
    @TempDir
    Path dir;

    @Test
    void theTogglesFlipAndDescribeThemselvesAndEscapeWorksOnlyAfterDone() throws Exception {
        // Escape is ignored until Done has been clicked once; after that it closes both the
        // mods-list screen and a fresh Zero screen opened by command.
        String out = Game.play(dir, "", "!mods", "/zero config", "!escape", "!hover Game Crashing", "!click Game Crashing",
                "!click Banning", "!click Super", "!click Super", "!hover Super", "!click Done", "!escape", "/zero config", "!escape");

        // Hovering a button adds its description in a dark translucent box below the buttons, and
        // each click rewrites the label, so two clicks on Super bring it back to OFF.
        Game.assertInOrder(out, "Screen opened: world0 configuration", "Screen opened: Zero Configuration",
                "Escape does nothing on Zero Configuration", "background, blurred",
                "button [Game Crashing: OFF] at (88, 70), 250x20, hovered", "text \"Zero Configuration\" centred at (213, 20)",
                "fill (73, 188) to (353, 220), colour #CC000000", "text \"If enabled, Zero-related events may crash",
                "The button now reads [Game Crashing: ON]", "The button now reads [Banning: ON]",
                "The button now reads [Super Duper Spooky Mode: ON]", "The button now reads [Super Duper Spooky Mode: OFF]",
                "text \"Brightness stays low, torches are not used", "Clicked [Done]",
                "Screen opened: world0 configuration", "> !escape", "Screen closed", "Screen opened: Zero Configuration",
                "> !escape", "Screen closed");
    }
}
