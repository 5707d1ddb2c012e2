/*
 * Drives one chat session through the game process and checks which lines Zero answers, to whom,
 * and what a question he sees summons.
 */
package com.obmetra.world0;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatTest {
    @TempDir
    Path dir;

    @Test
    void onceUnlockedOrInDevModeZeroAnswersHisFourLinesToEveryPlayerAndLeavesOtherChatAlone() throws Exception {
        // The first 'why' comes before Zero is unlocked and draws nothing, and dev mode alone
        // makes him answer; once the night reached by !time 13000 unlocks him, the padded
        // upper-case 'WHY' still matches, while 'hello zero' does not.
        String out = Game.play(dir, "", "!join Alex", "why", "/zero devmode true", "why", "/zero devmode false",
                "!time 13000", "!tick 1", "  WHY ", "Zero", "hello zero", "!as Alex", "DIE", "!me",
                "!look 90 0", "can you see me");

        Game.assertInOrder(out, "[to Alex] <Dev> why", "devmode is now ON", "[to Alex] <Zero> Leave.", "devmode is now OFF",
                "Zero joined the game.", "[to Dev] <Zero> Leave.", "[to Alex] <Zero> Leave.", "[to Dev] <Dev>   WHY ",
                "[to Alex] <Zero> Do not delay the inevitable.", "[to Alex] <Dev> hello zero",
                "[to Alex] <Zero> NEVER.", "Alex at (0.50, -60.00, 0.50) facing 0.0 / 0.0, health 20.0, food 1, saturation 0.0",
                "[to Dev] <Zero> Yes.", "Entity added: #3 minecraft:lightning_bolt at (0.50, -60.00, 0.50)",
                "Entity added: #4 world0:zero at (2.50, -60.00, 0.50) facing 90.0 / 0.0", "[to Dev] <Alex> can you see me");
        // Five answers, each sent to both players, make ten; the join notice carries no <Zero>
        // tag.
        assertEquals(10, Game.count(out, "<Zero>"));
    }
}
