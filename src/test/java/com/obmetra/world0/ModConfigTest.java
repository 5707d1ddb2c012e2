/*
 * Checks the common config file: its values as the mods list screen shows them, the comments and
 * range written into it, and how an out-of-range value is corrected on the next start.
 */
package com.obmetra.world0;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModConfigTest {
    @TempDir
    Path dir;

    @Test
    void theModsConfigScreenShowsTheFileAndAChanceOutOfRangeGoesBackToTen() throws Exception {
        Game.assertInOrder(Game.play(dir, "", "!mods", "!screen"), "Screen opened: world0 configuration",
                "text \"enableWorldEvents = true\"", "Enable World 0 horror world events.", "enableFalsePlayerEvents = true",
                "eventChance = 10", "General chance value for future horror events.");
        Path file = dir.resolve("config/world0-common.toml");
        String toml = Files.readString(file);
        assertTrue(toml.contains("#General chance value for future horror events.\n#Range: 1 ~ 1000\neventChance = 10"), toml);

        // Sets the chance far above its 1 to 1000 range and turns world events off, then starts
        // the game again in the same folder.
        Files.writeString(file, toml.replace("eventChance = 10", "eventChance = 5000").replace("WorldEvents = true", "WorldEvents = false"));
        // The 5000 is reported and set back to the default 10, while the valid false is kept; the
        // corrected value is also written back to the file.
        Game.assertInOrder(Game.play(dir, "", "!mods", "!screen"), "eventChance = 5000", "set back to 10",
                "text \"enableWorldEvents = false\"", "text \"eventChance = 10\"");
        assertTrue(Files.readString(file).contains("eventChance = 10"));
    }
}
