/*
 * Forces the echo event and follows the imitating entity it spawns: where it stands, how it turns
 * to stare, and when it vanishes, including when its target leaves.
 */
package com.obmetra.world0;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EchoTest {
    /**
     * Dev stands at (0.50, -60.00, 0.50), so the echo appears six blocks along z, in front of him;
     * the text stops just before its yaw.
     */
    private static final String ECHO = "world0:imitater at (0.50, -60.00, 6.50) facing ";

    @TempDir
    Path dir;

    @Test
    void aForcedEchoStandsAheadTurnedAwayThenStaresAndVanishes() throws Exception {
        String out = Game.play(dir, "", "/zero devmode true", "!join Alex", "!tick 100", "/zero dev event echoplayer force Dev",
                "!tick 7", "!me", "!tick 8", "!me", "!tick 32", "!me", "!tick 8");

        Matcher added = Pattern.compile("Entity added: #3 " + Pattern.quote(ECHO) + "(-?[0-9.]+) / ").matcher(out);
        assertTrue(added.find(), out);
        // A yaw of -180 faces back toward Dev, so this is how far it is turned away; for example,
        // -205.0 gives 25.
        double away = Math.abs(Double.parseDouble(added.group(1)) + 180.0);
        assertTrue(away >= 15.0 && away <= 35.0, added.group(1));
        // It still has the turned yaw 7 ticks in, stares from 15 ticks on, and is gone with a
        // teleport sound within 55 ticks.
        Game.assertInOrder(out, "> !tick 7", "near: #3 " + ECHO + added.group(1), "> !tick 8", "near: #3 " + ECHO + "-180.0",
                "> !tick 32", "near: #3 " + ECHO + "-180.0", "> !tick 8",
                "Sound minecraft:entity.enderman.teleport (hostile) at (0.50, -60.00, 6.50)", "Entity removed: #3 world0:imitater");
    }

    @Test
    void fromPhaseFourItStaresTwiceAsLongAndItGoesAtOnceWhenItsTargetLeaves() throws Exception {
        String out = Game.play(dir, "", "/zero devmode true", "/zero dev moon set 4", "!join Alex",
                "/zero dev event echoplayer force Dev", "!tick 87", "!tick 8", "/zero dev event echoplayer force Alex",
                "!leave Alex", "!tick 1");

        // At phase 4 it survives 87 ticks and is gone by 95, while a second echo on Alex
        // disappears one tick after he leaves, with no teleport sound.
        Game.assertInOrder(out, "Entity added: #3 " + ECHO, "> !tick 8", "Entity removed: #3 world0:imitater",
                "Entity added: #4 world0:imitater", "Alex left the game", "> !tick 1", "Entity removed: #4 world0:imitater");
        assertFalse(out.substring(out.indexOf("Alex left the game")).contains("teleport"), out);
    }
}
