/*
 * Forces each scare event on Dev and checks its effect in the printed output: blocks set or
 * removed, entities placed, damage dealt and private messages. The force helper turns event names
 * into dev commands, so each test reads as a script of events mixed with plain game lines.
 */
package com.obmetra.world0;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScareEventsTest {
    @TempDir
    Path dir;

    /**
     * Dev mode is switched on first, because forcing an event needs it.
     */
    private String force(String... lines) throws Exception {
        String[] typed = new String[lines.length + 1];
        typed[0] = "/zero devmode true";
        for (int i = 0; i < lines.length; i++) {
            // Only a bare lower-case word counts as an event name; lines such as !me or /zero dev
            // moon set 2 pass through unchanged.
            typed[i + 1] = lines[i].matches("[a-z]+") ? "/zero dev event " + lines[i] + " force Dev" : lines[i];
        }
        return Game.play(dir, "", typed);
    }

    @Test
    void blockEventsChangeTheBlocksAroundThePlayer() throws Exception {
        // Dev's feet are at (0.5, -60, 0.5), so the water and lava above land at y -58, just over
        // his head.
        String out = force("glowstoneportal", "waterabove", "lavaabove", "lavacast", "bedrockskycage", "randomnetherrack",
                "disappearblocks", "breakblocks");

        Game.assertInOrder(out, "Block at (2, -60, 2) set to minecraft:glowstone", "Block at (3, -57, 2) set to minecraft:glowstone",
                "Sound minecraft:block.portal.ambient", "Block at (0, -58, 0) set to minecraft:water",
                "Block at (0, -58, 0) set to minecraft:lava", "Block at (1, -60, 0) set to minecraft:lava",
                "Block at (-1, -60, 0) set to minecraft:lava", "Block at (-1, -57, -1) set to minecraft:bedrock",
                "Block at (1, -57, 1) set to minecraft:bedrock", "minecraft:netherrack", "removed (was minecraft:grass_block)",
                "> /zero dev event breakblocks", "removed (was minecraft:", "Sound minecraft:block.stone.break");
        // The portal places ten glowstone blocks and the cage places nine bedrock blocks.
        assertEquals(10, Game.count(out, "set to minecraft:glowstone"));
        assertEquals(9, Game.count(out, "set to minecraft:bedrock"));
        // The netherrack replaces a block one below Dev's feet, within two blocks of him on x and
        // z.
        assertTrue(Pattern.compile("Block at \\(-?[0-2], -61, -?[0-2]\\) set to minecraft:netherrack").matcher(out).find(), out);
    }

    @Test
    void zeroEventsPlaceHimAroundThePlayerAndHurt() throws Exception {
        String out = force("skystalk", "!me", "approachstalk", "hitandleave", "lookandvanish");

        // Sky stalk puts Zero twelve blocks straight above, looking down; hit and leave places him
        // two blocks behind and takes 6 of Dev's 20 health; look and vanish stands him six blocks
        // ahead and removes him after a sound.
        Game.assertInOrder(out, "Entity added: #2 world0:zero at (0.50, -48.00, 0.50)",
                "near: #2 world0:zero at (0.50, -48.00, 0.50) facing -90.0 / 90.0", "Entity added: #3 world0:zero",
                "#3 world0:zero sent toward Dev at (0.50, -60.00, 0.50), speed 1.00",
                "Entity added: #4 world0:zero at (0.50, -60.00, -1.50)", "Dev took 6.0 magic damage; health 14.0",
                "Sound minecraft:entity.player.hurt", "Entity added: #5 world0:zero at (0.50, -60.00, 6.50)",
                "Sound minecraft:entity.enderman.ambient (hostile) at (0.50, -60.00, 6.50)", "Entity removed: #5 world0:zero");
    }

    @Test
    void messageEventsTellOnlyThatPlayer() throws Exception {
        String out = force("!join Alex", "bookuuid", "blackout", "fakeerror", "fakeban", "fakecrash");

        // The book line shows a 36-character lower-case hex UUID in brackets.
        assertTrue(Pattern.compile("\\[to Dev] \\[[0-9a-f-]{36}]").matcher(out).find(), out);
        Game.assertInOrder(out, "[to Dev] <Zero> Everything goes dark.", "[to Dev] Internal Exception: java.lang.NullPointerException",
                "[to Dev] Connection Lost: You are banned from this server.", "[to Dev] Fatal Error: Rendering Overload Detected");
        assertFalse(out.contains("[to Alex] "), out);
    }

    @Test
    void screamAmbushOnlyBlacksOutBelowPhaseTwoAndThenSendsAStaringSmiler() throws Exception {
        // At phase 0 the ambush only blacks out; at phase 2 a smiler stands three blocks ahead,
        // deals 18 and is gone after 50 ticks; at phase 3 it deals 24 and stays for 80 ticks.
        String out = force("screamambush", "/zero dev moon set 2", "screamambush", "!tick 49", "!me", "!tick 1",
                "/zero dev moon set 3", "screamambush", "!tick 79", "!tick 1");

        Game.assertInOrder(out, "[to Dev] <Zero> Everything goes dark.", "Moon corruption phase set to 2",
                "Entity added: #2 world0:smiler at (1.00, -60.00, 3.00) facing 180.0 / 0.0",
                "Sound minecraft:entity.enderman.scream", "Dev took 18.0 magic damage", "[to Dev] <Zero> LOOK AT ME.",
                "> !tick 1", "Entity removed: #2 world0:smiler",
                "Entity added: #3 world0:smiler", "Dev took 24.0 magic damage", "> !tick 1", "Entity removed: #3 world0:smiler");
        assertEquals(1, Game.count(out, "Everything goes dark."));
        // 49 ticks in, the smiler has turned to another yaw and hovers off the ground at a height
        // other than -60.
        Matcher hovering = Pattern.compile("near: #2 world0:smiler at \\(1\\.00, (-?[0-9.]+), 3\\.00\\) facing -191\\.3 ").matcher(out);
        assertTrue(hovering.find(), out);
        assertNotEquals("-60.00", hovering.group(1));
    }
}
