/*
 * Drives the /zero command tree through the game process: reputation, status tiers, saved moon
 * state across two starts, and the listing and forcing of named events. Dev types first and may
 * change things; Alex, who joins later, is refused the commands that change state.
 */
package com.obmetra.world0;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZeroCommandsTest {
    /**
     * Every event name the dev event command offers; the completion check sorts them, so the order
     * here does not matter.
     */
    private static final List<String> EVENTS = List.of("skystalk", "approachstalk", "breakblocks", "glowstoneportal",
            "hitandleave", "lookandvanish", "randomnetherrack", "bookuuid", "disappearblocks", "blackout", "fakeerror",
            "fakeban", "fakecrash", "waterabove", "lavaabove", "lavacast", "bedrockskycage", "screamambush", "echoplayer");

    @TempDir
    Path dir;

    @Test
    void reputationIsShownToAllAndChangedOnlyByOperatorsInDevMode() throws Exception {
        // Reputation traced: set is refused without dev mode; then set 10, add 95 caps at 100
        // rather than 105, set 101 is rejected by the argument bound, and add -40 leaves 60. Alex
        // may read reputation and status but not change them.
        String out = Game.play(dir, "", "/zero rep set 10", "/zero devmode true", "/zero rep set 10", "/zero rep add 95",
                "/zero rep set 101", "/zero rep add -40", "/zero rep", "!join Alex", "!as Alex", "/zero rep", "/zero status",
                "/zero rep add 5", "/zero devmode false");

        Game.assertInOrder(out, "[to Dev, red] Zero devmode is OFF. Use /zero devmode true",
                "[to Dev] Zero Reputation set to VERY LOW (10%)", "[to Dev] Zero Reputation is now VERY HIGH (100%)",
                "[to Dev, red] Integer must not be more than 100, found 101", "[to Dev] Zero Reputation is now HIGH (60%)",
                "[to Dev] Zero Reputation: HIGH (60%)", "[to Alex] Zero Reputation: HIGH (60%)", "[to Alex] Zero Status | DevMode: ON",
                "[to Alex, red] Incorrect argument for command", "[to Alex, red] Incorrect argument for command");
    }

    @Test
    void statusTellsDevModeAndTheTierOfTheReputation() throws Exception {
        // Tier edges: 19 is VERY LOW and 20 is LOW; 59 is MEDIUM, 79 HIGH and 80 VERY HIGH, and
        // each higher tier raises the chance and shortens the cooldown.
        String out = Game.play(dir, "", "/zero devmode", "/zero devmode true", "/zero rep set 19", "/zero status",
                "/zero rep set 20", "/zero status", "/zero rep set 59", "/zero status", "/zero rep set 79", "/zero status",
                "/zero rep set 80", "/zero status", "/zero devmode false", "/zero status");

        Game.assertInOrder(out, "Usage: /zero devmode <true|false>", "Zero devmode is now ON",
                "DevMode: ON | Multiplayer: OFF | Reputation: VERY LOW (19%) | Event Chance: 1% | Cooldown: 500-900 ticks",
                "Reputation: LOW (20%) | Event Chance: 2% | Cooldown: 350-700 ticks",
                "Reputation: MEDIUM (59%) | Event Chance: 4% | Cooldown: 200-500 ticks",
                "Reputation: HIGH (79%) | Event Chance: 7% | Cooldown: 120-250 ticks",
                "Reputation: VERY HIGH (80%) | Event Chance: 12% | Cooldown: 60-120 ticks",
                "Zero devmode is now OFF", "Zero Status | DevMode: OFF");
    }

    @Test
    void theSavedMoonStateIsReadAndChangedAndOutlivesANewStart() throws Exception {
        // Phase 3 minus 5 clamps to 0, and plus 2 gives 2; start 1 records day 0, and the later
        // setters overwrite the ticks, the last day and the started flag.
        String first = Game.play(dir, "", "/zero devmode true", "/zero dev", "/zero dev moon set 3", "/zero dev moon add -5",
                "/zero dev moon add 2", "/zero dev moon start 1", "/zero dev moon ticks 40", "/zero dev moon day 9",
                "/zero dev moon started false", "/zero dev moon get");
        Game.assertInOrder(first, "Zero Dev Help", "Moon corruption phase set to 3", "Moon corruption phase is now 0",
                "Moon corruption phase is now 2", "Moon corruption started at phase 1 on day 0", "ticks set to 40",
                "last day set to 9", "started is now false", "Moon Corruption | Started: false | Phase: 1 | Ticks: 40 | Last Day: 9");

        // The second run in the same folder reloads the moon state but starts with dev mode off
        // again, so the first query is refused.
        String second = Game.play(dir, "", "/zero dev moon", "/zero devmode true", "/zero dev moon", "/zero dev moon clear",
                "/zero dev moon");
        // Clearing sets the phase and ticks to 0 and the last day to -1.
        Game.assertInOrder(second, "[to Dev, red] Zero devmode is OFF",
                "Moon Corruption | Started: false | Phase: 1 | Ticks: 40 | Last Day: 9", "Moon corruption data cleared.",
                "Moon Corruption | Started: false | Phase: 0 | Ticks: 0 | Last Day: -1");
    }

    @Test
    void eachNamedEventIsOfferedAndCanBeForcedAndAWrongOneFails() throws Exception {
        // The echo is forced before Alex joins, so it fails for lack of a second player; once he
        // is in, each name is forced in turn.
        List<String> lines = new ArrayList<>(List.of("!complete /zero dev event ", "/zero devmode true",
                "/zero dev event echoplayer force Dev", "/zero dev event nope force Dev", "!join Alex"));
        EVENTS.forEach(name -> lines.add("/zero dev event " + name + " force Dev"));
        lines.add("/zero dev random force Alex");
        String out = Game.play(dir, "", lines.toArray(String[]::new));

        // Completions are printed in alphabetical order, joined by a comma and a space.
        Game.assertInOrder(out, "Completions: " + String.join(", ", EVENTS.stream().sorted().toList()),
                "[to Dev, red] Echo Player needs at least 2 valid players online.", "[to Dev, red] Unknown Zero event: nope");
        for (String name : EVENTS) {
            Game.assertInOrder(out, "> /zero dev event " + name + " force Dev", "[to Dev] Forced Zero event '" + name + "' on Dev");
        }
        assertTrue(out.contains("' on Alex"), out);
    }
}
