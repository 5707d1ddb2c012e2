/*
 * Runs the day clock across night starts and checks that the moon advances once per night, that
 * Zero joins on the first, and that beds fail from the second.
 */
package com.obmetra.world0;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NightsTest {
    @TempDir
    Path dir;

    @Test
    void eachNewNightAdvancesTheMoonAndTheFirstBringsZeroOnce() throws Exception {
        // 12998 plus one tick is not yet night, and the next five ticks cross 13000; 36999 plus
        // one is 37000, night two, and 61000 is night three.
        String out = Game.play(dir, "", "!time 12998", "!tick 1", "!tick 5", "!time 36999", "!tick 1", "!time 61000", "!tick 3");

        Game.assertInOrder(out, "> !tick 5", "World 0 moon corruption advanced. Nights: 1, Phase: 0",
                "[to Dev, yellow] Zero joined the game.", "New corruption night processed. Night: 1, Phase: 0",
                "> !tick 1", "Nights: 2, Phase: 1", "> !tick 3", "Nights: 3, Phase: 1");
        assertEquals(3, Game.count(out, "moon corruption advanced"));
        assertEquals(1, Game.count(out, "Zero joined the game."));
    }

    @Test
    void bedsWorkAtNightUntilTwoNightsHavePassed() throws Exception {
        // A bed works during the first night; after the second, the same request prints ERR.SLEEP
        // and then the daytime refusal.
        String out = Game.play(dir, "", "!sleep", "!time 13000", "!tick 1", "!sleep", "!time 37000", "!tick 1", "!sleep");

        Game.assertInOrder(out, "> !sleep", "[to Dev] You can sleep only at night",
                "> !sleep", "Dev slept through the night; time 24000",
                "Nights: 2, Phase: 1", "> !sleep", "[to Dev, dark gray] ERR.SLEEP", "[to Dev] You can sleep only at night");
        assertEquals(1, Game.count(out, "slept through"));
        assertEquals(1, Game.count(out, "ERR.SLEEP"));
    }
}
